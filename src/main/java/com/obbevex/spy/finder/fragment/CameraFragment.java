/*
 * The binding reads ScanViewModel directly, while the fragment observes four of its streams on the
 * view lifecycle. stateEvent turns a SCANNING request into reset and a PAUSED one into pause, and
 * setScanning ties the icon's rotation and the background pulse to the run. The view model is
 * created lazily on first use and also serves as the permission view model that the base fragment
 * declares.
 */
package com.obbevex.spy.finder.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ScanBaseBinding;
import app.detector.CameraFragmentObserver;
import app.detector.LayoutListener;
import app.detector.ObserverWrapper;
import app.detector.BaseFragment;
import app.detector.ServiceLocator;
import app.detector.ViewModelStoreLazy;
import app.permission.PermissionViewModel;
import app.scan.ScanState;
import app.scan.ScanViewModel;

import com.obbevex.spy.finder.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import views.StatusBarPadding;

/**
 * The home screen: the scan of the local network (camera_fragment, ScanBinding on ScanViewModel).
 * The scan button asks for a new run and the pause button stops it; CameraFragmentObserver shows
 * the progress, and on FINISHED saves the scan and opens the result list.
 */
public final class CameraFragment extends BaseFragment {
    public ScanBaseBinding binding;
    /** Turns the scan icon while a run goes on. */
    public Animator rotateAnimation;
    /** Squares the scan background once it is measured (LayoutListener kind 1). */
    public LayoutListener listener;
    public final Lazy googleUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 0));
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so getViewModel must only be called from the main
     * thread, as every call here is.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreLazy(this, 0));

    public final ScanViewModel getViewModel() {
        return (ScanViewModel) this.viewModel.getValue();
    }

    @Override
    public PermissionViewModel getPermissionViewModel() {
        return getViewModel();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ScanBaseBinding) DataBindingUtil.inflate(inflater, R.layout.camera_fragment, container, false);
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(getViewModel());
        StatusBarPadding.apply(requireActivity(), this.binding.containerFrame);
        this.listener = new LayoutListener(1, this);
        // Added to the view tree observer, so it runs on global layout passes, once scanBgView has
        // real dimensions.
        this.binding.scanBgView.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);
        // One full turn every 2000 ms, repeated without end. The linear interpolator keeps the
        // speed constant, so each turn joins the next with no easing at 0 and 360 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.binding.scanIcon, "rotation", 0f, 360f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        this.rotateAnimation = animator;
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanViewModel viewModel = getViewModel();
        // Observing on the view lifecycle drops these observers when the view is destroyed. It
        // also avoids duplicate observers when the view is recreated while the fragment lives on.
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.progressData.observe(owner, new ObserverWrapper(0, new CameraFragmentObserver(this, 0)));
        viewModel.resultsData.observe(owner, new ObserverWrapper(1, new CameraFragmentObserver(this, 1)));
        viewModel.eventFlow.observe(owner, new ObserverWrapper(2, new CameraFragmentObserver(this, 2)));
        // States other than SCANNING and PAUSED are ignored here.
        viewModel.stateEvent.observe(owner, state -> {
            if (state == ScanState.SCANNING) {
                viewModel.reset();
            } else if (state == ScanState.PAUSED) {
                viewModel.pause();
            }
        });
    }

    /**
     * With true (a run was reset, IDLE), the icon turns, the background pulses and the run starts;
     * with false both stop.
     */
    public final void setScanning(boolean scanning) {
        if (scanning) {
            // A paused animator resumes from its current angle instead of snapping back to 0.
            // start is used when it is not paused, as on the first run.
            if (this.rotateAnimation.isPaused()) {
                this.rotateAnimation.resume();
            } else {
                this.rotateAnimation.start();
            }
            this.binding.scanBgView.start();
            // Only the true branch starts a run; the false branch touches just the visuals, while
            // stopping the run is left to pause, which stateEvent calls.
            getViewModel().scan();
        } else {
            this.rotateAnimation.pause();
            this.binding.scanBgView.started = false;
        }
    }
}
