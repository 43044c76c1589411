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
    private val arg1: Any?,
    private val arg2: Any?,
    private val resultState: MutableState<*>,
    private val arg3: Any?,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when (caseId) {
            // The steps run in order: persist the choice, rebuild the localized context, drop
            // cached text, refresh the view model, reset resultState to false, then load a
            // rewarded ad for the new language.
            0 -> {
                val context = arg2 as Context
                val viewModel = arg1 as BirthdayViewModel
                val scope = arg3 as CoroutineScope
                val showSettings = resultState as MutableState<Any?>
                val language = o1 as String
                LanguageManager.save(context, language)
                // The default locale, layout direction and localized context are only updated when
                // an application context has been registered.
                AppContextHolder.appContext?.let { appContext ->
                    val locale = LanguageManager.toLocale(language)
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
                viewModel.viewModelScope.launch { viewModel.saveLanguage(language) }
                showSettings.value = false
                scope.launch { loadRewardedAd(context, language) }
            }
            1 -> {
                val viewModel = arg1 as BirthdayViewModel
                val onUnlock = arg2 as () -> Unit
                val password = resultState
                val showError = arg3 as MutableState<Boolean>
                // The password text comes from resultState rather than from o1. A match runs the
                // success callback, and a mismatch sets the flag to true.
                if (viewModel.checkPassword(password.value as String)) onUnlock() else showError.value = true
            }
            else -> {
                // arg1 is the fallback message, used when a failed restore carries no error
                // text.
                var msg: String = arg1 as String
                val context = arg2 as Context
                val errorState = resultState as MutableState<Any?>
                val messageState = arg3 as MutableState<Any?>
                val result = o1 as BirthdayDataIO.RestoreResult
                // resultState becomes true on failure and false on success.
                errorState.value = !result.success
                msg = if (!result.success) result.error ?: msg else {
                    // A success with addedCount 0 uses the message without an added count. For
                    // example, 5 parsed and 5 duplicates reports that nothing new was added.
                    if (result.addedCount == 0) context.getString(R.string.s276_恢复完成文件, result.totalParsed, result.duplicates) else context.getString(R.string.s347_恢复成功详情, result.totalParsed, result.addedCount, result.duplicates)
                }
                messageState.value = msg
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
