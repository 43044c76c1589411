/*
 * One state-machine coroutine body serves three suspending tasks, chosen by kind according to
 * which constructor built it. Kind 0 backs up the view model's repository to a Uri for pro users
 * and reports the outcome through a Boolean callback. Kind 1 awaits the worker's getForegroundInfo
 * and passes the result to the k_2 object. Kind 2 registers a Uri and an input event with the
 * holder's manager. invoke builds a fresh instance through create and runs it from label 0; a
 * suspended call later resumes that same instance, so label and holder carry state across the
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
// SuspendLambda, Result.value and throwOnFailure are internal to the Kotlin standard library

package app.birthday.ui

import android.net.Uri
import android.view.InputEvent
import androidx.work.CoroutineWorker
import androidx.work.k_2
import com.pelralin.birthday.data.BirthdayRepository
import events.MeasurementManagerHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class BackupCoroutine : SuspendLambda, (Any?, Any?) -> Any? {

    // selects which of the three coroutine bodies this instance runs
    @JvmField val kind: Int
    /**
     * Resume point: 0 means not yet started, 1 means waiting on the suspending call, and any other
     * value ends in an error.
     */
    @JvmField var label = 0
    /**
     * Mutable because kind 1 stores its k_2 object here before suspending, so the label 1 branch
     * can recover it on resumption.
     */
    @JvmField var holder: Any?
    @JvmField val payload: Any?
    @JvmField val target: Any?

    constructor(
        holder: BirthdayViewModel,
        payload: (Boolean) -> Unit,
        target: Uri,
        completion: Continuation<Any?>? = null
    ) : super(2, completion) {
        this.kind = 0
        this.holder = holder
        this.payload = payload
        this.target = target
    }

    constructor(
        resultHolder: k_2,
        worker: CoroutineWorker,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 1
        this.holder = null
        this.payload = resultHolder
        this.target = worker
    }

    constructor(
        holder: MeasurementManagerHolder,
        uri: Uri,
        event: InputEvent,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 2
        this.holder = holder
        this.payload = event
        this.target = uri
    }
    /**
     * Builds a new instance of the same kind with the same captured values and a new completion,
     * so every run starts at label 0. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> BackupCoroutine(
            holder as BirthdayViewModel,
            payload as (Boolean) -> Unit,
            target as Uri,
            completion as Continuation<Any?>
        )
        1 -> BackupCoroutine(
            payload as k_2,
            target as CoroutineWorker,
            completion as Continuation<Any?>
        )
        else -> BackupCoroutine(
            holder as MeasurementManagerHolder,
            target as Uri,
            payload as InputEvent,
            completion as Continuation<Any?>
        )
    } as Continuation<Unit>

    /**
     * Starts the new instance with a successful Unit result, so the first throwOnFailure in each
     * branch passes.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = (create(scope as CoroutineScope, completion as Continuation<*>) as BackupCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // raw resumption value, as handed over by the coroutine machinery
        var value: Any? = resumed.value
        when (kind) {
            0 -> {
                val callback = payload as (Boolean) -> Unit
                val vm = holder as BirthdayViewModel
                when (label) {
                    0 -> {
                        resumed.throwOnFailure()
                        // Non-pro users get false at once, and the repository is never touched.
                        if (!vm.isProUser()) {
                            callback.invoke(false)
                        } else {
                            val repository: BirthdayRepository = vm.repository
                            val uri = target as Uri
                            // Set before the call so that a later resumption enters branch 1 and
                            // forwards the Boolean that backupToUri delivers.
                            label = 1
                            val result = (suspend { repository.backupToUri(uri) }).startCoroutineUninterceptedOrReturn(this)
                            if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            // No suspension happened, so the return value is the answer itself;
                            // for example, true goes straight to the callback.
                            val b = result as Boolean
                            callback.invoke(b)
                        }
                    }
                    1 -> {
                        // The resumed value is backupToUri's outcome, and a failed backup is
                        // rethrown here before any cast.
                        resumed.throwOnFailure()
                        val b = value as Boolean
                        callback.invoke(b)
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val resultHolder: k_2
                when (label) {
                    0 -> {
                        resumed.throwOnFailure()
                        resultHolder = payload as k_2
                        val worker = target as CoroutineWorker
                        // The local variable does not survive a return, so the object is kept in
                        // the field for the label 1 path.
                        holder = resultHolder
                        label = 1
                        // calls the suspending getForegroundInfo with this coroutine as its continuation
                        val foregroundInfo = CoroutineWorker::getForegroundInfo.startCoroutineUninterceptedOrReturn(worker, this)
                        if (foregroundInfo == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        value = foregroundInfo
                    }
                    1 -> {
                        resultHolder = holder as k_2
                        resumed.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths arrive here with value holding the foreground info, whether it was
                // returned directly or delivered on resumption.
                resultHolder.e.i(value)
                return Unit
            }
            else -> {
                when {
                    // Label 1 means registration finished after a suspension, so only a failure
                    // check remains.
                    label != 0 -> {
                        if (label == 1) {
                            resumed.throwOnFailure()
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    else -> {
                        resumed.throwOnFailure()
                        val manager = (holder as MeasurementManagerHolder).manager
                        val uri = target as Uri
                        val event = payload as InputEvent
                        label = 1
                        // Whatever register returns is discarded unless it signals suspension;
                        // otherwise the coroutine completes with Unit.
                        if (manager.register(uri, event, this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                        return Unit
                    }
                }
            }
        }
    }
}
