// Stand-in for an obfuscated Guava-style wrapper of a supplier that is not serializable: asks it once and keeps the value.
package h3;

public class NonSerializableWrapper implements Supplier {
    public final Supplier delegate;
    private boolean done;
    private Object value;

    public NonSerializableWrapper(Supplier delegate) {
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
