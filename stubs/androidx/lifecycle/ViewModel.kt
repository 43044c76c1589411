// Stand-in for androidx.lifecycle ViewModel / AndroidViewModel / viewModelScope (lifecycle-viewmodel is
// only served as an AAR): a view model lives in its activity's store and is cleared when it finishes.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    internal var scope: CoroutineScope? = null

    protected open fun onCleared() {}

    internal fun clear() {
        scope?.cancel()
        onCleared()
    }
}

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}

/** Runs on the main dispatcher and is cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) { scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it } }
