package unnamed;

/** Lifecycle steps that {@link ListenerHolder} forwards; each is a no-op unless overridden. */
public interface ViewController {
    default void pause() { }
    default void dismiss() { }
    default void cancelAnimations() { }
    default void removeCallbacks() { }
    default void clearListeners() { }
    default void clearViews() { }
    default void releaseImages() { }
    default void releaseAdapters() { }
    default void detach() { }
    default void resetState() { }
    default void destroy() { }
}
