/*
 * Packs many no-argument callbacks into one class: kind picks a branch, and that branch casts the
 * two captured objects to the types it needs. Most branches open an Android screen through an
 * Intent, write a Compose state, or hand a derived value to a captured callback, and then return
 * Unit. If a kind is paired with captures of the wrong type, the ClassCastException appears when
 * invoke runs, not when the object is built.
 */
package app.birthday.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import c3.AppSettingsPage
import c5.TextFilter
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.LunarCalendar
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.OnThisDayRepository
import app.birthday.permission.PermissionKind
import app.birthday.permission.PermissionRequest

/**
 * 无参回调：用同一个类、靠 kind 区分不同的回调实现，
 * 捕获的对象放进 first/second 两个字段。
 */
internal class ActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    // 参数顺序相反的重载：先传 second，再传 first
    constructor(kind: Int, second: Any?, swapped: Boolean, first: Any?) : this(kind, first, second)

    // 备份 / 恢复按钮：enabled 时打开文件选择器（pick 0 新建备份文件，1 选择恢复文件），否则只调用 onLocked
    constructor(enabled: Boolean, onLocked: () -> Unit, launcher: ActivityResultLauncher<*>, pick: Int) :
        this(12 + pick, launcher, if (enabled) null else onLocked)

    /**
     * Any kind outside 0 to 13 reaches the last branch, which returns the result of filter instead
     * of Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // 用 ACTION_VIEW 打开 url
        0 -> {
            val url = first as String
            val context = second as Context
            // This branch adds no NEW_TASK flag and has no try, unlike kind 7, so an exception
            // from startActivity propagates to the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            Unit
        }

        // 执行回调，再把状态置为 false
        // first=回调、second=MutableState<Boolean>
        1 -> {
            (first as () -> Any?).invoke()
            (second as MutableState<Boolean>).value = false
            // The state is cleared only after the callback returns normally. If the callback
            // throws, the state stays true.
            Unit
        }

        // 切换 map 中该项的布尔值（缺省视为 false）
        // first=map、second=RegionOption
        2 -> {
            val map = first as SnapshotStateMap<String, Boolean>
            val code = (second as RegionOption).code
            // A missing key counts as false, so the first toggle stores true and the second stores
            // false.
            map[code] = !(map[code] ?: false)
            Unit
        }

        // 把该记录的分享文案交给回调
        // first=回调、second=BirthdayRecord
        3 -> {
            (first as (Any?) -> Any?).invoke((second as BirthdayRecord).shareMessage)
            Unit
        }

        // 把该记录生日的月、日交给回调；农历先换算为公历，换算失败则保留原值
        // first=BirthdayRecord、second=(month, day) 回调
        4 -> {
            val record = first as BirthdayRecord
            val cb = second as (Any?, Any?) -> Any?
            var birth = record.birthTime.copy()
            if (birth.type == CalendarType.LUNAR) {
                try {
                    birth = LunarCalendar.toSolar(birth)
                } catch (_: Exception) {
                }
            }
            // If toSolar throws, birth keeps its lunar month and day, so the callback receives
            // lunar values. Solar dates reach the callback unconverted.
            cb.invoke(birth.month.toInt(), birth.day.toInt())
            Unit
        }

        // 把模式写进状态
        // first=BirthdayMode、second=MutableState
        5 -> {
            (second as MutableState<BirthdayMode>).value = first as BirthdayMode
            Unit
        }

        // 把列表的快照交给回调
        // first=回调、second=SnapshotStateList
        6 -> {
            (first as (Any?) -> Any?).invoke((second as SnapshotStateList<Any?>).toList())
            // toList hands the callback a separate List, so later edits to the state list do not
            // change what it received.
            Unit
        }

        // 在新任务中打开条目链接，失败时忽略
        7 -> {
            val item = first as OnThisDayRepository.OnThisDayItem
            val context = second as Context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).apply {
                // NEW_TASK lets the activity start from a context that is not an Activity. Any
                // launch failure, such as no app handling the url, is swallowed.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (_: Exception) {
            }
            Unit
        }

        // 把状态里的字符串交给回调
        8 -> {
            val cb = first as (Any?) -> Any?
            val title = (second as MutableState<String>).value
            // The state is read when invoke runs, not when the object is built, so the callback
            // gets the current string.
            cb.invoke(title)
            Unit
        }

        // 按权限类型跳转对应的系统设置页，失败时退回到备用设置页
        9 -> {
            val context = second as Context
            val permissionKind = (first as PermissionRequest).kind
            // The exact-alarm page exists only from API 31 (S) and the full-screen-intent page
            // only from API 34. Older devices get AppSettingsPage.settingsIntent instead.
            val intent = when (permissionKind) {
                PermissionKind.NOTIFICATIONS -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                PermissionKind.EXACT_ALARM -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                        data = Uri.parse("package:${context.packageName}")
                    }
                } else {
                    AppSettingsPage.settingsIntent(context)
                }
                PermissionKind.FULL_SCREEN_INTENT -> if (Build.VERSION.SDK_INT >= 34) {
                    Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT").apply {
                        data = Uri.parse("package:${context.packageName}")
                    }
                } else {
                    AppSettingsPage.settingsIntent(context)
                }
                PermissionKind.BATTERY_OPTIMIZATION -> Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            }
            // The flag is added inside the same try as the launch. If either step throws,
            // AppSettingsPage.settingsIntent is tried with the same flag, and a second failure is
            // ignored.
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                try {
                    AppSettingsPage.settingsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let {
                        context.startActivity(it)
                    }
                } catch (_: Exception) {
                }
            }
            Unit
        }

        // 把浮点状态取整后交给回调
        10 -> {
            val cb = first as (Any?) -> Any?
            val value = (second as MutableFloatState).floatValue.toInt()
            // toInt truncates toward zero, so 3.9 becomes 3 and -1.5 becomes -1.
            cb.invoke(value)
            Unit
        }

        // 把字符串交给回调
        11 -> {
            val url = first as String
            (second as (Any?) -> Any?).invoke(url)
            Unit
        }

        // 备份 / 恢复：未开通时交给回调，否则启动选择器
        12, 13 -> {
            val onLocked = second as (() -> Any?)?
            @Suppress("UNCHECKED_CAST")
            when {
                onLocked != null -> onLocked()
                kind == 12 -> (first as ActivityResultLauncher<String>).launch("birthday.dat")
                else -> (first as ActivityResultLauncher<Array<String>>).launch(arrayOf("*/*"))
            }
            Unit
        }

        // 对文本调用 filter 并返回其结果
        else -> {
            (first as TextFilter).filter(second as CharSequence)
        }
    }
}
