/*
 * A single callback handles three kinds of settings actions, chosen by caseId. Its arguments are
 * untyped and cast per case, so a caller must pass exactly the types that case expects or a cast
 * fails at run time. Case 0 switches the app language, case 1 checks a password, and any other id
 * reports a data restore result.
 */
package app.birthday.ui

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BaseCalendar
import com.pelralin.birthday.data.BirthdayDataIO
import app.birthday.util.BirthdayCache
import core.AppContextHolder
import language.LanguageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

internal class SettingsActionHandler(
    private val secondArg: Any?,
    private val firstArg: Any?,
    private val resultState: MutableState<*>,
    private val thirdArg: Any?,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when (caseId) {
            // The steps run in order: persist the choice, rebuild the localized context, drop
            // cached text, refresh the view model, reset resultState to false, then load a
            // rewarded ad for the new language.
            0 -> {
                val j = firstArg as Context
                val h = secondArg as BirthdayViewModel
                val k = thirdArg as CoroutineScope
                val i = resultState as MutableState<Any?>
                val s = o1 as String
                LanguageManager.save(j, s)
                // The default locale, layout direction and localized context are only updated when
                // an application context has been registered.
                AppContextHolder.appContext?.let { appContext ->
                    val locale = LanguageManager.toLocale(s)
                    Locale.setDefault(locale)
                    val config = Configuration(appContext.resources.configuration)
                    config.setLocale(locale)
                    config.setLayoutDirection(locale)
                    val newContext = appContext.createConfigurationContext(config)
                    AppContextHolder.localizedContext = newContext
                }
                // Cached names, formatter, labels and calendar data are cleared so they are
                // rebuilt in the new language.
                BirthdayCache.cachedNames = null
                BirthdayCache.cachedFormatter = null
                BirthdayCache.cachedLabels = null
                BaseCalendar.clearCache()
                h.viewModelScope.launch { h.saveLanguage(s) }
                i.value = false
                k.launch { loadRewardedAd(j, s) }
            }
            1 -> {
                val h = secondArg as BirthdayViewModel
                val j = firstArg as () -> Unit
                val i = resultState
                val k = thirdArg as MutableState<Boolean>
                // The password text comes from resultState rather than from o1. A match runs the
                // success callback, and a mismatch sets the flag to true.
                if (h.checkPassword(i.value as String)) j() else k.value = true
            }
            else -> {
                // secondArg is the fallback message, used when a failed restore carries no error
                // text.
                var msg: String = secondArg as String
                val j = firstArg as Context
                val i = resultState as MutableState<Any?>
                val k = thirdArg as MutableState<Any?>
                val s = o1 as BirthdayDataIO.RestoreResult
                // resultState becomes true on failure and false on success.
                i.value = !s.success
                msg = if (!s.success) s.error ?: msg else {
                    // A success with addedCount 0 uses the message without an added count. For
                    // example, 5 parsed and 5 duplicates reports that nothing new was added.
                    if (s.addedCount == 0) j.getString(R.string.s276_恢复完成文件, s.totalParsed, s.duplicates) else j.getString(R.string.s347_恢复成功详情, s.totalParsed, s.addedCount, s.duplicates)
                }
                k.value = msg
                Toast.makeText(j, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
