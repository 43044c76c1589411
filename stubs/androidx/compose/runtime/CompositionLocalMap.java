// Stand-in for androidx.compose.runtime.CompositionLocalMap: an opaque token handed to layout nodes.
package androidx.compose.runtime;

public interface CompositionLocalMap {
    CompositionLocalMap EMPTY = new CompositionLocalMap() {};
}
