package shared;

/**
 * Stand-in for an outside library's shared state that the app's Application creates once at start
 * (the library itself is not in the first commit and no registry serves it under this name). The
 * app reads nothing from it, so it holds only what Application touches: the lock and the instance.
 */
public final class SharedState {
    public static final StateLock lock = new StateLock();
    public static SharedState instance;
}
