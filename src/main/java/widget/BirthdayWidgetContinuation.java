/*
 * Continuation for BirthdayWidget.provideGlance that keeps the resume result and the state-machine
 * label that the suspend function reads when it is re-entered.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BirthdayWidgetContinuation extends ContinuationImpl {

    public Object result;
    public final BirthdayWidget widget;
    public int label;

    public BirthdayWidgetContinuation(BirthdayWidget widget, Continuation continuation) {
        super(continuation);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks the continuation as resumed.
        this.label = i | Integer.MIN_VALUE;
        // Re-enters provideGlance with null regular arguments and this continuation, so execution
        // resumes from the stored label and result and not from fresh inputs.
        widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
