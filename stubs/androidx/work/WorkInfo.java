// Stand-in for androidx.work.WorkInfo (WorkManager, 2.7-era constructor): holds what it is built from.
package androidx.work;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Has no getters, unlike WorkManager's WorkInfo, which offers getId, getState and getTags.
 */
public final class WorkInfo {
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

    private final UUID id;
    private final State state;
    private final Data outputData;
    private final Set<String> tags;
    private final Data progress;
    private final int runAttemptCount;

    public WorkInfo(UUID id, State state, Data outputData, List<String> tags, Data progress, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.tags = new HashSet<>(tags);
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
    }
}
