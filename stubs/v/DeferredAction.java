// Stand-in for an obfuscated androidx.concurrent internal: work that is handed the state to complete; its result tags that state.
package v;

public interface DeferredAction {
    Object attach(DeferredState state) throws Exception;
}
