// Stand-in for androidx.compose.runtime.Composer: the members that compiled-form callers use.
// The one implementation is Composition; the same instance is the implicit current composer.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface Composer {
    /** Marks a slot that holds no value yet. */
    Object Empty = new Object() {
        @Override public String toString() { return "Empty"; }
    };
    Statics Companion = new Statics();

    final class Statics {
        public Object getEmpty() { return Empty; }
    }

    boolean shouldExecute(boolean parametersChanged, int flags);
    void skipToGroupEnd();
    void startReplaceGroup(int key);
    void endReplaceGroup();
    Object rememberedValue();
    void updateRememberedValue(Object value);
    boolean changed(Object value);
    boolean changed(boolean value);
    boolean changed(int value);
    boolean changed(long value);
    boolean changed(float value);
    boolean changedInstance(Object value);
    boolean getInserting();
    Object getApplier();
    CompositionLocalMap getCurrentCompositionLocalMap();
    void startReusableNode();
    <T> void createNode(Function0<? extends T> factory);
    void useNode();
    void endNode();
    <V, T> void apply(V value, Function2<T, V, kotlin.Unit> block);
}
