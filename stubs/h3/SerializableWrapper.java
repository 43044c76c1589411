// Stand-in for an obfuscated Guava-style wrapper of a serializable supplier: asks it once and keeps the value.
package h3;

public final class SerializableWrapper extends NonSerializableWrapper implements java.io.Serializable {
    public SerializableWrapper(Supplier delegate) {
        super(delegate);
    }
}
