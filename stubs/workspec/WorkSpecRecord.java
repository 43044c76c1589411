// Stand-in for WorkManager's work-spec row (id, state, output, tags, progress, attempts) under the
// name ReminderScheduler's WorkInfo mapper uses.
package workspec;

import androidx.work.Data;
import androidx.work.WorkInfo;
import java.util.List;

public class WorkSpecRecord {
    public String id;
    public WorkInfo.State state;
    public Data outputData;
    public List<String> tags;
    public List<Data> progressList;
    public int runAttemptCount;
}
