package com.obbevex.spy.finder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import adapter.CameraClickAction;
import adapter.HistoryAdapter;

import app.databinding.CameraDetailBinding;
import app.databinding.CameraItemBinding;
import app.databinding.ScanBinding;
import app.detector.CustomDialogFragment;
import app.detector.ServiceLocator;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera scan as a user goes through it, on a Wi-Fi network that the system reports at this
 * machine's loopback address: a device serving RTSP at 127.0.0.7 is found, opened and removed, and
 * the scan shows in the camera history without it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    private FragmentActivity activity;
    private NavHostFragment host;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void scanFindsOpensRemovesAndKeepsTheScan() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcpInfo = new DhcpInfo();
        // 127.0.0.1 for the phone and its gateway; DhcpInfo keeps the first octet lowest.
        dhcpInfo.ipAddress = 0x0100007F;
        dhcpInfo.gateway = 0x0100007F;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcpInfo);
        try (ServerSocket camera = new ServerSocket()) {
            camera.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.7"), 8554));
            activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            subscribe();
            host = NavHostFragment.create(R.xml.nav_graph);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
            NavController navController = host.getNavController();

            CameraFragment scan = (CameraFragment) current();
            List<Object> progress = Collections.synchronizedList(new ArrayList<>());
            scan.getViewModel().progressData.observeForever(progress::add);
            ((ScanBinding) scan.binding).scanButton.performClick();
            long end = System.currentTimeMillis() + 60000;
            while (navController.getCurrentDestination().getId() != R.id.cameraResultFragment) {
                assertTrue("the scan did not finish", System.currentTimeMillis() < end);
                idle();
                Thread.sleep(20);
            }
            assertTrue(progress.contains(100));

            CameraResultFragment results = (CameraResultFragment) current();
            int row = indexOf(results.adapter.items, "127.0.0.7");
            layout();
            CameraClickAction.Holder holder = (CameraClickAction.Holder) results.binding.recyclerView.findViewHolderForAdapterPosition(row);
            holder.binding.container.performClick();
            idle();
            CameraDetailFragment detail = (CameraDetailFragment) current();
            CameraDetailBinding detailBinding = (CameraDetailBinding) detail.binding;
            assertEquals("127.0.0.7", detailBinding.ipAddressText.getText().toString());
            assertEquals("RTSP 8554", detailBinding.titleText.getText().toString());

            detailBinding.fourthInfoRow.performClick();
            idle();
            CustomDialogFragment dialog = (CustomDialogFragment) detail.getParentFragmentManager().findFragmentByTag("remove");
            dialog.binding.txtDelete.performClick();
            idle();
            assertEquals(2, ((CameraData) detail.cameraLiveData.getValue()).getStatus().intValue());
            assertEquals(2, detail.getPreferenceUtil().getStatusMap().get("127.0.0.7").getStatus().intValue());

            // The tools page's history entry.
            navController.navigate(R.id.allHiddenCamHelp);
            idle();
            CameraHistoryFragment history = (CameraHistoryFragment) current();
            assertEquals(1, history.adapter.getItemCount());
            CameraHistoryData saved = (CameraHistoryData) history.adapter.items.get(0);
            assertEquals("127.0.0.1", saved.getGetway());
            assertEquals(-1, indexOf(saved.getList(), "127.0.0.7"));
            layout();
            ((HistoryAdapter.Holder) history.mBinding.recyclerView.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
            idle();
            assertEquals(saved.getList().size(), ((CameraResultFragment) current()).adapter.getItemCount());
        }
    }

    /** A purchase of the app's subscription, as the store would report it. */
    private void subscribe() throws Exception {
        GoogleUtil googleUtil = (GoogleUtil) new ServiceLocator(activity, 0).invoke();
        Purchase purchase = new Purchase("{\"productId\":\"" + googleUtil.getSubId() + "\",\"purchaseState\":0}", "");
        GoogleUtil.checkSubCallback(googleUtil, () -> Unit.INSTANCE, BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        assertTrue(googleUtil.isHaveSub());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static int indexOf(List<?> devices, String ip) {
        for (int i = 0; i < devices.size(); i++) {
            if (ip.equals(((CameraData) devices.get(i)).getIpAddress())) {
                return i;
            }
        }
        return -1;
    }
}
