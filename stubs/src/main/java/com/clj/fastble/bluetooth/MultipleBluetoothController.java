/*
 * Stand-in for FastBle's MultipleBluetoothController (com.clj.fastble, not served by any
 * registry): the connected devices, by address.
 */
package com.clj.fastble.bluetooth;

import com.clj.fastble.data.BleDevice;

import java.util.HashMap;
import java.util.Map;

public class MultipleBluetoothController {
    /**
     * Keyed by address with no cap, unlike FastBle, which keeps connections in an LRU map limited
     * to its maximum connect count.
     */
    private final Map<String, BleBluetooth> connected = new HashMap<>();

    /** The connection to this device, or null when it is not connected. */
    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return connected.get(bleDevice.getMac());
    }

    void add(BleBluetooth bleBluetooth) {
        connected.put(bleBluetooth.bleDevice.getMac(), bleBluetooth);
    }

    void remove(BleBluetooth bleBluetooth) {
        connected.remove(bleBluetooth.bleDevice.getMac());
    }
}
