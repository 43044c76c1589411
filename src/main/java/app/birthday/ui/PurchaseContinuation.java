/*
 * Continuation that carries the suspended state for PurchaseCollector.handlePurchaseResult and
 * re-enters that method when resumed.
 */
package app.birthday.ui;

import com.android.billingclient.api.Purchase;

import app.coroutines.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PurchaseContinuation extends ContinuationImpl {
    public Purchase purchase;
    public kotlinx.coroutines.flow.MutableStateFlow flow;
    public Object result;
    public int label;
    public final PurchaseCollector owner;

    public PurchaseContinuation(PurchaseCollector purchaseCollector, Continuation continuation) {
        super(continuation);
        this.owner = purchaseCollector;
    }

    @Override // app.coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set and its other bits are kept. The owner is then
        // re-entered with a null first argument and this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handlePurchaseResult(null, this);
    }
}
