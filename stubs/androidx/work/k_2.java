// Stand-in for an obfuscated WorkManager internal: the future a worker coroutine completes; e holds it, i sets its value.
package androidx.work;

public final class k_2 {
    public final Value e = new Value();

    public static final class Value {
        private Object value;

        public boolean i(Object v) {
            value = v;
            return true;
        }
    }
}
