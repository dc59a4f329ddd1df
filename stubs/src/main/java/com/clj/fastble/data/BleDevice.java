/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble, not served by any registry): one device a
 * scan saw, with the members the app reads.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    /**
     * These are public fields here, while FastBle keeps them private behind getDevice, getRssi,
     * getScanRecord and getTimestampNanos.
     */
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;
    public final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }
}
