/*
 * Uploader for the speed test with empty error and progress callbacks; the test loop reads and
 * resets its uploaded byte count itself.
 */
package app.detector;

import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.Uploader;

public final class SpeedUploader extends Uploader {
    public SpeedUploader(Connection connection, String path, int size) {
        super(connection, path, size);
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onProgress(long progress) {
    }
}
