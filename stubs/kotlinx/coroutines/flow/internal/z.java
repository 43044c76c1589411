/*
 * Stand-in for an obfuscated kotlinx.coroutines internal: one fold step that checks an emission's
 * context against the collector's; a matching element adds one to the count, any other gives
 * Integer.MIN_VALUE.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

public final class z {
    private z() {
    }

    public static Integer a(w_2 collector, Integer count, CoroutineContext.Element element) {
        return collector.collectContext.get(element.getKey()) == element ? count + 1 : Integer.MIN_VALUE;
    }
}
