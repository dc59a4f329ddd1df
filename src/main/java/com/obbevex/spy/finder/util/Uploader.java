/*
 * The same 64 KiB of random bytes is sent over and over. onProgress and onError run on the upload
 * thread, while the counter and the stop flag may be touched from any thread.
 */
package com.obbevex.spy.finder.util;

import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Uploads to path on the connection, in a thread of its own that starts here, one POST of size
 * megabytes of random bytes after another until stopASAP or an error, then closes the
 * connection. getUploaded gives the bytes sent since the start or the last reset; onProgress gets
 * that count after each write, onError what ended the transfer.
 */
public abstract class Uploader {
    private final Connection connection;
    private final String path;
    private final long length;
    private final AtomicLong uploaded = new AtomicLong();
    private volatile boolean stopped;

    public Uploader(Connection connection, String path, int size) {
        this.connection = connection;
        this.path = path;
        // Computed in long arithmetic, so large sizes do not overflow int: size 10 gives
        // 10,485,760 bytes, sent as 160 writes of 65,536.
        this.length = size * 1024L * 1024L;
        Thread thread = new Thread(this::upload, "Uploader");
        thread.setDaemon(true);
        thread.start();
    }

    private void upload() {
        byte[] chunk = new byte[64 * 1024];
        new Random().nextBytes(chunk);
        try {
            OutputStream output = this.connection.getOutputStream();
            while (!this.stopped) {
                this.connection.post(this.path, this.length);
                long left = this.length;
                while (left > 0 && !this.stopped) {
                    int count = (int) Math.min(chunk.length, left);
                    output.write(chunk, 0, count);
                    left -= count;
                    // The count rises as bytes enter the buffered stream, before flush pushes them
                    // to the socket.
                    onProgress(this.uploaded.addAndGet(count));
                }
                output.flush();
                // The response is read only after a complete body. After a stop mid-body, left
                // stays above 0, the loop ends, and finally closes the connection without waiting
                // for a reply.
                if (left == 0) {
                    this.connection.skipBody(this.connection.readResponseHead());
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

    public final long getUploaded() {
        return this.uploaded.get();
    }

    public final void resetUploadCounter() {
        this.uploaded.set(0);
    }

    public final void stopASAP() {
        this.stopped = true;
    }

    public abstract void onError(String message);

    public abstract void onProgress(long uploaded);
}
