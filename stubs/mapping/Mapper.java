// Stand-in for the one-method mapping function that ReminderScheduler implements.
package mapping;

public interface Mapper<I, O> {
    O apply(I value);
}
