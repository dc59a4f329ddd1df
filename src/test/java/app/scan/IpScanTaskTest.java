/*
 * Runs IpScanTaskKt.scanSlices over 254 addresses from a fixed base under Robolectric, with
 * ServerSocket listeners on port 8554 acting as devices. Results are read from the shared found
 * list and the ScanViewModel's observable values. scan() drives a full run by idling the main
 * looper until eventFlow reports FINISHED. The pause test instead holds every RateControl permit,
 * pauses, then frees them. JUnit makes a new instance for each test, so these fields start fresh
 * every time.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.util.PreferenceUtil;
import com.obbevex.spy.finder.util.RateControl;
import com.obbevex.spy.finder.util.ScanningUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A scan's 30 slices over this machine's loopback addresses, where test sockets play devices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpScanTaskTest {
    /**
     * The view model reaches this RateControl through ScanningUtil, which is how the pause test
     * can take its permits.
     */
    private final ScanningUtil scanningUtil = new ScanningUtil(new RateControl());
    private final ScanViewModel viewModel = new ScanViewModel(scanningUtil, new PreferenceUtil(RuntimeEnvironment.getApplication()));
    /**
     * Receives every device the scan reports. The synchronized wrapper guards each single add and
     * get made while the scan runs.
     */
    private final List<CameraData> found = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void slicesCoverEveryAddressOnceUpToTheLast() throws Exception {
        // .8 ends slice 0, .9 starts slice 1, and .254 is in the 14 that slice 29 takes beyond its 8.
        try (ServerSocket a = device("127.0.0.8"); ServerSocket b = device("127.0.0.9"); ServerSocket c = device("127.0.0.254")) {
            // 30 slices of 8 cover 240 addresses; 254 leaves 14 more. The last slice therefore
            // spans 22 addresses, and .254 is found only if that remainder is scanned.
            scan(new HashMap<>());
            // progress must reach the full 254, one per address.
            assertEquals(254, viewModel.progress);
            assertTrue(ips().containsAll(List.of("127.0.0.8", "127.0.0.9", "127.0.0.254")));
            // Equal list and set sizes mean no address was reported twice, including .8 and .9 on
            // either side of the first slice boundary.
            assertEquals(ips().size(), new HashSet<>(ips()).size());
        }
    }

    @Test
    public void removedDevicesStayOutAndKnownOnesKeepTheirStatus() throws Exception {
        // Saved history: .8 is expected to stay out of the results, and .6 to come back with its
        // status 0 and time 200 rather than being marked new.
        Map<String, CameraData> saved = new HashMap<>();
        saved.put("127.0.0.8", new CameraData("127.0.0.8", null, "", 2, 2, 100L));
        saved.put("127.0.0.6", new CameraData("127.0.0.6", null, "", 2, 0, 200L));
        // Own address and gateway. The gateway .2 must come out as device type 1 with status 0,
        // while the fresh device .7 gets type 2 and status 1.
        viewModel.ownIpData.setValue("127.0.0.1");
        viewModel.gatewayData.setValue("127.0.0.2");
        try (ServerSocket removed = device("127.0.0.8"); ServerSocket known = device("127.0.0.6");
             ServerSocket fresh = device("127.0.0.7"); ServerSocket gateway = device("127.0.0.2")) {
            scan(saved);
            assertNull(byIp("127.0.0.8"));
            assertEquals(0, byIp("127.0.0.6").getStatus().intValue());
            assertEquals(200L, byIp("127.0.0.6").getTime());
            assertEquals(1, byIp("127.0.0.7").getStatus().intValue());
            assertEquals(2, byIp("127.0.0.7").getDeviceType().intValue());
            assertEquals(1, byIp("127.0.0.2").getDeviceType().intValue());
            assertEquals(0, byIp("127.0.0.2").getStatus().intValue());
            // Only unknown devices are counted as found.
            assertEquals(count(1), ((Integer) viewModel.foundCountData.getValue()).intValue());
            assertEquals(ScanEvent.FINISHED, viewModel.eventFlow.getValue());
        }
    }

    @Test
    public void pauseStopsTheRunAndHandsOverWhatWasFound() throws Exception {
        RateControl rateControl = scanningUtil.rateControl;
        // All PERMITS are taken before the scan starts, so probes that acquire from this
        // RateControl cannot proceed until the pause has been requested.
        for (int i = 0; i < RateControl.PERMITS; i++) {
            rateControl.acquire();
        }
        viewModel.reset();
        // Runs anything reset queued on the main looper before the scan starts.
        shadowOf(Looper.getMainLooper()).idle();
        Job job = IpScanTaskKt.scanSlices(viewModel, 0x7F000001L, 254, new HashMap<>(), found);
        // The job is stored in scanJob before pause, and the test then expects that job to be
        // cancelled.
        viewModel.scanJob = job;
        viewModel.pause();
        // Releasing the permits lets the waiting probes return, so the cancelled job can complete.
        for (int i = 0; i < RateControl.PERMITS; i++) {
            rateControl.release();
        }
        // Waits up to 20 s for the job, then idles the main looper so values posted at the end are
        // visible to the asserts.
        long end = System.currentTimeMillis() + 20000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCancelled());
        assertEquals(ScanState.PAUSED, viewModel.eventFlow.getValue());
        assertEquals(Boolean.TRUE, viewModel.interrupted.getValue());
        assertFalse((Boolean) viewModel.finishedData.getValue());
        // A progress below 254 shows the run stopped before covering every address.
        assertTrue(viewModel.progress < 254);
    }

    /**
     * Starts a full run from reset and spins until eventFlow is FINISHED, idling the main looper
     * every 10 ms so values posted by the scan are applied. It fails after 60 s.
     */
    private void scan(Map<String, CameraData> saved) throws InterruptedException {
        viewModel.reset();
        Job job = IpScanTaskKt.scanSlices(viewModel, 0x7F000001L, 254, saved, found);
        long end = System.currentTimeMillis() + 60000;
        while (viewModel.eventFlow.getValue() != ScanEvent.FINISHED) {
            assertTrue("scan did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(job.isCompleted());
        assertEquals(Boolean.TRUE, viewModel.finishedData.getValue());
    }

    /**
     * A bound, listening socket on port 8554 at ip, which the scan is expected to find. Closing it
     * through try-with-resources removes the device again.
     */
    private static ServerSocket device(String ip) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName(ip), 8554));
        return socket;
    }

    private List<String> ips() {
        List<String> ips = new ArrayList<>();
        for (CameraData device : found) {
            ips.add(device.getIpAddress());
        }
        return ips;
    }

    private CameraData byIp(String ip) {
        for (CameraData device : found) {
            if (ip.equals(device.getIpAddress())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Counts found devices with the given status. Status 1 is the one the fresh device .7 gets.
     */
    private int count(int status) {
        int n = 0;
        for (CameraData device : found) {
            n += device.getStatus() == status ? 1 : 0;
        }
        return n;
    }
}
