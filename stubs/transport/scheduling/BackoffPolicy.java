// Stand-in for the transport library's per-priority scheduling values: delay, maximum delay, flags.
package transport.scheduling;

import java.util.Set;

public final class BackoffPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<ConstraintFlag> flags;

    public BackoffPolicy(long delta, long maxAllowedDelay, Set<ConstraintFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
