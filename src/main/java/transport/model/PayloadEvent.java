/*
 * Wraps a required o5 value as an event. Equality and hashing depend on the payload alone, because
 * the priority part of each check compares the Priority.DEFAULT constant with itself.
 */
package transport.model;

import com.google.android.gms.internal.play_billing.o5;

public final class PayloadEvent {
    public final Object payload;

    public PayloadEvent(o5 dialogScopeUpdate) {
        // A null payload is rejected here, so equals, hashCode and toString can dereference
        // payload without further checks.
        if (dialogScopeUpdate == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = dialogScopeUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PayloadEvent) {
            PayloadEvent event = (PayloadEvent) obj;
            // Both events always carry the DEFAULT priority.
            if (this.payload.equals(event.payload) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multiplication binds tighter than ^, so the result is ((1000003*1000003, which wraps to
     * -721379959 as an int) ^ payloadHash) * 1000003 ^ DEFAULT's hash.
     */
    @Override
    public final int hashCode() {
        // The code is always null and contributes nothing to the hash.
        return (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
