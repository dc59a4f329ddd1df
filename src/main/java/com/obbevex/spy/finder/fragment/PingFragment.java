package com.obbevex.spy.finder.fragment;

import adapter.PingAdapter;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.databinding.PingFragmentBinding;
import app.databinding.PingFragmentBindingImpl;

import app.detector.BaseFragment;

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

import views.StatusBarPadding;

/**
 * Lists saved ping targets. The adapter is created in onCreateView, so onResume can only run after
 * onCreateView has.
 */
public final class PingFragment extends BaseFragment {
    public PingAdapter adapter;
    public PingFragmentBinding binding;
    public final MutableLiveData<String> pingState = new MutableLiveData<>();

    /**
     * Reloads the adapter from getPreferenceUtil().getPing(). If onCreateView has not assigned the
     * adapter, throwUninitializedPropertyAccessException is reached, and the throw null after it
     * ends the branch even if that call returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PingAdapter clearAdapter = this.adapter;
        if (clearAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Clearing before addAll makes a repeated call replace the list instead of appending the
        // same entries again.
        clearAdapter.items.clear();
        PingAdapter refillAdapter = this.adapter;
        if (refillAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        refillAdapter.items.addAll(getPreferenceUtil().getPing());
        PingAdapter notifyAdapter = this.adapter;
        if (notifyAdapter != null) {
            // Notified once, after both clear and addAll, so the list redraws with the final
            // contents only.
            notifyAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void openSite(String site) {
        // Checked before concat, which would throw on null without naming the parameter.
        Intrinsics.checkNotNullParameter(site, "value");
        navigateToDestination(R.id.scanSiteResultFragment, BundleKt.bundleOf(new Pair("data", "www.".concat(site))));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = PingFragmentBinding.initMarker;
        PingFragmentBinding inflated = (PingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.ping_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        PingFragmentBinding storedBinding = this.binding;
        if (storedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The inflated binding must be a PingFragmentBindingImpl, or this cast throws
        // ClassCastException.
        PingFragmentBindingImpl pingBinding = (PingFragmentBindingImpl) storedBinding;
        pingBinding.pingFragment = this;
        // The bit is set while holding the binding's own monitor. Other writers of dirtyFlags must
        // lock the same object, or the OR can be lost.
        synchronized (pingBinding) {
            pingBinding.dirtyFlags |= 2L;
        }
        // These calls run after pingFragment and the flag are set, so both are in place for them.
        pingBinding.notifyPropertyChanged(2);
        pingBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        PingFragmentBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        StatusBarPadding.apply(activity, frameBinding.contentFrame);
        // A new adapter is built on every onCreateView call and replaces any earlier one in the
        // field.
        PingAdapter pingAdapter = new PingAdapter(new DispatchLambda(10, this));
        this.adapter = pingAdapter;
        PingFragmentBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        listBinding.recyclerView.setAdapter(pingAdapter);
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
