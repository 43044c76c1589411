/*
 * Renders a 3×1 widget with up to two entries from BirthdayDataIO().loadAndSorted, stacked in a
 * column with 4dp padding, and opens MainActivity when tapped anywhere. It shares
 * BirthdayContentRenderer with the 2×1 and full-size widgets, so only the entry count and
 * container differ.
 */
package widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.birthday.ui.BirthdayContentRenderer
import com.pelralin.birthday.data.Birthday
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.ui.MainActivity

// 3×1 中长条
class BirthdayWidget3x1 : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // When the stored list is short, take(2) returns one entry or none without error.
        val list = BirthdayDataIO().loadAndSorted(context).take(2)
        provideContent { Widget3x1Content(list) }
    }

    @Composable
    fun Widget3x1Content(list: List<Birthday>) {
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(4.dp)
                .clickable(actionStartActivity<MainActivity>()),
        ) {
            BirthdayContentRenderer(list, 5)(null)
        }
    }

    /** The compiled form that the Java lambdas call. */
    @Composable
    fun content(list: List<Birthday>, composer: Composer, changed: Int) = Widget3x1Content(list)
}
