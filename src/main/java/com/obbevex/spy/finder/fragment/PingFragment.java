package com.obbevex.spy.finder.fragment;

import adapter.PingClickAction;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.databinding.PingFragmentBinding;
import app.databinding.PingFragmentBinding2;

import app.detector.ScanFragment;

import app.dispatch.DispatchLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;

import androidx.core.os.BundleKt;

import views.ContextDrawables;

/**
 * Lists saved ping targets. The adapter is created in v, so B can only run after v has.
 */
public final class PingFragment extends ScanFragment {
    public PingClickAction adapter;
    public PingFragmentBinding binding;
    public final MutableLiveData<String> pingState = new MutableLiveData<>();

    /**
     * Reloads the adapter from getPreferenceUtil().getPing(). If v has not assigned the adapter,
     * throwUninitialized is reached, and the throw null after it ends the branch even if that call
     * returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PingClickAction pingClickAction = this.adapter;
        if (pingClickAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Clearing before addAll makes a repeated call replace the list instead of appending the
        // same entries again.
        pingClickAction.items.clear();
        PingClickAction pingClickAction2 = this.adapter;
        if (pingClickAction2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        pingClickAction2.items.addAll(getPreferenceUtil().getPing());
        PingClickAction pingClickAction3 = this.adapter;
        if (pingClickAction3 != null) {
            // Notified once, after both clear and addAll, so the list redraws with the final
            // contents only.
            pingClickAction3.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void openSite(String str) {
        // Checked before concat, which would throw on null without naming the parameter.
        Intrinsics.checkNotNullParameter(str, "value");
        navigateToDestination(R.id.scanSiteResultFragment, BundleKt.bundleOf(new Pair("data", "www.".concat(str))));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = PingFragmentBinding.initMarker;
        PingFragmentBinding pingFragmentBinding = (PingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.ping_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(pingFragmentBinding, "inflate(...)");
        this.binding = pingFragmentBinding;
        pingFragmentBinding.setLifecycleOwner(this);
        PingFragmentBinding pingFragmentBinding2 = this.binding;
        if (pingFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The inflated binding must be a PingFragmentBinding2, or this cast throws
        // ClassCastException.
        PingFragmentBinding2 pingBindingImpl = (PingFragmentBinding2) pingFragmentBinding2;
        pingBindingImpl.pingFragment = this;
        // The bit is set while holding the binding's own monitor. Other writers of dirtyFlags must
        // lock the same object, or the OR can be lost.
        synchronized (pingBindingImpl) {
            pingBindingImpl.dirtyFlags |= 2L;
        }
        // These calls run after pingFragment and the flag are set, so both are in place for them.
        pingBindingImpl.notifyPropertyChanged(2);
        pingBindingImpl.invalidateAll();
        FragmentActivity activity = requireActivity();
        PingFragmentBinding pingFragmentBinding3 = this.binding;
        if (pingFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ContextDrawables.bindToFrame(activity, pingFragmentBinding3.contentFrame);
        // A new adapter is built on every v call and replaces any earlier one in the field.
        PingClickAction pingClickAction = new PingClickAction(new DispatchLambda(10, this));
        this.adapter = pingClickAction;
        PingFragmentBinding pingFragmentBinding4 = this.binding;
        if (pingFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        pingFragmentBinding4.recyclerView.setAdapter(pingClickAction);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
