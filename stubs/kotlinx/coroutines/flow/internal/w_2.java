// Stand-in for an obfuscated kotlinx.coroutines internal: a flow collector bound to the context it collects in,
// and the fold that counts the elements of that context.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

public class w_2 {
    public final CoroutineContext collectContext;

    public w_2(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }

    public static int a(int count, CoroutineContext.Element element) {
        return count + 1;
    }
}
