/*
 * Stand-in for FastBle's BleGattCallback (com.clj.fastble, not served by any registry). Failures
 * come as the app's own ble.exception types, which are FastBle's exceptions.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import ble.exception.BleException;

import com.clj.fastble.data.BleDevice;

public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
