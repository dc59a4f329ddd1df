package com.obbevex.spy.finder.fragment;

import static com.obbevex.spy.finder.AppStart.shown;
import static com.obbevex.spy.finder.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import adapter.CameraResultAdapter;
import adapter.CameraHistoryAdapter;

import app.databinding.CameraDetailBinding;
import app.databinding.CameraHistoryBinding;
import app.databinding.CameraItemBinding;
import app.databinding.ScanBinding;
import app.databinding.ToolMenuBinding;
import app.detector.CustomDialogFragment;

import com.obbevex.spy.finder.AppStart;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * The camera scan as a user goes through it from the app's start, on the Wi-Fi network the start
 * gives (this machine's loopback): a device serving RTSP at 127.0.0.7 is found, opened and
 * removed, and the scan shows in the camera history (the tools page's icon) without it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    /**
     * Assigned at the start of the test; layout reads its window, so it must be set before the
     * first layout call.
     */
    private MainActivity main;

    /**
     * Runs after every test, pass or fail, so no global Koin context is left behind for the next
     * test's application.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void scanFindsOpensRemovesAndKeepsTheScan() throws Exception {
        // Try-with-resources keeps the listener bound for the whole walk through the pages and
        // closes it even when an assertion fails.
        try (ServerSocket camera = new ServerSocket()) {
            // The listening port is what the scan detects; the detail page later titles the device
            // "RTSP 8554" from this port.
            camera.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.7"), 8554));
            main = AppStart.returning();
            CameraFragment scan = (CameraFragment) shown(main);
            // The result list is for subscribers: the store's answer (here the test's own) makes one.
            AppStart.subscribe((GoogleUtil) scan.googleUtil.getValue());

            // Every value posted to progressData is kept, so once the loop ends the test can check
            // that 100 was among them.
            List<Object> progress = Collections.synchronizedList(new ArrayList<>());
            scan.getViewModel().progressData.observeForever(progress::add);
            ((ScanBinding) scan.binding).scanButton.performClick();
            // Sixty seconds of wall time for the scan: each pass runs the queued main-looper work
            // (results, navigation), then sleeps 20 ms so background work can advance; the
            // assertion fails the test once the budget is spent.
            long end = System.currentTimeMillis() + 60000;
            while (main.navController.getCurrentDestination().getId() != R.id.cameraResultFragment) {
                assertTrue("the scan did not finish", System.currentTimeMillis() < end);
                idle();
                Thread.sleep(20);
            }
            // Reaching the result page is not enough: the progress must also have reported
            // completion.
            assertTrue(progress.contains(100));

            CameraResultFragment results = (CameraResultFragment) shown(main);
            // The row is looked up by address, because the test does not fix where the device
            // lands among whatever else the scan finds.
            int row = indexOf(results.adapter.items, "127.0.0.7");
            // RecyclerView creates view holders only during a layout pass; without it
            // findViewHolderForAdapterPosition would return null here.
            layout();
            CameraResultAdapter.Holder<CameraItemBinding> holder = (CameraResultAdapter.Holder<CameraItemBinding>) results.binding.recyclerView.findViewHolderForAdapterPosition(row);
            tap(holder.binding.container);
            CameraDetailFragment detail = (CameraDetailFragment) shown(main);
            CameraDetailBinding detailBinding = (CameraDetailBinding) detail.binding;
            assertEquals("127.0.0.7", detailBinding.ipAddressText.getText().toString());
            assertEquals("RTSP 8554", detailBinding.titleText.getText().toString());

            tap(detailBinding.fourthInfoRow);
            // The removal confirmation is a dialog fragment added to the detail page's parent
            // fragment manager under the tag "remove".
            CustomDialogFragment dialog = (CustomDialogFragment) detail.getParentFragmentManager().findFragmentByTag("remove");
            tap(dialog.binding.txtDelete);
            // Removal sets status 2 in two places, the page's live data and the preference map
            // keyed by IP, and both are checked.
            assertEquals(2, ((CameraData) detail.cameraLiveData.getValue()).getStatus().intValue());
            assertEquals(2, detail.getPreferenceUtil().getStatusMap().get("127.0.0.7").getStatus().intValue());

            // The tools tab, then its icon: the saved scans.
            tap(main.mBinding.toolsTab);
            tap(((ToolMenuBinding) ((ToolFragment) shown(main)).binding).historyIcon);
            CameraHistoryFragment history = (CameraHistoryFragment) shown(main);
            // The history holds exactly one scan, the one just run.
            assertEquals(1, history.adapter.getItemCount());
            CameraHistoryData saved = (CameraHistoryData) history.adapter.items.get(0);
            // The gateway saved with the scan is the loopback address that the start's network
            // reports.
            assertEquals("127.0.0.1", saved.getGateway());
            // -1 from indexOf means the removed device is no longer in the saved scan's list.
            assertEquals(-1, indexOf(saved.getList(), "127.0.0.7"));
            layout();
            // A second layout pass is needed so the history list has a holder bound at position 0
            // before its row is tapped.
            tap(((CameraHistoryAdapter.Holder<CameraHistoryBinding>) history.mBinding.recyclerView.findViewHolderForAdapterPosition(0)).binding.rootLayout);
            // Opening a saved scan shows a result page with one row per device in that scan's
            // list.
            assertEquals(saved.getList().size(), ((CameraResultFragment) shown(main)).adapter.getItemCount());
        }
    }

    /**
     * Runs every task already queued on the paused main looper, without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 pixels, then idles. The
     * RecyclerViews then bind holders for their visible rows.
     */
    private void layout() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * Returns the first position whose CameraData IP equals ip, or -1 when none does, as after a
     * removal. Every element is cast to CameraData, so a list holding anything else throws
     * ClassCastException.
     */
    private static int indexOf(List<?> devices, String ip) {
        for (int i = 0; i < devices.size(); i++) {
            if (ip.equals(((CameraData) devices.get(i)).getIpAddress())) {
                return i;
            }
        }
        return -1;
    }
}
