/*
 * Continuation that holds the resume result and label for BirthdayWidget3x1.provideGlance, letting
 * the suspend function continue after a suspension.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Widget3x1Continuation extends ContinuationImpl {

    public Object result;
    public final BirthdayWidget3x1 widget;
    public int label;

    public Widget3x1Continuation(BirthdayWidget3x1 birthdayWidget3x1, Continuation continuation) {
        super(continuation);
        this.widget = birthdayWidget3x1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks the continuation as resumed.
        this.label = i | Integer.MIN_VALUE;
        // The two null arguments are not inputs on resume; provideGlance continues from the label
        // and result stored in this object.
        widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
