// Stand-in for the instance provider that ReminderScheduler implements (get() builds the instance).
package provider;

public interface InstanceProvider<T> {
    T get();
}
