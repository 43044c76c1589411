// Stand-in for androidx.activity.compose: setContent starts the activity's Composition; result launchers
// start their intent (or permission request) and deliver the parsed result; BackHandler takes back presses.
@file:JvmName("ActivityComposeSource")

package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composition
import androidx.compose.runtime.remember

/** Composes [content] (a lambda or a compiled Function2(Composer, Int)) now and after each state write. */
fun ComponentActivity.setContent(content: Function<Any?>) {
    // A second setContent disposes the old composition and composes from scratch, which loses its
    // state. androidx reuses the existing ComposeView and sets new content on it.
    composition?.dispose()
    composition = Composition(this, content).also { it.compose() }
}

internal fun Context.componentActivity(): ComponentActivity {
    var c: Context? = this
    while (c !is ComponentActivity) c = (c as? ContextWrapper)?.baseContext ?: error("no ComponentActivity around $this")
    return c
}

private var nextRequestCode = 0x4000

private class Launcher<I, O>(
    val activity: ComponentActivity,
    val contract: ActivityResultContract<I, O>,
    var onResult: (O) -> Any?,
) : ActivityResultLauncher<I>(), androidx.compose.runtime.Forgettable {
    val code = nextRequestCode++

    init {
        activity.results[code] = { resultCode, data -> onResult(contract.parseResult(resultCode, data)) }
    }

    @Suppress("DEPRECATION")
    override fun launch(input: I, options: Any?) {
        if (contract is ActivityResultContracts.RequestPermission) activity.requestPermissions(arrayOf(input as String), code)
        else activity.startActivityForResult(contract.createIntent(activity, input), code)
    }

    override fun forget() {
        activity.results.remove(code)
    }
}

fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Any?): ActivityResultLauncher<I> {
    val activity = Composition.current.context!!.componentActivity()
    val launcher = Composition.current.remembered(Launcher::class.java, listOf(contract.javaClass)) { Launcher(activity, contract, onResult) }
    launcher.onResult = onResult
    return launcher
}

private class BackHolder(val activity: ComponentActivity, val callback: ComponentActivity.BackCallback) : androidx.compose.runtime.Forgettable {
    override fun forget() {
        activity.backHandlers.remove(callback)
    }
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Any?) {
    val activity = Composition.current.context!!.componentActivity()
    val holder = Composition.current.remembered(BackHolder::class.java, emptyList()) {
        BackHolder(activity, ComponentActivity.BackCallback(enabled, onBack).also { activity.backHandlers.add(it) })
    }
    holder.callback.enabled = enabled
    holder.callback.onBack = onBack
}
