/*
 * Builds the activity's Compose UI as three nested composable lambdas, each a new instance of this
 * class that differs only in kind: the theme level wraps a surface level, which wraps the screen
 * level. The screen level reads the view model's password flows to choose between an empty
 * placeholder, the lock screen and the main content. The main content keeps five saved boolean
 * flags and hands them to a task launched once. It shows a dialog for each flag that is true, and
 * overlays alarm indicators on the app screen while the receiver's active state is true.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.birthday.theme.Theme
import com.pelralin.birthday.reminder.AlarmReceiver
import com.pelralin.birthday.ui.MainActivity
import app.birthday.permission.PermissionKind
import app.birthday.permission.PermissionRequest

// kind selects the nesting level: 0 = theme, 1 = surface, else = screen content
class MainActivityContent(
    val activity: MainActivity,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Every branch follows one pattern. When shouldExecute reports that the changed flags or the
     * composer call for work, the body runs between optional trace events; otherwise
     * skipToGroupEnd keeps this group's previous output.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress())
                        // Start and end are guarded by the same check, so a trace section is
                        // opened and closed only while a trace is in progress.
                        ComposerKt.traceEventStart(
                            -269928154, changed, -1,
                            "com.example.birthday.ui.MainActivity.onCreate.<anonymous> (MainActivity.kt:79)"
                        )

                    // The theme's content is a remembered composable lambda wrapping a new
                    // instance with kind 1 and the same activity, so the surface level composes
                    // inside the theme's scope.
                    Theme.AppTheme(false,
                        ComposableLambdaKt.rememberComposableLambda(
                            -804796844, true, MainActivityContent(
                                activity,
                                1
                            ), composer, 54
                        ), composer, 48)
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd()

                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> if (composer.shouldExecute(
                    changed and 3 != 2,
                    changed and 1
                )
            ) {
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(
                        -804796844, changed, -1,
                        "com.example.birthday.ui.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:80)"
                    )

                // The surface fills the screen and takes the background color from the color
                // scheme read under the theme set above; its content is the kind 2 lambda.
                SurfaceKt.`Surface-T9BRK9s`(
                    Modifier.fillMaxSize(), null,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
                        .`getBackground-0d7_KjU`(), 0L, 0.0F,
                    0.0F, null, ComposableLambdaKt.rememberComposableLambda(
                        1573261209, true, MainActivityContent(
                            activity,
                            2
                        ), composer, 54
                    ), composer, 12582918, 122
                )
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd()

            } else composer.skipToGroupEnd()

            else -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(
                        1573261209, changed, -1,
                        "com.example.birthday.ui.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:84)"
                    )
                // viewModel() returns the instance scoped to the current owner, so every
                // recomposition of this level works with the same view model.
                val viewModel: BirthdayViewModel =
                    androidx.lifecycle.viewmodel.compose.viewModel()
                // Both flows are collected as state, so each new emission recomposes this level
                // and re-evaluates the branch choice below.
                val passwordHashState =
                    SnapshotStateKt.collectAsState(viewModel.passwordHash, null, composer, 0, 1)
                val passwordVerifiedState =
                    SnapshotStateKt.collectAsState(viewModel.passwordVerified, null, composer, 0, 1)
                // Locks only when a non-empty hash exists and verification is exactly false: hash
                // "abc" with verified false locks, while an empty hash or a null verified value
                // does not.
                val needsPassword = passwordHashState.value?.isNotEmpty() == true &&
                    passwordVerifiedState.value == false

                // While the hash is null, only an empty full-screen box is shown, so neither the
                // lock screen nor the main content appears until the flow emits a non-null value.
                if (passwordHashState.value == null) {
                    // Each of the three branches opens a replace group with its own key, so the
                    // composer treats them as distinct content when the choice changes.
                    composer.startReplaceGroup(-1952965468)
                    BoxKt.Box(
                        Modifier.fillMaxSize(),
                        composer, 6
                    )
                    composer.endReplaceGroup()
                } else if (needsPassword) {
                    composer.startReplaceGroup(-1952810251)
                    // The click action is remembered without keys and lives as long as this group;
                    // the activity callback is recreated whenever the activity instance changes.
                    PasswordLockScreenKt.PasswordLockScreen(
                        48,
                        viewModel,
                        composer,
                        remember { ClickAction(Unit, 25) },
                        remember(activity) { ClickAction(activity, 2) },
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1952346243)

                    // rememberSaveable keeps each flag across activity recreation, using the
                    // remembered ClickAction to produce the initial value; the result is cast to a
                    // boolean state so the code below can read and write it.
                    val batteryOptimizationWarning = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), null, null,
                        remember { ClickAction(mutableStateOf(false), 20) },
                        composer, 0, 6
                    ) as MutableState<Boolean>

                    val exactAlarmWarning = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), null, null,
                        remember { ClickAction(mutableStateOf(false), 21) },
                        composer, 0, 6
                    ) as MutableState<Boolean>

                    val notificationBlockedPermanently = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), null, null,
                        remember { ClickAction(mutableStateOf(false), 22) },
                        composer, 0, 6
                    ) as MutableState<Boolean>

                    val fullScreenIntentWarning = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), null, null,
                        remember { ClickAction(mutableStateOf(false), 23) },
                        composer, 0, 6
                    ) as MutableState<Boolean>

                    val permissionsChecked = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), null, null,
                        remember { ClickAction(mutableStateOf(false), 24) },
                        composer, 0, 6
                    ) as MutableState<Boolean>

                    // Keyed on Unit, the effect starts once when this branch enters composition
                    // and is not restarted on recomposition. The task it runs gets the activity,
                    // the view model and all five flags, so any flag it sets raises the matching
                    // dialog below.
                    EffectsKt.LaunchedEffect(
                        Unit,
                        remember(
                            permissionsChecked,
                            activity,
                            batteryOptimizationWarning,
                            exactAlarmWarning,
                            notificationBlockedPermanently,
                            viewModel,
                            fullScreenIntentWarning
                        ) {
                            PermissionStatusTask(
                                activity,
                                viewModel,
                                permissionsChecked,
                                batteryOptimizationWarning,
                                exactAlarmWarning,
                                notificationBlockedPermanently,
                                fullScreenIntentWarning
                            )
                        },
                        composer, 6
                    )

                    // A dialog is composed only while its flag is true. The empty else group has
                    // its own key, so the group structure still differs when the dialog is
                    // removed.
                    if (batteryOptimizationWarning.value) {
                        composer.startReplaceGroup(-1949626985)
                        // The first action gets the activity, this flag and the index 0.
                        // ChipClickLambda gets only the flag. Both are recreated when their
                        // remember keys change.
                        MainDialogs.batteryOptimizationDialog(
                            remember(activity, batteryOptimizationWarning) {
                                promptSettingsAction(activity, batteryOptimizationWarning, 0)
                            },
                            remember(batteryOptimizationWarning) {
                                ChipClickLambda(batteryOptimizationWarning, 6)
                            },
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1949240663)
                        composer.endReplaceGroup()
                    }

                    if (exactAlarmWarning.value) {
                        composer.startReplaceGroup(-1949176896)
                        // The same pattern as above, with index 1 for this flag's action.
                        MainDialogs.exactAlarmDialog(
                            remember(activity, exactAlarmWarning) {
                                promptSettingsAction(activity, exactAlarmWarning, 1)
                            },
                            remember(exactAlarmWarning) {
                                ChipClickLambda(exactAlarmWarning, 7)
                            },
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1948799223)
                        composer.endReplaceGroup()
                    }

                    if (notificationBlockedPermanently.value) {
                        composer.startReplaceGroup(-1948739486)
                        // Index 2 identifies the notification flag to the shared action class.
                        MainDialogs.notifyPermissionDialog(
                            remember(activity, notificationBlockedPermanently) {
                                promptSettingsAction(
                                    activity,
                                    notificationBlockedPermanently,
                                    2
                                )
                            },
                            remember(notificationBlockedPermanently) {
                                ChipClickLambda(notificationBlockedPermanently, 8)
                            },
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1948363735)
                        composer.endReplaceGroup()
                    }

                    if (fullScreenIntentWarning.value) {
                        composer.startReplaceGroup(-1948307067)
                        // Index 3 identifies the full-screen flag to the shared action class.
                        MainDialogs.fsiPermissionDialog(
                            remember(activity, fullScreenIntentWarning) {
                                promptSettingsAction(activity, fullScreenIntentWarning, 3)
                            },
                            remember(fullScreenIntentWarning) {
                                ChipClickLambda(fullScreenIntentWarning, 9)
                            },
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1947934199)
                        composer.endReplaceGroup()
                    }

                    // The receiver's shared active state is collected here, so a change from
                    // anywhere recomposes the overlay.
                    val alarmActiveState =
                        SnapshotStateKt.collectAsState(AlarmReceiver.activeState, null, composer, 0, 1)


                    // Box draws its children in order, so indicators added after BirthdayApp are
                    // drawn on top of it.
                    Box(modifier = Modifier.fillMaxSize()) {
                        BirthdayApp(
                            null,
                            composer,
                            0
                        )
                        if (alarmActiveState.value) {
                            composer.startReplaceGroup(1630286455)
                            // While the alarm state is true, two indicators sit at the top and
                            // bottom centers of the screen.
                            MainDialogs.alarmRingingBanner(
                                Modifier.align(Alignment.TopCenter),
                                composer, 0
                            )
                            MainDialogs.alarmRingingBanner(
                                Modifier.align(Alignment.BottomCenter),
                                composer, 0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1630601663)
                            composer.endReplaceGroup()
                        }
                    }

                    // Closes the main-content group opened before the flags; it must pair with
                    // that start, or the nested groups are misaligned.
                    composer.endReplaceGroup()
                }

                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd()

            } else composer.skipToGroupEnd()
        }
    }
}

/**
 * The startup prompts' confirm action: hides the prompt, then opens the settings page for its problem
 * through ActionLambda kind 9 (0 battery optimisation, 1 exact alarms, 2 notifications, 3 full-screen
 * alerts, in the order PermissionStatusTask raises them).
 */
private fun promptSettingsAction(activity: MainActivity, shown: MutableState<Boolean>, kind: Int): () -> Unit = {
    shown.value = false
    val problem = listOf(
        PermissionKind.BATTERY_OPTIMIZATION, PermissionKind.EXACT_ALARM,
        PermissionKind.NOTIFICATIONS, PermissionKind.FULL_SCREEN_INTENT,
    )[kind]
    ActionLambda(9, PermissionRequest(problem, false), activity)()
}
