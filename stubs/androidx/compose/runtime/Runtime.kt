// Stand-in for androidx.compose.runtime (source form): remember, state holders, effects, composition
// locals and collectAsState, all working through the current Composition.
@file:JvmName("RuntimeSource")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

/**
 * Keeps remembered values, state cells, effects and coroutine scopes through Composition.current.
 * Each keyed helper passes a class and a key list to Composition.remembered, whereas Compose keys
 * remembered values by their position in the composition.
 */
fun <T> remember(calculation: () -> T): T = Composition.current.remembered(calculation.javaClass, emptyList(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = Composition.current.remembered(calculation.javaClass, listOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    Composition.current.remembered(calculation.javaClass, listOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    Composition.current.remembered(calculation.javaClass, listOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    Composition.current.remembered(calculation.javaClass, keys.toList(), calculation)

/** A state cell: a write of a different value recomposes. */
internal open class StateCell<T>(private var v: T) : MutableState<T> {
    override fun getValue(): T = v
    override fun setValue(value: T) {
        if (v == value) return
        v = value
        Composition.stateChanged()
    }
    operator fun component1(): T = v
    operator fun component2(): (T) -> Unit = { setValue(it) }
    override fun toString() = "MutableState(value=$v)"
}

internal class IntCell(v: Int) : StateCell<Int>(v), MutableIntState {
    override fun getIntValue() = value
    override fun setIntValue(value: Int) = setValue(value)
}

internal class FloatCell(v: Float) : StateCell<Float>(v), MutableFloatState {
    override fun getFloatValue() = value
    override fun setFloatValue(value: Float) = setValue(value)
}

internal class LongCell(v: Long) : StateCell<Long>(v), MutableLongState {
    override fun getLongValue() = value
    override fun setLongValue(value: Long) = setValue(value)
}

fun <T> mutableStateOf(value: T): MutableState<T> = StateCell(value)
fun mutableIntStateOf(value: Int): MutableIntState = IntCell(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatCell(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongCell(value)
fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().apply { addAll(elements) }
fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()
fun <T> Iterable<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(this) }

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) = setValue(value)

/** A coroutine bound to a slot: started on the main dispatcher, cancelled when the slot is dropped. */
internal class EffectJob(task: suspend CoroutineScope.() -> Unit) : Forgettable {
    // The coroutine gets its own scope on Dispatchers.Main, unlike Compose, which runs effects in
    // the composition's effect context.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val job: Job = scope.launch(block = task)
    override fun forget() = scope.cancel()
}

@Suppress("UNCHECKED_CAST")
private fun launched(keyClass: Class<*>, keys: List<Any?>, block: Any) {
    Composition.current.remembered(keyClass, keys) { EffectJob(block as suspend CoroutineScope.() -> Unit) }
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launched(block.javaClass, listOf(key1), block)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = launched(block.javaClass, listOf(key1, key2), block)
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    launched(block.javaClass, listOf(key1, key2, key3), block)

/** The same, for a project object standing in the block slot (a Function2(CoroutineScope, Continuation)). */
@JvmName("LaunchedEffectTask")
fun LaunchedEffect(key1: Any?, task: Function2<CoroutineScope, Continuation<Unit>, Any?>) = launched(task.javaClass, listOf(key1), task)

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

internal class DisposableHolder(effect: DisposableEffectScope.() -> DisposableEffectResult) : Forgettable {
    /**
     * The effect runs as soon as the holder is built, during composition, whereas Compose runs it
     * only after the composition is applied.
     */
    private val result = DisposableEffectScope().effect()
    override fun forget() = result.dispose()
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composition.current.remembered(effect.javaClass, listOf(key1)) { DisposableHolder(effect) }
}

internal class ScopeHolder : Forgettable {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun forget() = scope.cancel()
}

fun rememberCoroutineScope(): CoroutineScope =
    Composition.current.remembered(ScopeHolder::class.java, emptyList()) { ScopeHolder() }.scope

internal class Collected<T>(flow: StateFlow<T>, context: CoroutineContext) : Forgettable {
    val state = StateCell(flow.value)
    private val job = EffectJob { kotlinx.coroutines.withContext(context) { flow.collect { state.value = it } } }
    override fun forget() = job.forget()
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    Composition.current.remembered(Collected::class.java, listOf(this, context)) { Collected(this, context) }.state

/** A value looked up through the current composition. */
open class CompositionLocal<T>(private val default: (Composition) -> T) {
    internal fun defaultValue(c: Composition): T = default(c)
    val current: T get() = Composition.current.local(this)
}

/**
 * Fixed at false here, and the trace calls below do nothing.
 */
fun isTraceInProgress(): Boolean = false
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}
fun traceEventEnd() {}

/** The composer of the composition being composed (for source-form code that calls a compiled-form body). */
val currentComposer: Composer get() = Composition.current
