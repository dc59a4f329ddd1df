package com.obbevex.spy.finder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** The BLE scan, run as BluetoothFragment runs it, on devices that Robolectric's scanner reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothSearchUtilTest {
    @Test
    public void scanReportsEachDeviceOnceThenFinishesAfterItsTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tag = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(tag).setName("Tag");
        BluetoothDevice camera = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(camera).setName("Camera");
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(tag, null, -55, 1L));
        scanner.addScanResult(new ScanResult(camera, null, -80, 2L));
        scanner.addScanResult(new ScanResult(tag, null, -60, 3L));

        BluetoothSearchUtil searchUtil = new BluetoothSearchUtil(app);
        searchUtil.initScan();
        assertTrue(searchUtil.isBluetoothEnabled());
        searchUtil.stop();
        List<BleDevice> found = new ArrayList<>();
        boolean[] finished = {false};
        searchUtil.startScan(device -> { found.add(device); return Unit.INSTANCE; }, () -> { finished[0] = true; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, found.size());
        List<String> seen = new ArrayList<>();
        for (BleDevice device : found) {
            seen.add(device.device.getName() + " " + device.getMac() + " " + device.rssi);
        }
        assertTrue(seen.toString(), seen.contains("Camera 66:77:88:99:AA:BB -80"));
        assertTrue(seen.toString(), seen.contains("Tag 00:11:22:33:44:55 -55") || seen.contains("Tag 00:11:22:33:44:55 -60"));
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(finished[0]);
        assertTrue(scanner.getActiveScans().isEmpty());
    }
}
