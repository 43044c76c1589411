// Stand-in for an obfuscated library internal: the event type that CompatUtils subclasses handle.
package v1;

public class Event {
}
