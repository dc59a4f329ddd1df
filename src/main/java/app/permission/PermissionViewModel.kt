/*
 * Shared view-model state: two LiveData channels that screens observe, and two flags, both
 * starting false, that BaseFragment reads together to decide whether to silence the children's
 * accessibility events.
 */
package app.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import base.UiEvent

/**
 * The one view-model base (HomeViewModel, ScanViewModel): the UI events a model posts, and the
 * permission request and state that the scan screen uses. It takes the helper the model is built
 * over (HomeViewModel's OwnNetworkUtil; none for ScanViewModel), which nothing reads back.
 */
open class PermissionViewModel(repository: BaseViewModel?) : ViewModel() {
    @JvmField
    val uiEvents = MutableLiveData<UiEvent>()
    @JvmField
    val permissionEvent = MutableLiveData<PermissionRequest>()
    var permissionRequested = false
    var needPermission = false
}
