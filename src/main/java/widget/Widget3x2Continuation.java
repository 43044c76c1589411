/*
 * Continuation for BirthdayWidget3x2.provideGlance that stores the value it is resumed with and
 * the label recording how far the suspend function got.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Widget3x2Continuation extends ContinuationImpl {


    public Object result;
    public final BirthdayWidget3x2 widget;
    public int label;

    public Widget3x2Continuation(BirthdayWidget3x2 widget, Continuation continuation) {
        super(continuation);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // provideGlance is called again with nulls for its regular arguments, because on resume
        // its state comes from this continuation's label and result.
        widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
