package com.obbevex.spy.finder.ui;

import base.BaseActivity;

import checks.NullChecks;

import core.LazyMode;
import core.LazyValue;

import coroutines.CoroutineLauncher;

import app.databinding.FrameLayoutBinding;

import app.detector.ViewModelStoreLazy;

import app.generator.SwitchLambda;

import app.scan.DelayedInvoke;
import app.scan.HomeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.c;
import androidx.lifecycle.N_2;

import com.obbevex.spy.finder.R;

import helpers.BindingAdapters;

/**
 * Entry activity. It shows the start layout and launches the HomeViewModel work.
 */
public final class StartActivity extends BaseActivity {
    public FrameLayoutBinding binding;
    /**
     * The view model is only created on the first getValue, in onCreate.
     */
    public final LazyValue stateViewModel = BindingAdapters.createLazy(LazyMode.SYNCHRONIZED, new ViewModelStoreLazy(this, 3));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // reading the static field makes sure the binding class is initialized
        int initMarker = FrameLayoutBinding.initMarker;
        FrameLayoutBinding zeroTag = (FrameLayoutBinding) c.a(R.layout.start_fragment, layoutInflater, null);
        NullChecks.checkValue("inflate(...)", zeroTag);
        this.binding = zeroTag;
        zeroTag.e0(this);
        FrameLayoutBinding zeroTag2 = this.binding;
        if (zeroTag2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        FrameLayoutBinding frameLayoutBinding = this.binding;
        if (frameLayoutBinding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // The binding's root becomes the content view, and the binding is kept in the field.
        setContentView(frameLayoutBinding.f_2);
        HomeViewModel homeViewModel = (HomeViewModel) this.stateViewModel.getValue();
        SwitchLambda switchLambda = new SwitchLambda(10, this);
        // Calling getClass() throws NullPointerException if getValue returned null, before the
        // launch is attempted.
        homeViewModel.getClass();
        CoroutineLauncher.launch(N_2.h(homeViewModel), null, new DelayedInvoke(switchLambda, null), 3);
    }
}
