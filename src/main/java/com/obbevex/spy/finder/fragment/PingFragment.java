package com.obbevex.spy.finder.fragment;

import adapter.PingClickAction;

import base.BaseActivity;

import checks.NullChecks;

import core.ValuePair;

import app.databinding.PingFragmentBinding;
import app.databinding.PingFragmentBinding2;

import app.detector.ScanFragment;

import app.dispatch.DispatchLambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c;
import androidx.databinding.l_2;
import androidx.lifecycle.A_2;

import com.obbevex.spy.finder.R;

import helpers.BindingAdapters;

import views.ContextDrawables;

/**
 * Lists saved ping targets. The adapter is created in v, so B can only run after v has.
 */
public final class PingFragment extends ScanFragment {
    public PingClickAction adapter;
    public PingFragmentBinding binding;
    public final A_2 pingState = new A_2();

    /**
     * Reloads the adapter from getPreferenceUtil().getPing(). If v has not assigned the adapter,
     * throwUninitialized is reached, and the throw null after it ends the branch even if that call
     * returns.
     */
    @Override
    public final void B() {
        this.U = true;
        PingClickAction pingClickAction = this.adapter;
        if (pingClickAction == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        // Clearing before addAll makes a repeated call replace the list instead of appending the
        // same entries again.
        pingClickAction.items.clear();
        PingClickAction pingClickAction2 = this.adapter;
        if (pingClickAction2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        pingClickAction2.items.addAll(getPreferenceUtil().getPing());
        PingClickAction pingClickAction3 = this.adapter;
        if (pingClickAction3 != null) {
            // Notified once, after both clear and addAll, so the list redraws with the final
            // contents only.
            pingClickAction3.dataObservable.notifyChanged();
        } else {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
    }

    public final void openSite(String str) {
        // Checked before concat, which would throw on null without naming the parameter.
        NullChecks.checkParameter("value", str);
        navigateToDestination(R.id.scanSiteResultFragment, BindingAdapters.toBundle(new ValuePair("data", "www.".concat(str))));
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        // reading the static field makes sure the binding class is initialized
        int initMarker = PingFragmentBinding.initMarker;
        PingFragmentBinding pingFragmentBinding = (PingFragmentBinding) c.a(R.layout.ping_fragment, inflater, null);
        NullChecks.checkValue("inflate(...)", pingFragmentBinding);
        this.binding = pingFragmentBinding;
        pingFragmentBinding.e0(this);
        PingFragmentBinding pingFragmentBinding2 = this.binding;
        if (pingFragmentBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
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
        pingBindingImpl.E(2);
        pingBindingImpl.b0();
        BaseActivity activity = J();
        PingFragmentBinding pingFragmentBinding3 = this.binding;
        if (pingFragmentBinding3 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ContextDrawables.bindToFrame(activity, pingFragmentBinding3.contentFrame);
        // A new adapter is built on every v call and replaces any earlier one in the field.
        PingClickAction pingClickAction = new PingClickAction(new DispatchLambda(10, this));
        this.adapter = pingClickAction;
        PingFragmentBinding pingFragmentBinding4 = this.binding;
        if (pingFragmentBinding4 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        pingFragmentBinding4.recyclerView.setAdapter(pingClickAction);
        l_2 rootBinding = this.binding;
        if (rootBinding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        View view = rootBinding.f_2;
        NullChecks.checkValue("getRoot(...)", view);
        return view;
    }
}
