/*
 * Stand-in for FastBle's BleRssiCallback (com.clj.fastble, not served by any registry). Failures
 * come as the app's own ble.exception types.
 */
package com.clj.fastble.callback;

import ble.exception.BleException;

public abstract class BleRssiCallback {
    public abstract void onRssiSuccess(int rssi);

    public abstract void onRssiFailure(BleException exception);
}
