/*
 * Subclasses supply onProgress and onError, which run on the download thread, not the caller's.
 * getDownloaded, resetDownloadCounter and stopASAP may be called from any thread, as the counter
 * is atomic and the stop flag volatile.
 */
package com.obbevex.spy.finder.util;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads from path on the connection, in a thread of its own that starts here, one request of
 * size megabytes (asked for by the "size" query parameter) after another until stopASAP or an
 * error, then closes the connection. getDownloaded gives the bytes received since the start or
 * the last reset; onProgress gets that count after each read, onError what ended the transfer.
 */
public abstract class Downloader {
    private final Connection connection;
    private final String path;
    private final AtomicLong downloaded = new AtomicLong();
    private volatile boolean stopped;

    public Downloader(Connection connection, String path, int size) {
        this.connection = connection;
        // Joined with & when path already has a query: "/dl" with 25 becomes "/dl?size=25", and
        // "/dl?a=1" becomes "/dl?a=1&size=25".
        this.path = path + (path.contains("?") ? "&" : "?") + "size=" + size;
        Thread thread = new Thread(this::download, "Downloader");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() {
        byte[] buffer = new byte[64 * 1024];
        try {
            InputStream input = this.connection.getInputStream();
            while (!this.stopped) {
                this.connection.get(this.path);
                long left = this.connection.readResponseHead();
                // Reads never go past the announced length, so the next response's head stays in
                // the stream. A stop mid-body leaves the rest unread, and the connection is then
                // closed.
                while (left > 0 && !this.stopped) {
                    int read = input.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (read < 0) {
                        throw new EOFException();
                    }
                    left -= read;
                    onProgress(this.downloaded.addAndGet(read));
                }
            }
        } catch (Exception e) {
            // An exception that arrives after stopASAP is swallowed, so a deliberate stop is not
            // reported as an error.
            if (!this.stopped) {
                onError(e.toString());
            }
        } finally {
            this.connection.close();
        }
    }

    public final long getDownloaded() {
        return this.downloaded.get();
    }

    public final void resetDownloadCounter() {
        this.downloaded.set(0);
    }

    public final void stopASAP() {
        this.stopped = true;
    }

    public abstract void onError(String message);

    public abstract void onProgress(long downloaded);
}
