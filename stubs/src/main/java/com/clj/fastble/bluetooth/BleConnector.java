/*
 * Stand-in for FastBle's BleConnector (com.clj.fastble, not served by any registry): operations on
 * one connection.
 */
package com.clj.fastble.bluetooth;

import com.clj.fastble.callback.BleRssiCallback;

public class BleConnector {
    private final BleBluetooth bleBluetooth;

    BleConnector(BleBluetooth bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
    }

    public void readRemoteRssi(BleRssiCallback callback) {
        bleBluetooth.readRemoteRssi(callback);
    }
}
