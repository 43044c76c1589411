/*
 * Single function object whose integer kind picks one of five callbacks: storing a region toggle,
 * emitting lazy holiday rows, attaching a lifecycle observer, or one of two cancellation handlers
 * (removing a posted block from a Handler, unlocking a Mutex for its owner). receiver and extra
 * are cast per kind, so a wrong pairing fails with ClassCastException only when invoked.
 */
package app.birthday.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LifecycleOwner
import com.pelralin.birthday.calendar.RegionHolidays

internal class CallbackLambda(
    private val kind: Int,
    private val receiver: Any,
    private val extra: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs a Boolean p1 and stores it under the option's region code, so a
                // repeated call overwrites that code's entry.
                receiver as SnapshotStateMap<String, Boolean>
                receiver[(extra as RegionOption).code] = p1 as Boolean
                Unit
            }
            1 -> {
                receiver as State<List<RegionHolidays.Holiday>>
                extra as SnapshotStateList<RegionHolidays.Holiday>
                // Kind 1 reads the state once, so every unkeyed row is drawn from this snapshot.
                val value = receiver.value
                (p1 as LazyListScope).items(value.size, null, ListIndexAccessor(value, 4)) { index ->
                    with(StateListItemContent(value, extra)) { invoke(index) }
                }
                Unit
            }
            2 -> {
                receiver as LifecycleOwner
                // Kind 2 returns the ObserverDisposer rather than Unit, pairing the owner with the
                // observer it just added.
                val observer = LifecycleStateObserver(extra as MutableIntState, 0)
                receiver.lifecycle.addObserver(observer)
                LifecycleObserverDisposable(receiver, observer)
            }
            3 -> (receiver as android.os.Handler).removeCallbacks(extra as Runnable)
            else -> (receiver as kotlinx.coroutines.sync.Mutex).unlock(extra)
        }
    }
}
