// Stand-in for androidx.activity.ComponentActivity: an android.app.Activity with a lifecycle, a view-model
// store, activity-result launchers, back handlers and the Composition that setContent starts.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycling
import androidx.lifecycle.ViewModel

/**
 * Unlike androidx, this stub does not implement ViewModelStoreOwner, and it exposes the running
 * Composition as a property that androidx does not have.
 */
open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = Registry(this)
    override val lifecycle: Lifecycle get() = registry

    /** The composition of setContent: its [Composition.tree] is the screen. */
    var composition: Composition? = null
        internal set

    /**
     * View models live in a map keyed by string here, not in a ViewModelStore as in androidx.
     */
    internal val viewModels = HashMap<String, ViewModel>()
    internal val results = HashMap<Int, (Int, Intent?) -> Unit>()
    internal val backHandlers = ArrayList<BackCallback>()

    class BackCallback(var enabled: Boolean, var onBack: () -> Any?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.move(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() { super.onStart(); registry.move(Lifecycle.Event.ON_START) }
    override fun onResume() { super.onResume(); registry.move(Lifecycle.Event.ON_RESUME) }
    override fun onPause() { registry.move(Lifecycle.Event.ON_PAUSE); super.onPause() }
    override fun onStop() { registry.move(Lifecycle.Event.ON_STOP); super.onStop() }

    override fun onDestroy() {
        registry.move(Lifecycle.Event.ON_DESTROY)
        composition?.dispose()
        if (!isChangingConfigurations) viewModels.values.forEach { it.clear() }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results[requestCode]?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        results[requestCode]?.invoke(if (granted) RESULT_OK else RESULT_CANCELED, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val handler = backHandlers.lastOrNull { it.enabled }
        if (handler != null) handler.onBack() else super.onBackPressed()
    }

    /** A lifecycle that moves with the activity's callbacks and tells its observers. */
    private class Registry(private val owner: LifecycleOwner) : Lifecycle() {
        private val observers = LinkedHashMap<LifecycleObserver, LifecycleEventObserver>()
        private var state = State.INITIALIZED
        override val currentState: State get() = state

        override fun addObserver(observer: LifecycleObserver) {
            val adapter = Lifecycling.lifecycleEventObserver(observer)
            observers[observer] = adapter
            for (e in listOf(Event.ON_CREATE, Event.ON_START, Event.ON_RESUME)) if (e.targetState <= state) adapter.onStateChanged(owner, e)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            observers.remove(observer)
        }

        fun move(event: Event) {
            state = event.targetState
            observers.values.toList().forEach { it.onStateChanged(owner, event) }
        }
    }
}
