// Stand-in for an obfuscated Guava-style wrapper of a serializable supplier: asks it once and keeps the value.
package h3;

public final class SerializableWrapper implements OpenBrowserAction, java.io.Serializable {
    public final OpenBrowserAction delegate;
    private boolean done;
    private Object value;

    public SerializableWrapper(OpenBrowserAction delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = delegate.get();
            done = true;
        }
        return value;
    }
}
