// Stand-in for the activity-compose holder of registrations that LauncherDisposable cancels.
package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CancelableGroup {
    public final CopyOnWriteArrayList<c.c_2> b = new CopyOnWriteArrayList<>();
}
