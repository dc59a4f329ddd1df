/*
 * Timeout error: code 0x64 (100) with a default message, or code 102 with a caller's message.
 */
package ble.exception;

public final class TimeoutException extends BleException {

    public TimeoutException() {
        super(0x0064, "Timeout Exception Occurred!");
    }

    public TimeoutException(String description) {
        super(102, description);
    }
}
