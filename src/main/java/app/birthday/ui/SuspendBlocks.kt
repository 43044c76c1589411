/*
 * Builds suspend lambdas that callers launch as coroutines: a minute ticker for a flow, a runner
 * that reports a worker's outcome through its future, a step that applies the saved language to
 * the held application context, and two one-shot reads of a held action and the stored ring
 * duration. The file-level suppression lets this code reach members that are otherwise not
 * visible, such as the worker's future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.birthday.ui

import android.content.res.Configuration
import androidx.work.CoroutineWorker
import core.AppContextHolder
import com.pelralin.birthday.BirthdayApp
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.reminder.AlarmDialogActivity
import holder.ActionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import language.LanguageManager
import java.util.Locale

/**
 * Emits the current time, then waits a minute, forever.
 */
internal val minuteTicker: suspend FlowCollector<Long>.() -> Unit = {
    while (true) {
        emit(System.currentTimeMillis())
        // The first value is emitted at once and later ones about a minute apart; delay suspends,
        // so cancelling the collector ends the endless loop here.
        delay(60_000L)
    }
}

/**
 * Runs the worker's doWork and completes its future with the result, or with the failure.
 */
internal fun runCoroutineWorker(worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    try {
        // The future is always completed exactly once, with the result or with the thrown error.
        val result = worker.doWork()
        worker.future.set(result)
    } catch (e: Throwable) {
        // Throwable is caught, so cancellation and errors alike complete the future exceptionally
        // instead of leaving it pending.
        worker.future.setException(e)
    }
}

/**
 * Reads the saved language, stores it and rebuilds the localized application context.
 */
internal fun applySavedLanguage(app: BirthdayApp): suspend CoroutineScope.() -> Unit = {
    try {
        // first() reads only the current stored value; later changes to the preference are not
        // followed.
        val code = AppPreferences(app).language.first()
        LanguageManager.save(app, code)
        val context = AppContextHolder.context
        // With no held context, the code saved for the language is still stored, but no localized
        // context is built.
        if (context != null) {
            val locale = LanguageManager.toLocale(code)
            Locale.setDefault(locale)
            // The configuration is copied, so the held context's own resources keep their original
            // locale.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            AppContextHolder.localized = context.createConfigurationContext(configuration)
        }
    } catch (e: Exception) {
        // Best effort: on failure the current locale stays.
    }
}

/**
 * Runs the holder's suspending action and returns its result.
 */
internal fun runHeldAction(holder: ActionHolder): suspend CoroutineScope.() -> Any? = {
    holder.action.run()
}

/**
 * Returns the first stored ring duration.
 */
internal fun loadRingSeconds(activity: AlarmDialogActivity): suspend CoroutineScope.() -> Any? = {
    AppPreferences(activity).ringSeconds.first()
}
