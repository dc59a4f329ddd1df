package shared;

/** Stand-in: the lock object under which Application creates the SharedState instance. */
public final class StateLock {
}
