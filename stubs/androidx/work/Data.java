// Stand-in for androidx.work.Data (WorkManager): the empty data that ReminderScheduler's WorkInfo mapper uses.
package androidx.work;

public final class Data {
    public static final Data EMPTY = new Data();
}
