/*
 * GATT error with the fixed code 101 and the GATT status it was given. toString prints that status
 * before the base code and description.
 */
package ble.exception;

public final class GattException extends BleException {

    public final int gattStatus;

    public GattException(int gattStatus) {
        super(101, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }


    @Override
    public final String toString() {

        return "GattException{" +
                "gattStatus=" + gattStatus +
                "} " + super.toString();
    }
}
