/*
 * Launch screen. onCreate inflates the activity_start layout, colours the status bar with
 * colorPrimary, sets the bound root as content, then launches a coroutine in the HomeViewModel's
 * scope that runs a DelayedInvoke wrapping a SwitchLambda with 10 and this activity.
 */
package com.obbevex.spy.finder.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.databinding.FrameLayoutBinding;

import app.detector.ViewModelStoreLazy;

import app.generator.SwitchLambda;

import app.scan.DelayedInvoke;
import app.scan.HomeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;

import com.obbevex.spy.finder.R;

import kotlin.LazyKt;

public final class StartActivity extends FragmentActivity {
    public FrameLayoutBinding binding;
    /**
     * Resolved on the first getValue in onCreate, after super.onCreate has run; SYNCHRONIZED mode
     * builds it once.
     */
    public final Lazy homeViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelStoreLazy(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // reading the static field makes sure the binding class is initialized
        int initMarker = FrameLayoutBinding.zeroTag;
        // Inflated with a null parent; setContentView below attaches the root to the window.
        FrameLayoutBinding inflated = (FrameLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_start, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        FrameLayoutBinding checkedBinding = this.binding;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        FrameLayoutBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        setContentView(rootBinding.getRoot());
        HomeViewModel homeViewModel = (HomeViewModel) this.homeViewModel.getValue();
        SwitchLambda openMain = new SwitchLambda(10, this);
        // Running in viewModelScope ties the coroutine to the HomeViewModel: it is cancelled when
        // that view model is cleared, not when this activity instance stops.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInvoke(openMain));
    }
}
