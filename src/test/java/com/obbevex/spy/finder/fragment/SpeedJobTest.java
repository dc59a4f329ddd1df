/*
 * Runs a whole speed test through the UI after AppStart.returning. The shadowed WifiManager and
 * ConnectivityManager report a connected Wi-Fi named Home, and a connectivity broadcast tells the
 * page. The test waits for the backend's server addresses, clicks go and polls until testState is
 * 3, recording each new phase and the largest gauge value. It checks the saved SpeedData against
 * the screen and waits for the Downloader and Uploader threads to end. Then it subscribes and
 * follows the history row to its detail page.
 */
package com.obbevex.spy.finder.fragment;

import static com.obbevex.spy.finder.AppStart.shown;
import static com.obbevex.spy.finder.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SpeedHistoryAdapter;

import app.databinding.SpeedBinding;
import app.databinding.SpeedDetailBinding;
import app.databinding.SpeedItemBinding;

import backend.Backend;

import com.obbevex.spy.finder.AppStart;
import com.obbevex.spy.finder.data.SpeedData;
import com.obbevex.spy.finder.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The speed test as a user runs it from the app's start: the speed tab opens on a Wi-Fi network,
 * the start tap pings, downloads and uploads against the stand-in servers while the figures and
 * the gauge move; the result is then in the history (the page's history button), whose row opens
 * its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedJobTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Advances the paused main looper's clock by millis, running every task due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Counts the receivers registered on the application for CONNECTIVITY_ACTION, using
     * Robolectric's shadow of the application.
     */
    private static int networkReceivers(MainActivity main) {
        return shadowOf(main.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size();
    }

    /**
     * Scans every live JVM thread for one named Downloader or Uploader; true while either still
     * runs.
     */
    private static boolean transferring() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && (thread.getName().equals("Downloader") || thread.getName().equals("Uploader"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void testRunsAndItsResultOpensFromTheHistory() throws Exception {
        MainActivity main = AppStart.returning();
        // Taken before the speed tab registers its own receiver, so it can be compared once that
        // page's view is gone.
        int receivers = networkReceivers(main);
        tap(main.mBinding.speedTab);
        SpeedFragment speed = (SpeedFragment) shown(main);
        SpeedBinding binding = (SpeedBinding) speed.mBinding;

        // The device joins a Wi-Fi network: the screen names it.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Home");
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        shadowOf(speed.connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast makes the page read the network state just set and show the network's
        // name.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        // The servers' addresses come from the backend as the tab opens.
        long deadline = System.currentTimeMillis() + 20000;
        while (speed.pingUrl.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle(50);
        }
        // The ping address is the backend's URL with the page's pingPath appended.
        assertEquals(Backend.start().getUrl() + "/ping", speed.pingUrl + speed.pingPath);
        assertEquals("Wi-Fi: Home", text(binding.networkText));

        // The phases in order: idle, ping and download, upload, saved.
        List<Integer> phases = new ArrayList<>();
        // A phase is recorded only when it differs from the last recorded one, so repeats
        // collapse: 0, 1, 1, 2 becomes 0, 1, 2. observeForever delivers the current value at once,
        // which supplies the leading 0.
        speed.testState.observeForever(phase -> {
            if (phases.isEmpty() || !phases.get(phases.size() - 1).equals(phase)) {
                phases.add(phase);
            }
        });
        binding.goButton.performClick();
        float gauge = 0;
        deadline = System.currentTimeMillis() + 40000;
        // Polls for up to 40 s until phase 3. The gauge's largest value is kept because only its
        // having moved above 0 is checked.
        while (!Integer.valueOf(3).equals(speed.testState.getValue()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            idle(100);
            gauge = Math.max(gauge, binding.dashboard.progress);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3), phases);
        // The gauge moved above 0 at some point during the run.
        assertTrue(gauge > 0);
        List<SpeedData> history = speed.getPreferenceUtil().getSpeedHistory();
        assertEquals(1, history.size());
        SpeedData result = history.get(0);
        assertTrue(result.getDown() > 0 && result.getUpload() > 0);
        // The saved ping has two decimals followed by ms, for example 12.34ms.
        assertTrue(result.getPing().matches("\\d+\\.\\d\\dms"));
        assertEquals("Home", result.getName());
        assertEquals(result.getPing(), text(binding.pingText));
        // The screen's download and upload figures are the saved values' string forms.
        assertEquals(String.valueOf(result.getDown()), text(binding.downloadText));
        assertEquals(String.valueOf(result.getUpload()), text(binding.uploadText));
        // Each phase's transfer ends with it.
        deadline = System.currentTimeMillis() + 5000;
        // The transfer threads must stop within 5 s of the run reaching phase 3.
        while (transferring() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse(transferring());

        // The history is for subscribers: the store's answer (here the test's own) makes one.
        AppStart.subscribe(speed.googleUtil.getValue());
        tap(binding.historyButton);
        RecyclerView list = ((SpeedHistoryFragment) shown(main)).binding.historyList;
        // The history shows one row, the run just saved.
        assertEquals(1, list.getChildCount());
        // The speed page's view is gone, and with it its network receiver.
        assertEquals(receivers, networkReceivers(main));
        // The list's first child is cast to SpeedHistoryAdapter.Holder to reach its
        // SpeedItemBinding.
        SpeedItemBinding row = (SpeedItemBinding) ((SpeedHistoryAdapter.Holder) list.getChildViewHolder(list.getChildAt(0))).binding;
        assertEquals(result.getDown() + " Mbps", text(row.downloadText));
        // Tapping the row opens that result's detail page.
        tap(row.container);

        SpeedDetailBinding detail = (SpeedDetailBinding) ((SpeedDetailFragment) shown(main)).mBinding;
        // On the detail page, unitText carries the network, speedText the download, maxText the
        // upload and avgText the ping.
        assertEquals("Wi-Fi: Home", text(detail.unitText));
        assertEquals(result.getDown() + " Mbps", text(detail.speedText));
        assertEquals(result.getUpload() + " Mbps", text(detail.maxText));
        assertEquals(result.getPing(), text(detail.avgText));
    }
}
