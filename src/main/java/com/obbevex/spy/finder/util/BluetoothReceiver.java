/*
 * Receives Bluetooth discovery broadcasts and, for each device-found broadcast, passes the
 * discovered device and its signal strength to a two-argument callback supplied by the caller;
 * other actions lead to no callback.
 */
package com.obbevex.spy.finder.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothReceiver extends BroadcastReceiver {
    /**
     * Invoked with the BluetoothDevice first and the RSSI, boxed as an Integer, second.
     */
    private final Function2 listener;
    private String pin = "1234";

    public BluetoothReceiver(Function2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final Function2 getListener() {
        return this.listener;
    }

    public final String getPin() {
        return this.pin;
    }

    public final void setPin(String pin) {
        Intrinsics.checkNotNullParameter(pin, "<set-?>");
        this.pin = pin;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // Read before the action is checked, so for other actions this value goes unused.
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            Bundle extras = intent.getExtras();
            // If the extras or the device are null, these checks throw, so the listener never
            // receives null.
            Intrinsics.checkNotNull(extras);
            Intrinsics.checkNotNull(bluetoothDevice);
            // The RSSI is stored as a short and widened, so a stored -60 arrives as Integer -60;
            // if the key is absent, getShort yields 0.
            this.listener.invoke(bluetoothDevice, Integer.valueOf(extras.getShort(BluetoothDevice.EXTRA_RSSI)));
        } else BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action);
    }
}
