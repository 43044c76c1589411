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

    public Widget3x2Continuation(BirthdayWidget3x2 birthdayWidget3x2, Continuation continuation) {
        super(continuation);
        this.widget = birthdayWidget3x2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks the continuation as resumed.
        this.label = i | Integer.MIN_VALUE;
        // provideGlance is called again with nulls for its regular arguments, because on resume
        // its state comes from this continuation's label and result.
        widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
