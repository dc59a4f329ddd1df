package app.permission

/** A request, posted on PermissionViewModel.permissionEvent, for the scan screen to ask for these permissions. */
class PermissionRequest(val permissions: Array<String>)
