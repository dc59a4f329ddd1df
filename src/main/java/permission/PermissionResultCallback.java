/*
 * An activity-result callback that ignores both the granted map and kind, casts owner to
 * BluetoothFragment and re-enters its scan.
 */
package permission;

import androidx.activity.result.ActivityResultCallback;

import com.obbevex.spy.finder.fragment.BluetoothFragment;

import java.util.Map;

/**
 * Receives the answer to BluetoothFragment's permission request (kind 3) and scans if the
 * permissions are now held: startScanning(false) checks them again and does not ask a second time.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    /**
     * Must be a BluetoothFragment; any other object makes onActivityResult throw
     * ClassCastException.
     */
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        ((BluetoothFragment) this.owner).startScanning(false);
    }
}
