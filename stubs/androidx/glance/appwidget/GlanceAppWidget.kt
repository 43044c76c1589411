// Stand-in for androidx.glance.appwidget: a widget composes its content through the same stand-in
// Composition as the app's screens; update/updateAll rerun provideGlance, and the last tree of each placed
// widget is kept for printing (GlanceAppWidget.lastTree).
@file:JvmName("GlanceAppWidgetSource")

package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.glance.GlanceId
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** The id of a placed app widget. */
data class AppWidgetId(val appWidgetId: Int) : GlanceId

abstract class GlanceAppWidget {
    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    /** Reruns provideGlance for one placed widget. */
    suspend fun update(context: Context, id: GlanceId) {
        withContext(Session(context, (id as AppWidgetId).appWidgetId)) { provideGlance(context, id) }
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
        private val trees = HashMap<Int, Node>()

        /** The tree that the widget with this app-widget id last showed, or null. */
        @JvmStatic
        fun lastTree(appWidgetId: Int): Node? = synchronized(trees) { trees[appWidgetId] }

        internal fun store(appWidgetId: Int, tree: Node?) {
            synchronized(trees) { if (tree == null) trees.remove(appWidgetId) else trees[appWidgetId] = tree }
        }
    }
}

internal class Session(val context: Context, val appWidgetId: Int) : AbstractCoroutineContextElement(Session) {
    companion object Key : CoroutineContext.Key<Session>
}

/** Composes [content] once for the widget being updated and keeps its tree. */
suspend fun GlanceAppWidget.provideContent(content: () -> Unit) {
    val session = coroutineContext[Session] ?: error("provideContent outside an update")
    val composition = Composition(session.context, content)
    try {
        composition.compose()
        GlanceAppWidget.store(session.appWidgetId, composition.tree)
    } finally {
        composition.dispose()
    }
}

/** Updates every placed widget whose receiver hosts this widget's class. */
suspend fun GlanceAppWidget.updateAll(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    val receivers = context.packageManager.queryBroadcastReceivers(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0,
    )
    for (info in receivers) {
        val type = Class.forName(info.activityInfo.name)
        if (!GlanceAppWidgetReceiver::class.java.isAssignableFrom(type)) continue
        val receiver = type.getDeclaredConstructor().newInstance() as GlanceAppWidgetReceiver
        if (receiver.glanceAppWidget.javaClass != javaClass) continue
        for (id in manager.getAppWidgetIds(ComponentName(context, type))) update(context, AppWidgetId(id))
    }
}

/** The widget's broadcast receiver: an update broadcast composes each listed widget. */
abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        runBlocking { for (id in appWidgetIds) glanceAppWidget.update(context, AppWidgetId(id)) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (id in appWidgetIds) GlanceAppWidget.store(id, null)
    }
}
