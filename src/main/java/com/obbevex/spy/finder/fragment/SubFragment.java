package com.obbevex.spy.finder.fragment;

import base.BaseActivity;

import checks.NullChecks;

import core.LazyMode;
import core.LazyValue;

import app.databinding.ScrollFragmentBinding;
import app.databinding.SubFragmentBinding;

import app.detector.ScanFragment;
import app.detector.ServiceLocator;

import app.generator.SwitchLambda;

import androidx.lifecycle.A_2;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.util.GoogleUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c;
import androidx.databinding.l_2;

import helpers.BindingAdapters;

import views.ContextDrawables;

/**
 * Detail screen. Its state holders get defaults in v and are then filled by the getDetail
 * callback.
 */
public final class SubFragment extends ScanFragment {
    public final LazyValue googleUtilLazy;
    public ScrollFragmentBinding binding;
    public final A_2 modeState = new A_2();
    public final A_2 titleState = new A_2();
    public final A_2 summaryState = new A_2();
    public final A_2 detailState = new A_2();
    public final A_2 infoState = new A_2();
    public final A_2 linkState = new A_2();
    public final A_2 extraState = new A_2();

    /**
     * With SYNCHRONIZED, the first getValue from any thread creates the value once, and later
     * calls reuse it.
     */
    public SubFragment() {
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        this.googleUtilLazy = BindingAdapters.createLazy(lazyMode, new ServiceLocator(this, 8));
    }

    /**
     * The first call here triggers creation through ServiceLocator.
     */
    public final GoogleUtil getGoogleUtil() {
        return (GoogleUtil) this.googleUtilLazy.getValue();
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        // reading the static field makes sure the binding class is initialized
        int initMarker = ScrollFragmentBinding.initMarker;
        ScrollFragmentBinding scrollFragmentBinding = (ScrollFragmentBinding) c.a(R.layout.sub_fragment, inflater, null);
        NullChecks.checkValue("inflate(...)", scrollFragmentBinding);
        this.binding = scrollFragmentBinding;
        scrollFragmentBinding.e0(this);
        ScrollFragmentBinding scrollFragmentBinding2 = this.binding;
        if (scrollFragmentBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // The inflated binding must be a SubFragmentBinding, or this cast throws
        // ClassCastException.
        SubFragmentBinding subFragmentBinding = (SubFragmentBinding) scrollFragmentBinding2;
        subFragmentBinding.sub = this;
        synchronized (subFragmentBinding) {
            // Bit 0x80 is set under the binding's monitor, matching any other writer that locks
            // the same object.
            subFragmentBinding.dirtyFlags |= 0x80L;
        }
        subFragmentBinding.E(2);
        subFragmentBinding.b0();
        BaseActivity activity = J();
        ScrollFragmentBinding scrollFragmentBinding3 = this.binding;
        if (scrollFragmentBinding3 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ContextDrawables.bindToFrame(activity, scrollFragmentBinding3.bottomFrame);
        // Defaults are set before the request, so the view has values until the callback runs.
        // summaryState, infoState and extraState are not reset here.
        this.modeState.i(1);
        this.titleState.i("");
        this.linkState.i("");
        this.detailState.i("");
        // This runs on every v call, so each new view issues a new getDetail request.
        getGoogleUtil().getDetail(new SwitchLambda(7, this));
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
