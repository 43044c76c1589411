/*
 * Routes calls made through one two-argument function type to one of many behaviors, chosen by an
 * integer kind fixed at construction. Most kinds run one of the private composable values below,
 * passing the caller's Composer and change flags through invokeContent. One kind copies a snapshot
 * list for state saving, several fold coroutine context elements, and every remaining kind looks
 * up a string resource by name. The suppression lets this file reach internal members such as
 * CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.birthday.ui

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import core.AppContextHolder
import com.pelralin.birthday.R
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kind never changes after construction, so an instance always takes the same branch; any kind
 * outside 0..26, negative values included, falls through to the resource lookup.
 */
class ComposeLambdaDispatcher(@JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // For kinds 0 to 14 and 16, p1 must be a Composer and p2 an Int, or the casts inside
        // invokeContent throw ClassCastException.
        0 -> invokeContent(BatteryOptimizationText, p1, p2)
        1 -> invokeContent(ExactAlarmTitle, p1, p2)
        2 -> invokeContent(ExactAlarmText, p1, p2)
        3 -> invokeContent(NotificationTitle, p1, p2)
        4 -> invokeContent(NotificationText, p1, p2)
        5 -> invokeContent(FullScreenAlarmTitle, p1, p2)
        6 -> invokeContent(FullScreenAlarmText, p1, p2)
        7 -> invokeContent(StopAlarmBar, p1, p2)
        8 -> invokeContent(BackIcon, p1, p2)
        9 -> invokeContent(MonitorInactiveHint, p1, p2)
        10 -> invokeContent(PasswordHint, p1, p2)
        11 -> invokeContent(SearchNameHint, p1, p2)
        12 -> invokeContent(CakeOptionLabel, p1, p2)
        13 -> invokeContent(ZodiacOptionLabel, p1, p2)
        14 -> invokeContent(PasswordEmptyHint, p1, p2)
        // Kind 15 ignores the scope and returns a copy of the list's current items.
        15 -> StringListSaver(p1 as SaverScope, p2 as SnapshotStateList<*>)
        16 -> invokeContent(BackIcon16, p1, p2)
        17 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Folds elements into a comma-separated string: starting from "", element A gives "A",
            // then B gives "A, B", so no leading separator appears.
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        in 18..26 -> when (kind) {
            // Adds an element to a context, keeping the interceptor last.
            18 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Any element with the same key is dropped first, so the new element replaces it
                // instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If acc was empty or held only an element with this key, the result is the
                // element alone.
                if (removed === EmptyCoroutineContext) element
                else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element)
                    else {
                        // Example: acc holding a Job and a dispatcher, plus a name element, gives
                        // left = Job and the result CombinedContext(CombinedContext(Job, name),
                        // dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            // Kinds 19 to 25 cast both arguments to the types each target expects and hand them to
            // helpers elsewhere; kind 26 reaches the else below.
            19 -> kotlinx.coroutines.h0_2.c(p1 as Boolean, p2 as CoroutineContext.Element)
            20 -> kotlinx.coroutines.h0_2.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            21 -> kotlinx.coroutines.channels.q.c(p1, p2)
            22 -> kotlinx.coroutines.flow.v_2.a(p1, p2)
            23 -> kotlinx.coroutines.flow.internal.w_2.a(p1 as Int, p2 as CoroutineContext.Element)
            24 -> kotlinx.coroutines.internal.n0_2.b(p1, p2 as CoroutineContext.Element)
            25 -> kotlinx.coroutines.internal.n0_2.a(p1 as kotlinx.coroutines.ThreadContextElement<*>, p2 as CoroutineContext.Element)
            else -> kotlinx.coroutines.internal.n0_2.c(p1 as kotlinx.coroutines.internal.r0_2, p2 as CoroutineContext.Element)
        }
        // Looks up a string resource by name and formats it with the given arguments.
        else -> {
            val name = p1 as String
            // With an empty array the plain getString is used, so the text comes back without
            // format processing.
            val args = p2 as Array<*>
            // Returns null when no application context has been stored yet.
            val context = AppContextHolder.appContext
            if (context == null) null
            else {
                val identifier = context.resources.getIdentifier(name, "string", context.packageName)
                // getIdentifier yields 0 when no string resource has that name, so an unknown name
                // gives null rather than a resource lookup exception.
                if (identifier == 0) null
                else if (args.isEmpty()) context.getString(identifier)
                else context.getString(identifier, *args)
            }
        }
    }
}

// The composer passed in is the composition's current one, which the source-form content uses.
@Suppress("UNUSED_PARAMETER")
private fun invokeContent(content: @Composable () -> Unit, composer: Any?, changed: Any?): Any? {
    content()
    // Returning Unit gives the Any? result that Function2 requires.
    return Unit
}

/**
 * Copies the state list into a plain List, so the saved value does not change when the list is
 * edited later.
 */
@Suppress("UNUSED_PARAMETER")
private fun StringListSaver(scope: SaverScope, list: SnapshotStateList<*>): List<Any?> = list.toList()

/**
 * The first two texts always show; the third is added only when the manufacturer check below
 * matches.
 */
private val BatteryOptimizationText: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.s239_检测到本应用), style = MaterialTheme.typography.bodyMedium)
        Text(
            stringResource(R.string.s240_建议将本应用),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        // Build.MANUFACTURER is read again on every composition of this block.
        val manufacturer = Build.MANUFACTURER
        // The match is a case-insensitive substring test, so any capitalization, or a longer
        // manufacturer name containing either word, passes.
        if (manufacturer.contains("xiaomi", ignoreCase = true) ||
            manufacturer.contains("redmi", ignoreCase = true)
        ) {
            Text(
                stringResource(R.string.s371_小米额外设置),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

private val ExactAlarmTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.s341_精确闹钟权限))
}

private val ExactAlarmText: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.s342_精确闹钟说明), style = MaterialTheme.typography.bodyMedium)
        Text(
            stringResource(R.string.s239_检测到本应用),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

private val NotificationTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.s367_通知权限被关闭))
}

private val NotificationText: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.s368_通知权限说明), style = MaterialTheme.typography.bodyMedium)
    }
}

private val FullScreenAlarmTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.s369_全屏闹铃权限))
}

private val FullScreenAlarmText: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.s370_全屏闹铃说明), style = MaterialTheme.typography.bodyMedium)
    }
}

private val StopAlarmBar: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the button, pushing the button to the
        // row's end.
        Text(
            stringResource(R.string.s382_闹铃响铃中),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onErrorContainer
        )
        // remember keeps one StopRingingAction instance across recompositions, so the Button
        // receives the same onClick object each time.
        Button(
            onClick = remember { StopRingingAction(16) },
            content = AlarmBarLabels.alarmBarButtonContent
        )
    }
}

private val BackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.s149_返回))
}

private val MonitorInactiveHint: @Composable () -> Unit = {}

private val PasswordHint: @Composable () -> Unit = {
    Text(stringResource(R.string.s255_密码))
}

private val SearchNameHint: @Composable () -> Unit = {
    Text(stringResource(R.string.s272_输入姓名关键))
}

private val CakeOptionLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.s285_蛋糕))
}

private val ZodiacOptionLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.s286_生肖))
}

private val PasswordEmptyHint: @Composable () -> Unit = {
    Text(stringResource(R.string.s289_密码留空则无))
}

/**
 * Same icon and description as BackIcon; kind 16 selects this value and kind 8 the other.
 */
private val BackIcon16: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.s149_返回))
}
