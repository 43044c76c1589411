/*
 * Coroutine body that fetches on-this-day data for a fixed month and day: invoke builds a fresh
 * copy through create and runs it, and invokeSuspend returns the repository's result for the
 * captured context, month and day.
 */
package app.birthday.ui;

import android.content.Context;

import com.pelralin.birthday.data.OnThisDayRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OnThisDayLoadCoroutine extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Context context;
    public final int month;
    public final int day;

    public OnThisDayLoadCoroutine(Context context, int month, int day, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.month = month;
        this.day = day;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation, carrying over the same
        // context, month and day; the value argument is not used.
        return new OnThisDayLoadCoroutine(this.context, this.month, this.day, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OnThisDayLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return OnThisDayRepository.INSTANCE.load(this.context, this.month, this.day);
    }
}
