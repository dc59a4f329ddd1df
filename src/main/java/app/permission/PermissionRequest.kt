/*
 * Holds permission names and checks them against the context at call time. An empty array counts
 * as granted, since all over no elements is true.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** A request, posted on PermissionViewModel.permissionEvent, for the scan screen to ask for these permissions. */
class PermissionRequest(val permissions: Array<String>) {
    /** Whether every permission of the request is granted now. */
    fun isGranted(context: Context) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
