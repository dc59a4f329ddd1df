/*
 * Three ScanEvent singletons, told apart only by identity, naming the scan screen's states.
 */
package app.scan;

public final class ScanState extends ScanEvent {
    public static final ScanState SCANNING = new ScanState();
    public static final ScanState PAUSED = new ScanState();
    public static final ScanState IDLE = new ScanState();
}
