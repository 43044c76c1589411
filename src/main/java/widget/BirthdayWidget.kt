/*
 * Renders the largest birthday widget, with up to eight entries from
 * BirthdayDataIO().loadAndSorted in a column with 8dp padding, and opens MainActivity on tap. Data
 * is read once in provideGlance and passed to WidgetContent as a plain list. A later change to
 * stored birthdays therefore appears only after Glance reruns provideGlance, for example through
 * WidgetRefresher.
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

class BirthdayWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val list = BirthdayDataIO().loadAndSorted(context).take(8)
        provideContent { WidgetContent(list) }
    }

    @Composable
    fun WidgetContent(list: List<Birthday>) {
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(8.dp)
                .clickable(actionStartActivity<MainActivity>()),
        ) {
            BirthdayContentRenderer(list, 3)(null)
        }
    }

    /** The compiled form that the Java lambdas call. */
    @Composable
    fun content(list: List<Birthday>, composer: Composer, changed: Int) = WidgetContent(list)
}
