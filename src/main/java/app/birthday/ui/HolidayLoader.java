/*
 * Fills a shared holiday cache for every region marked enabled in a selection map, for the year
 * held in a state. It is a coroutine body: create copies the captured maps and state into a fresh
 * instance bound to a new continuation. invoke then runs that copy's invokeSuspend at once. The
 * loop has no suspension point, so the work finishes within that one call.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.pelralin.birthday.calendar.RegionHolidays;

import java.util.Map;
import java.util.Set;

public final class HolidayLoader extends app.coroutines.internal.SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final SnapshotStateMap regionSelections;
    public final SnapshotStateMap holidayCache;
    public final MutableState yearState;

    public HolidayLoader(SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.regionSelections = snapshotStateMap;
        this.holidayCache = snapshotStateMap2;
        this.yearState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HolidayLoader(this.regionSelections, this.holidayCache, this.yearState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HolidayLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        for (Map.Entry entry : (Set<Map.Entry>) this.regionSelections.entrySet()) {
            String str = (String) entry.getKey();
            if (((Boolean) entry.getValue()).booleanValue()) {
                MutableState mutableState = this.yearState;
                // Cache keys join region and year with a hyphen: region "X" and year 2025 give
                // "X-2025", so each year gets its own entries.
                String str2 = str + "-" + CalendarScreenKt.getStateInt(mutableState);
                SnapshotStateMap snapshotStateMap = this.holidayCache;
                // Existing keys are kept, so each region and year pair is fetched once. Entries
                // for regions later turned off stay in the cache.
                if (!snapshotStateMap.containsKey(str2)) {
                    snapshotStateMap.put(str2, RegionHolidays.INSTANCE.getHolidays(str, CalendarScreenKt.getStateInt(mutableState)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
