/*
 * Stand-in for FastBle's BleScanCallback (com.clj.fastble, not served by any registry). BleManager
 * calls these on the main thread: onLeScan for each advertisement, onScanning the first time a
 * device is seen, and onScanFinished, with the devices seen, when the scan ends for any reason.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /**
     * Abstract here, while FastBle gives onLeScan an empty default body, so overriding it is
     * optional there.
     */
    public abstract void onLeScan(BleDevice bleDevice);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
