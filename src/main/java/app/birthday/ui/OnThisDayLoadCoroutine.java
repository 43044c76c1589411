/*
 * Coroutine body that fetches on-this-day data for a fixed month and day: invoke builds a fresh
 * copy through create and runs it, and invokeSuspend returns the repository's result for the
 * captured context, month and day.
 */
package app.birthday.ui;

import android.content.Context;

import com.pelralin.birthday.data.OnThisDayRepository;

import f4.o_2;
import j4.d_2;
import k4.a_2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.internal.i_2;
import t4.e_2;

public final class OnThisDayLoadCoroutine extends i_2 implements e_2 {
    public final Context context;
    public final int month;
    public final int day;

    public OnThisDayLoadCoroutine(Context context, int month, int day, d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.month = month;
        this.day = day;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // Each start gets its own instance bound to the new continuation, carrying over the same
        // context, month and day; the value argument is not used.
        return new OnThisDayLoadCoroutine(this.context, this.month, this.day, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OnThisDayLoadCoroutine) create((CoroutineScope) scope, (d_2) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        j5.b_2.r(result);
        return OnThisDayRepository.INSTANCE.load(this.context, this.month, this.day);
    }
}
