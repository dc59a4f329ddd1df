/*
 * Opens the Bluetooth screen as a user does (returning start, tools tab, its Bluetooth item) and
 * runs scans against Robolectric's Bluetooth shadows. Devices arrive both as ACTION_FOUND
 * broadcasts and as BLE scan results, and permissions are granted through the activity's request.
 * A subscriber answer from the store lets the scan's end open the list. The second test covers the
 * Bluetooth-off path, and Koin is stopped after each test.
 */
package com.obbevex.spy.finder.fragment;

import static com.obbevex.spy.finder.AppStart.shown;
import static com.obbevex.spy.finder.AppStart.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BlueDeviceBinding;
import app.databinding.BluetoothBinding;
import app.databinding.ToolMenuBinding;

import com.obbevex.spy.finder.AppStart;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.koin.core.context.GlobalContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The Bluetooth screen, as a user opens it from the app's start (the tools tab's first item), on
 * the devices Robolectric's Bluetooth reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothFragmentTest {
    /**
     * The three permissions the screen requests, in the order it asks for them. The same array
     * both grants them and answers the request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
    private Application app;
    private BluetoothAdapter adapter;
    private MainActivity main;

    @Before
    public void openBluetoothScreen() throws IOException {
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // The tools tab, then its first item.
        main = AppStart.returning();
        tap(main.mBinding.toolsTab);
        // ToolFragment's binding is cast to ToolMenuBinding to reach its bluetoothItem.
        tap(((ToolMenuBinding) ((ToolFragment) shown(main)).binding).bluetoothItem);
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives the test's Application; the next one starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    private BluetoothFragment screen() {
        return (BluetoothFragment) shown(main);
    }

    /**
     * Builds a shadow-backed remote device with a name and a class. BluetoothClass has no public
     * constructor, so it is built by reflection from the raw class int.
     */
    private BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    private void found(BluetoothDevice device, short rssi) {
        // Delivers a discovery result as Android does, with the RSSI as a short extra, to whatever
        // receivers the screen registered.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, rssi));
    }

    @Test
    public void scanShowsEachDeviceOnceOnTheRadarThenListsThemStrongestFirst() throws Exception {
        // The adapter is enabled and two BLE results are queued before the scan: Tag at -55 and
        // Phone at -80.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tag = device("00:11:22:33:44:55", "Tag", BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET);
        BluetoothDevice phone = device("66:77:88:99:AA:BB", "Phone", BluetoothClass.Device.PHONE_SMART);
        BluetoothDevice laptop = device("CC:DD:EE:FF:00:11", "Laptop", BluetoothClass.Device.COMPUTER_LAPTOP);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(tag, null, -55, 1L));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(phone, null, -80, 2L));
        BluetoothBinding binding = (BluetoothBinding) screen().mBinding;
        assertEquals("Tap to scan", binding.statusText.getText().toString());

        // The tap asks for the permissions; once granted, discovery and the BLE scan run.
        binding.statusText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(app).grantPermissions(PERMISSIONS);
        main.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{0, 0, 0});
        // Discovery must already be running once the result is delivered.
        assertTrue(adapter.isDiscovering());
        // Discovery also reports Tag, at -58, but Tag must appear once and keep -55 from its BLE
        // result. Laptop comes only from discovery.
        found(laptop, (short) -70);
        found(tag, (short) -58);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> listed = new ArrayList<>();
        for (BlueData data : (List<BlueData>) screen().devices.getValue()) {
            listed.add(data.getName() + " " + data.getRssi());
        }
        // Strongest first, as BlueDataComparator orders by RSSI: -55, -70, -80.
        assertEquals("[Tag -55, Laptop -70, Phone -80]", listed.toString());
        // headerFrame holds one child per distinct device.
        assertEquals(3, binding.headerFrame.getChildCount());
        assertEquals("Scanning…", binding.statusText.getText().toString());

        // The store's answer for a subscriber; at the scan's end the list opens with the devices.
        AppStart.subscribe((GoogleUtil) screen().lazyState.getValue());
        // Ten simulated seconds let the scan run out and stop discovery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(adapter.isDiscovering());
        assertEquals(R.id.bluetoothListFragment, main.navController.getCurrentDestination().getId());
        // The scan screen's view is gone, and with it its device-found receiver.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_FOUND)).isEmpty());

        RecyclerView rows = ((BluetoothListFragment) shown(main)).mBinding.recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            BlueDeviceBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            shown.add(row.nameView.getText() + " " + row.rssiView.getText() + " " + row.distanceView.getText());
        }
        // Rows keep the sorted order; each shows its RSSI and a distance in metres that grows as
        // the signal weakens.
        assertEquals("[Tag RSSI: -55 0.69m, Laptop RSSI: -70 2.75m, Phone RSSI: -80 6.92m]", shown.toString());
    }

    @Test
    public void withBluetoothOffTheUserIsToldAndNothingScans() {
        shadowOf(adapter).setEnabled(false);
        // The permissions are already granted, so the tap goes straight to the adapter check and
        // stops there.
        shadowOf(app).grantPermissions(PERMISSIONS);
        BluetoothBinding binding = (BluetoothBinding) screen().mBinding;

        binding.statusText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast is the only effect. Discovery never starts, the status stays at its idle
        // prompt and toggleIcon stays hidden.
        assertEquals("Please turn on Bluetooth first", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.isDiscovering());
        assertEquals("Tap to scan", binding.statusText.getText().toString());
        assertEquals(View.GONE, binding.toggleIcon.getVisibility());
    }
}
