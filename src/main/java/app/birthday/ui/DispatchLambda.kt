/*
 * Bundles several unrelated one-argument callbacks into one Function1, where kind picks the
 * branch, target holds what that branch acts on, and the argument is cast to whatever that branch
 * expects. The branches format map entries and collection elements, share text through a system
 * chooser, snap a float state, run a no-argument action, or hand a nullable throwable on with
 * target.
 */
package app.birthday.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableFloatState
import com.pelralin.birthday.R
import kotlin.math.round
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Single-argument callback that dispatches on [kind] over the captured [target].
 */
class DispatchLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 2 wraps a no-argument action: invoke ignores its argument and returns whatever the
     * action returns.
     */
    constructor(action: () -> Any?) : this(action, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? = when (kind) {

        5 -> {
            val e = o1 as Map.Entry<Any?, Any?>
            "${if (e.key === target) "(this Map)" else e.key.toString()}=${if (e.value === target) "(this Map)" else e.value.toString()}"
        }
        // Comparing by identity stops a collection that contains itself from recursing forever
        // while its elements are printed.
        4 -> if (o1 === target) "(this Collection)" else o1.toString()
        3 -> (target as MatchGroupCollection)[o1 as Int]
        0 -> {
            val ctx = target as Context
            val msg = o1 as String
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.s038_生日提醒))
                putExtra(Intent.EXTRA_TEXT, msg)
            }
            val chooser = Intent.createChooser(sendIntent, ctx.getString(R.string.s039_更多分享))
            ctx.startActivity(chooser)
        }
        6 -> {
            val closeThrowable = o1 as Throwable?
            (target as ReceiveChannel<*>).cancelConsumed(closeThrowable)
        }
        1 -> {
            // Snap to 15-minute steps between 15 and 600.
            val v = (o1 as Float) / 15f
            // For example, 100f gives 6.67, which rounds to 7 and is stored as 105, while 5f
            // rounds to 0 and is raised to 1, giving 15. kotlin.math.round sends halves to the
            // even number, so 37.5 becomes 30.
            val newV = round(v).coerceIn(1f, 40f)
            (target as MutableFloatState).floatValue = newV * 15f
        }
        2 -> (target as () -> Any?).invoke()
        else -> {
            val closeThrowable = o1 as Throwable?
            (target as Array<ReceiveChannel<*>>).forEach { it.cancelConsumed(closeThrowable) }
        }
    }
}

/** A consumed channel is cancelled, with the consumer's failure (if any) as the cause. */
private fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) =
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
