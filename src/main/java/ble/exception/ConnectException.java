/*
 * BLE connection error that also carries a GATT status and the BluetoothGatt involved. Both are
 * public fields, left unset by the constructor, and toString prints them before the base code and
 * description.
 */
package ble.exception;

import android.bluetooth.BluetoothGatt;

public final class ConnectException extends BleException {

    public int gattStatus;
    public BluetoothGatt bluetoothGatt;

    public ConnectException(int code, String description) {
        super(code, description);
    }


    @Override
    public final String toString() {

        return "ConnectException{" +
                "gattStatus=" + gattStatus +
                ", bluetoothGatt=" + bluetoothGatt +
                "} " + super.toString();
    }
}
