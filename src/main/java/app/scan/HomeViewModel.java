package app.scan;

import actions.UiAction;

import androidx.lifecycle.N_2;

import app.events.SingleLiveEvent;

import base.GuardedBlock;
import base.PermissionViewModel;
import base.UiEvent;

import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.OwnNetworkUtil;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

import functions.Function1;

import runtime.Intrinsics;

public final class HomeViewModel extends PermissionViewModel {
    public final GoogleUtil googleUtil;
    public final OwnNetworkUtil networkUtil;



    public HomeViewModel(GoogleUtil googleUtil, OwnNetworkUtil myNetworkUtil) {
        super(myNetworkUtil);
        Intrinsics.checkNotNullParameter("googleUtil", googleUtil);
        Intrinsics.checkNotNullParameter("myNetworkUtil", myNetworkUtil);
        this.googleUtil = googleUtil;
        this.networkUtil = myNetworkUtil;
        new SingleLiveEvent();
    }

    public final void refresh(Function1 function1) {
        NetworkUrlFetch fetch = new NetworkUrlFetch(this, function1, null);
        UiAction action = new UiAction();
        UiEvent event = new UiEvent(action);
        uiEvents.g(event);
        // Posts a UiEvent wrapping a fresh UiAction before the fetch is launched, so observers get
        // it first. NetworkUrlFetch then runs with the callback on the background dispatcher,
        // inside a GuardedBlock.
        CoroutineBuilders.launch(N_2.h(this), CoroutineDispatchers.background, new GuardedBlock(fetch, null), 2);
    }
}
