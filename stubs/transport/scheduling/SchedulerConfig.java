// Stand-in for the transport library's scheduler configuration: a clock and the values per priority.
package transport.scheduling;

import com.google.android.gms.common.signatureverification.SignatureVerificationLogger;
import java.util.Map;
import transport.model.Priority;

public final class SchedulerConfig {
    public final SignatureVerificationLogger clock;
    public final Map<Priority, BackoffPolicy> values;

    public SchedulerConfig(SignatureVerificationLogger clock, Map<Priority, BackoffPolicy> values) {
        this.clock = clock;
        this.values = values;
    }
}
