// Stand-in for the activity-compose holder of the launcher that app.launcher's callbacks reach; null until set.
package app.launcher;

public final class LauncherHolder {
    public f.h_2 launcher;
}
