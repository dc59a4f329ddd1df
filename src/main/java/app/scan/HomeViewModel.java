/*
 * Home-screen model that starts its work as coroutines in its own viewModelScope, so that work is
 * cancelled when the model is cleared. refresh first announces a UI action and then fetches on the
 * IO dispatcher through NetworkUrlFetch, which receives the callback. initialize hands the
 * activity and callback to GoogleInitTask.
 */
package app.scan;

import actions.UiAction;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import app.events.SingleLiveEvent;

import base.GuardedBlock;
import app.permission.PermissionViewModel;
import base.UiEvent;

import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.OwnNetworkUtil;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends PermissionViewModel {
    public final GoogleUtil googleUtil;
    public final OwnNetworkUtil networkUtil;



    public HomeViewModel(GoogleUtil googleUtil, OwnNetworkUtil myNetworkUtil) {
        // The network util goes to PermissionViewModel as well as being kept in networkUtil.
        super(myNetworkUtil);
        Intrinsics.checkNotNullParameter(googleUtil, "googleUtil");
        Intrinsics.checkNotNullParameter(myNetworkUtil, "myNetworkUtil");
        this.googleUtil = googleUtil;
        this.networkUtil = myNetworkUtil;
        new SingleLiveEvent();
    }

    public final void refresh(Function1 callback) {
        NetworkUrlFetch fetch = new NetworkUrlFetch(this, callback);
        UiAction action = new UiAction();
        UiEvent event = new UiEvent(action);
        // postValue lets refresh be called off the main thread, and the event is queued before the
        // fetch is launched.
        uiEvents.postValue(event);
        // NetworkUrlFetch is wrapped in GuardedBlock and runs on Dispatchers.IO, so blocking
        // network calls stay off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GuardedBlock(fetch));
    }

    /**
     * Starts GoogleInitTask in this model's scope: 100 ms later the billing client is set up for
     * the activity, and callback runs when it is.
     */
    public final void initialize(Activity activity, Function0 callback) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleInitTask(this, activity, callback));
    }
}
