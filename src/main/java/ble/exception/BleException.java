/*
 * Base of the BLE errors: a numeric code and a description, both fixed at construction, with
 * toString printing both. It is Serializable, not a Throwable.
 */
package ble.exception;

import java.io.Serializable;

public abstract class BleException implements Serializable {

    public final int code;

    public final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }



    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
