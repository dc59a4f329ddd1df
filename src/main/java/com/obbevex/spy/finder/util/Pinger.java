/*
 * Each ping reuses the same kept-alive connection, so the whole body must be drained before the
 * next GET. Otherwise its bytes would be read as the next response's status line.
 */
package com.obbevex.spy.finder.util;

/**
 * Pings path on the connection, in a thread of its own that starts here: a GET, then its whole
 * response, is one ping. onPong gets each round trip in nanoseconds and returns whether to ping
 * again; the pings also end at stopASAP or an error (given to onError), and the connection is
 * closed.
 */
public abstract class Pinger {
    private final Connection connection;
    private final String path;
    private volatile boolean stopped;

    public Pinger(Connection connection, String path) {
        this.connection = connection;
        this.path = path;
        Thread thread = new Thread(this::ping, "Pinger");
        thread.setDaemon(true);
        thread.start();
    }

    private void ping() {
        try {
            while (!this.stopped) {
                // Timed with nanoTime, which only moves forward, from before the request is
                // written until the body is drained.
                long start = System.nanoTime();
                this.connection.get(this.path);
                this.connection.skipBody(this.connection.readResponseHead());
                // A false answer leaves the loop normally: finally still closes the connection,
                // and onError is not called.
                if (!onPong(System.nanoTime() - start)) {
                    break;
                }
            }
        } catch (Exception e) {
            if (!this.stopped) {
                onError(e.toString());
            }
        } finally {
            this.connection.close();
        }
    }

    public final void stopASAP() {
        this.stopped = true;
    }

    public abstract void onError(String message);

    public abstract boolean onPong(long pingTime);
}
