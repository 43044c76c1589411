// Stand-in for androidx.compose.foundation.text.selection.BaseTextPreparedSelection: the two members
// its caller reads.
package androidx.compose.foundation.text.selection;

public abstract class BaseTextPreparedSelection {
    public interface State {
        void resetCachedX();
    }
    public abstract State getState();
    public abstract String getText$foundation_release();
}
