/*
 * Asks every placed instance of the four birthday widgets to redraw, which reruns each
 * provideGlance and reloads its data, and reads the current ring-seconds preference once.
 */
package widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.pelralin.birthday.data.AppPreferences
import kotlinx.coroutines.flow.first

class WidgetRefresher(private val context: Context) {
    suspend fun refreshWidgets() {
        BirthdayWidget().updateAll(context)
        BirthdayWidget2x1().updateAll(context)
        BirthdayWidget3x1().updateAll(context)
        BirthdayWidget3x2().updateAll(context)
    }

    suspend fun firstRingSeconds(): Int {
        return AppPreferences(context.applicationContext).ringSeconds.first()
    }
}
