/*
 * Stand-in for FastBle's OtherException (com.clj.fastble, not served by any registry): a failure
 * with only a description. It extends the app's ble.exception.BleException, FastBle's exception
 * base, which the app keeps with its other subclasses.
 */
package com.clj.fastble.exception;

import ble.exception.BleException;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(103, description);
    }
}
