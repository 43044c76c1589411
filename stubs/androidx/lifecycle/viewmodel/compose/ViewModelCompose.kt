// Stand-in for androidx.lifecycle.viewmodel.compose.viewModel(): the instance of the current activity's
// store, made on first use (with the Application for an AndroidViewModel).
@file:JvmName("ViewModelComposeSource")

package androidx.lifecycle.viewmodel.compose

import android.app.Application
import androidx.activity.compose.componentActivity
import androidx.compose.runtime.Composition
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> viewModel(): VM = viewModelOf(VM::class.java)

fun <VM : ViewModel> viewModelOf(type: Class<VM>): VM {
    val activity = Composition.current.context!!.componentActivity()
    @Suppress("UNCHECKED_CAST")
    return activity.viewModels.getOrPut(type.name) {
        if (AndroidViewModel::class.java.isAssignableFrom(type)) type.getConstructor(Application::class.java).newInstance(activity.application)
        else type.getConstructor().newInstance()
    } as VM
}
