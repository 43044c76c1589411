/*
 * Continuation used by BirthdayWidget2x1.provideGlance to carry its resume value and label between
 * suspensions, so the function can pick up where it stopped.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Widget2x1Continuation extends ContinuationImpl {


    public Object result;
    public final BirthdayWidget2x1 widget;
    public int label;

    public Widget2x1Continuation(BirthdayWidget2x1 birthdayWidget2x1, Continuation continuation) {
        super(continuation);
        widget = birthdayWidget2x1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int kind = this.label;
        // The sign bit marks the continuation as resumed.
        this.label = kind | Integer.MIN_VALUE;
        // Null stands in for both regular arguments because the re-entered provideGlance takes its
        // progress from this continuation's label and result.
        widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
