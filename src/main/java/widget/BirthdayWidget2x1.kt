/*
 * Renders a 2×1 home-screen widget that shows only the first entry returned by
 * BirthdayDataIO().loadAndSorted, in a vertically centered row, and opens MainActivity when tapped
 * anywhere.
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
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.birthday.ui.BirthdayContentRenderer
import com.pelralin.birthday.data.Birthday
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.ui.MainActivity

// 2×1 小长条
class BirthdayWidget2x1 : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The list is loaded once each time Glance runs provideGlance, before provideContent, so
        // the composable always receives a fixed list; take(1) gives an empty list rather than an
        // error when nothing is stored.
        val list = BirthdayDataIO().loadAndSorted(context).take(1)
        provideContent { Widget2x1Content(list) }
    }

    @Composable
    fun Widget2x1Content(list: List<Birthday>) {
        // Putting the click action on the full-size row makes the whole widget a single tap
        // target.
        Row(
            modifier = GlanceModifier.fillMaxSize().padding(6.dp)
                .clickable(actionStartActivity<MainActivity>()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BirthdayContentRenderer(list, 4)(this)
        }
    }

    /** The compiled form that the Java lambdas call. */
    @Composable
    fun content(list: List<Birthday>, composer: Composer, changed: Int) = Widget2x1Content(list)
}
