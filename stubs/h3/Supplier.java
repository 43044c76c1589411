// Stand-in for an obfuscated Guava-style supplier: gives a value on request.
package h3;

public interface Supplier {
    Object get();
}
