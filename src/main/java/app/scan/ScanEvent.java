/*
 * Holds a single shared FINISHED instance, so a finished run can be recognised by identity.
 */
package app.scan;

/**
 * Base of the scan states that ScanViewModel.eventFlow carries. ScanState holds the idle, scanning
 * and paused states; the one a finished run posts is here.
 */
public class ScanEvent {
    public static final ScanState FINISHED = new ScanState();
}
