/*
 * Loads the on-this-day data for a given month and day on the IO dispatcher, then publishes it to
 * outputState once the loading block returns.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelralin.birthday.data.OnThisDayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun OnThisDayLoader(
    context: Context,
    month: Int,
    day: Int,
    outputState: MutableState<OnThisDayRepository.OnThisDayData?>
) {
    val data = withContext(Dispatchers.IO) {
        OnThisDayRepository.load(context, month, day)
    }
    outputState.value = data
}
