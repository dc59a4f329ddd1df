/*
 * Stand-in for FastBle's BleBluetooth (com.clj.fastble, not served by any registry): one GATT
 * connection, opened with retries and a timeout, and its RSSI reads. Callbacks run on the main
 * thread; failures come as the app's ble.exception types.
 */
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import ble.exception.BleException;
import ble.exception.ConnectException;
import ble.exception.GattException;
import ble.exception.TimeoutException;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;

public class BleBluetooth extends BluetoothGattCallback {
    final BleDevice bleDevice;
    private final Context context;
    private final Handler handler;
    private final MultipleBluetoothController controller;
    private final long operateTimeout;
    private BleGattCallback callback;
    private boolean autoConnect;
    private int retriesLeft;
    private long retryInterval;
    private long connectOverTime;
    private BluetoothGatt gatt;
    private boolean connected;
    private boolean activeDisconnect;
    private BleRssiCallback rssiCallback;
    private final Runnable connectTimeout = () -> {
        BluetoothGatt timedOut = gatt;
        gatt = null;
        timedOut.disconnect();
        timedOut.close();
        connectFailed(new TimeoutException());
    };
    private final Runnable rssiTimeout = () -> rssiRead(0, new TimeoutException());

    public BleBluetooth(Context context, Handler handler, MultipleBluetoothController controller, BleDevice bleDevice, long operateTimeout) {
        this.context = context;
        this.handler = handler;
        this.controller = controller;
        this.bleDevice = bleDevice;
        this.operateTimeout = operateTimeout;
    }

    public void connect(BleGattCallback callback, boolean autoConnect, int retries, long retryInterval, long connectOverTime) {
        this.callback = callback;
        this.autoConnect = autoConnect;
        this.retriesLeft = retries;
        this.retryInterval = retryInterval;
        this.connectOverTime = connectOverTime;
        callback.onStartConnect();
        open();
    }

    public void disconnect() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public BleConnector newBleConnector() {
        return new BleConnector(this);
    }

    private void open() {
        gatt = bleDevice.device.connectGatt(context, autoConnect, this, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            connectFailed(new OtherException("Bluetooth is not available"));
            return;
        }
        handler.postDelayed(connectTimeout, connectOverTime);
    }

    private void connectFailed(BleException exception) {
        if (retriesLeft-- > 0) {
            handler.postDelayed(this::open, retryInterval);
        } else {
            callback.onConnectFail(bleDevice, exception);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt changed, int status, int newState) {
        handler.post(() -> {
            if (changed != gatt) {
                return; // an attempt that timed out
            }
            handler.removeCallbacks(connectTimeout);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                controller.add(this);
                // Success is reported as soon as the link is up, unlike FastBle, which first runs
                // service discovery and reports a failure if discovery fails.
                callback.onConnectSuccess(bleDevice, changed, status);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                changed.close();
                gatt = null;
                if (connected) {
                    connected = false;
                    controller.remove(this);
                    callback.onDisConnected(activeDisconnect, bleDevice, changed, status);
                } else {
                    ConnectException exception = new ConnectException(101, "Connect Exception Occurred! ");
                    exception.gattStatus = status;
                    exception.bluetoothGatt = changed;
                    connectFailed(exception);
                }
            }
        });
    }

    void readRemoteRssi(BleRssiCallback callback) {
        rssiCallback = callback;
        handler.postDelayed(rssiTimeout, operateTimeout);
        if (gatt == null || !gatt.readRemoteRssi()) {
            rssiRead(0, new OtherException("readRemoteRssi failed"));
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt read, int rssi, int status) {
        handler.post(() -> rssiRead(rssi, status == BluetoothGatt.GATT_SUCCESS ? null : new GattException(status)));
    }

    private void rssiRead(int rssi, BleException exception) {
        handler.removeCallbacks(rssiTimeout);
        BleRssiCallback pending = rssiCallback;
        rssiCallback = null;
        if (pending == null) {
            return;
        }
        if (exception == null) {
            pending.onRssiSuccess(rssi);
        } else {
            pending.onRssiFailure(exception);
        }
    }
}
