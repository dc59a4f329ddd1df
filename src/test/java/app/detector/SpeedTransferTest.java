/*
 * Starts the backend, then has a SpeedDownloader, a SpeedUploader and a Pinger work against it
 * together. The test waits for five pongs and for each transfer counter to pass 3 MiB, and any
 * reported ping error fails it.
 */
package app.detector;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.Pinger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The speed test's download, upload and ping move real bytes and pongs through the stand-in backend. */
public class SpeedTransferTest {
    @Test
    public void downloadUploadAndPingReachTheServer() throws Exception {
        String url = Backend.start().getUrl();
        // One megabyte a request, so a count past three shows the transfers go on request after request.
        SpeedDownloader downloader = new SpeedDownloader(new Connection(url, 5000, 10000, -1, -1), "/download", 1);
        SpeedUploader uploader = new SpeedUploader(new Connection(url, 5000, 10000, -1, -1), "/upload", 1);
        // onPong answers true while fewer than five pongs have arrived and false on the fifth.
        CountDownLatch pongs = new CountDownLatch(5);
        AtomicReference<String> error = new AtomicReference<>();
        new Pinger(new Connection(url, 2000, 5000, -1, -1), "/ping") {
            @Override
            public void onError(String message) {
                error.set(message);
            }

            @Override
            public boolean onPong(long pingTime) {
                pongs.countDown();
                return pongs.getCount() > 0;
            }
        };
        // The pings must complete within 5 s, or the test fails here before the transfer counts
        // are checked.
        assertTrue(pongs.await(5, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 10000;
        // 3 << 20 is 3,145,728 bytes, so each counter must pass three one-megabyte requests. The
        // loop polls every 50 ms and gives up after 10 s.
        while ((downloader.getDownloaded() <= 3 << 20 || uploader.getUploaded() <= 3 << 20) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Both transfers are stopped before the asserts, so neither keeps running whichever way
        // the asserts go.
        downloader.stopASAP();
        uploader.stopASAP();
        assertTrue(downloader.getDownloaded() > 3 << 20);
        assertTrue(uploader.getUploaded() > 3 << 20);
        // onError keeps the last message, so any ping error at all fails the test.
        assertNull(error.get());
    }
}
