/*
 * Turns a one-time load of "on this day" items into a suspend lambda that writes the result into
 * Compose state, doing nothing while the enabled flag is false.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelralin.birthday.data.OnThisDayRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * When enabled, loads today's "on this day" items on the IO dispatcher,
 * stores them and marks them as loaded.
 */
internal fun loadOnThisDayEffect(
    enabled: MutableState<Boolean>,
    context: Context,
    items: MutableState<List<OnThisDayRepository.OnThisDayItem>>,
    loaded: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (enabled.value) {
        // withContext runs the loader on the IO dispatcher and resumes with its list, so the state
        // is assigned back on the caller's dispatcher.
        items.value = withContext(Dispatchers.IO) {
            val today = Calendar.getInstance()
            OnThisDayRepository.load(context, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).allItems
        }
        // loaded is set only after items is stored, so if the loader throws it stays false.
        loaded.value = true
    }
}
