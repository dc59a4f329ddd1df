/*
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by any registry): a BLE scan with
 * a timeout and service filter on Android's BluetoothLeScanner, GATT connections with retries and a
 * timeout, and RSSI reads, with only the members the app calls. Callbacks run on the main thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.bluetooth.MultipleBluetoothController;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "BleManager";
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultipleBluetoothController multipleBluetoothController = new MultipleBluetoothController();
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000L;
    private int operateTimeout = 5000;
    private Scan scan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return multipleBluetoothController;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /** A failed connect is tried again count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int time) {
        operateTimeout = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** Starts a scan by the scan rules, ending any running one first; it always ends in onScanFinished. */
    public void scan(BleScanCallback callback) {
        // Unlike FastBle, which refuses a second scan while one is running and reports
        // onScanStarted(false), this ends the running scan first, so that scan's callback gets
        // onScanFinished.
        cancelScan();
        BluetoothLeScanner scanner = bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                ? bluetoothAdapter.getBluetoothLeScanner() : null;
        Scan started = new Scan(callback, scanner);
        if (scanner == null) {
            log("scan: Bluetooth is off");
            callback.onScanStarted(false);
            // FastBle reports only onScanStarted(false) when Bluetooth is off and never calls
            // onScanFinished; this stub calls both.
            callback.onScanFinished(new ArrayList<>());
            return;
        }
        // No filter is a null list: an empty one would let nothing through.
        List<ScanFilter> filters = null;
        UUID[] uuids = scanRuleConfig.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            filters = new ArrayList<>();
            for (UUID uuid : uuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scan = started;
        // FastBle scans through BluetoothAdapter.startLeScan with the service UUIDs; this stub
        // uses BluetoothLeScanner with ScanFilters instead.
        scanner.startScan(filters, new ScanSettings.Builder().build(), started);
        if (scanRuleConfig.getScanTimeOut() > 0) {
            handler.postDelayed(started.timeout, scanRuleConfig.getScanTimeOut());
        }
        log("scan started");
        callback.onScanStarted(true);
    }

    public void cancelScan() {
        if (scan != null) {
            scan.finish();
        }
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        log("connect " + bleDevice.getMac());
        // FastBle's connect returns the BluetoothGatt, and it first fails through onConnectFail
        // when Bluetooth is off or the device is missing; this one returns nothing and opens GATT
        // regardless.
        new BleBluetooth(context, handler, multipleBluetoothController, bleDevice, operateTimeout)
                .connect(callback, scanRuleConfig.isAutoConnect(), reConnectCount, reConnectInterval, connectOverTime);
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = multipleBluetoothController.getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            log("disconnect " + bleDevice.getMac());
            bleBluetooth.disconnect();
        }
    }

    private void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }

    /** One running scan; results are handed on on the main thread, one list entry per address. */
    private final class Scan extends ScanCallback {
        final BleScanCallback callback;
        final BluetoothLeScanner scanner;
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        final Runnable timeout = this::finish;
        boolean finished;

        Scan(BleScanCallback callback, BluetoothLeScanner scanner) {
            this.callback = callback;
            this.scanner = scanner;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                if (finished) {
                    return;
                }
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
                callback.onLeScan(bleDevice);
                if (!found.containsKey(bleDevice.getMac())) {
                    found.put(bleDevice.getMac(), bleDevice);
                    callback.onScanning(bleDevice);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed: " + errorCode);
            handler.post(this::finish);
        }

        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            handler.removeCallbacks(timeout);
            if (scan == this) {
                scan = null;
            }
            // The scanner refuses any call once Bluetooth is off; the scan has stopped then anyway.
            if (bluetoothAdapter.isEnabled()) {
                scanner.stopScan(this);
            }
            log("scan finished: " + found.size() + " devices");
            callback.onScanFinished(new ArrayList<>(found.values()));
        }
    }
}
