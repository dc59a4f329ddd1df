/*
 * Downloader for the speed test whose error and progress callbacks do nothing, so the test loop
 * reads its byte counter directly.
 */
package app.detector;

import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.Downloader;

public final class SpeedDownloader extends Downloader {
    public SpeedDownloader(Connection connection, String path, int size) {
        super(connection, path, size);
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onProgress(long progress) {
    }
}
