package base

/** The base of the helpers that a view model is built over (OwnNetworkUtil, see PermissionViewModel). */
open class BaseViewModel
