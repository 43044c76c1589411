/*
 * The labels and icons that the screens take from holders by name: the top bar's title and icons,
 * the add button's icon, the sort menu's items, the Pro dialogs' and the feature comparison's button
 * texts. The labels are ComposableLambdas, so compiled-form (Java) and source-form callers share it.
 */
package app.birthday.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

/** A slot drawing the string [id]. */
internal fun textLabel(key: Int, id: Int) = ComposableLambda(key, { Text(stringResource(id)) })

object AppIcons {
    /** Opens the sort menu. */
    fun SortIcon() = Icon(Icons.Default.DateRange, contentDescription = stringResource(R.string.sort_by_next_birthday))

    /** Opens the add dialog. */
    fun AddIcon() = Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_record_title))

    /** Opens the menu of pages (calendar, statistics, help, batch, settings, about). */
    fun PagesMenuIcon() = Icon(Icons.Default.Star, contentDescription = stringResource(R.string.s033_设置))

    @JvmField val sortByNameText = textLabel(1001, R.string.sort_by_name)
    @JvmField val sortByBirthdayText = textLabel(1002, R.string.sort_by_birthday)
    @JvmField val sortByNextBirthdayText = textLabel(1003, R.string.sort_by_next_birthday)
    @JvmField val importTextItemText = textLabel(1004, R.string.import_text_title)

    @JvmField val confirmButtonLabel = textLabel(1011, R.string.buy_pro)
    @JvmField val dismissButtonLabel = textLabel(1012, R.string.watch_ad)
    @JvmField val singleActionLabel = textLabel(1013, android.R.string.ok)

    @JvmField val proPurchaseConfirmText = textLabel(1021, R.string.buy_pro)
    @JvmField val proPurchaseDismissText = textLabel(1022, R.string.watch_ad)
    @JvmField val recordLimitConfirmText = textLabel(1023, R.string.buy_pro)
    @JvmField val recordLimitDismissText = textLabel(1024, R.string.watch_ad)

    /** The holiday picker's red button, which runs the caller's callback and closes the picker. */
    @JvmField val holidayPickerCancelLabel = textLabel(1031, R.string.s084_取消)
}

/** The add dialog's two choices. */
object AddDialogLabels {
    @JvmField val importButtonLabel = textLabel(1041, R.string.s337_通讯录导入)
    @JvmField val addButtonLabel = textLabel(1042, R.string.add_manually)
}

/** The root screen's top-bar title and its add button's icon. */
object RootScreenLabels {
    @JvmField val topBarTitle = textLabel(1061, R.string.app_name)
    @JvmField val fabContent = ComposableLambda(1062, { Icon(Icons.Default.Add, contentDescription = null) })
}

/** The alarm bar's button text. */
object AlarmBarLabels {
    @JvmField val alarmBarButtonContent = textLabel(1071, R.string.alarm_close)
}
