/*
 * Detail screen that obtains a GoogleUtil through a lazily run ServiceLocator, inflates its
 * layout, binds itself into the SubFragmentBinding and pads bottomFrame for the status bar.
 * onCreateView resets modeState to 1 and the title, link and detail states to empty strings, then
 * asks getDetail for data, handing it a SwitchLambda with 7 and this fragment. The MutableLiveData
 * fields are public and the binding holds this fragment as its variable and lifecycle owner, so
 * the layout can read them.
 */
package com.obbevex.spy.finder.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.databinding.ScrollFragmentBinding;
import app.databinding.SubFragmentBinding;

import app.detector.BaseFragment;
import app.detector.ServiceLocator;

import app.generator.SwitchLambda;

import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.util.GoogleUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.LazyKt;

import views.StatusBarPadding;

/**
 * Detail screen. Its state holders get defaults in onCreateView and are then filled by the getDetail
 * callback.
 */
public final class SubFragment extends BaseFragment {
    /**
     * Holds the SYNCHRONIZED lazy made in the constructor: the first getGoogleUtil call builds the
     * value once even under concurrent access, and later calls return the same instance.
     */
    public final Lazy googleUtilLazy;
    public ScrollFragmentBinding binding;
    /**
     * modeState, titleState, linkState and detailState get values in onCreateView; summaryState,
     * infoState and extraState are never set in this class.
     */
    public final MutableLiveData modeState = new MutableLiveData();
    public final MutableLiveData titleState = new MutableLiveData();
    public final MutableLiveData summaryState = new MutableLiveData();
    public final MutableLiveData detailState = new MutableLiveData();
    public final MutableLiveData infoState = new MutableLiveData();
    public final MutableLiveData linkState = new MutableLiveData();
    public final MutableLiveData extraState = new MutableLiveData();

    public SubFragment() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Nothing is built here: the ServiceLocator with 8 and this fragment runs only on the
        // first getValue.
        this.googleUtilLazy = LazyKt.lazy(lazyMode, new ServiceLocator(this, 8));
    }

    public final GoogleUtil getGoogleUtil() {
        // The lazy is untyped, so a non-GoogleUtil value from the initializer would throw
        // ClassCastException at this cast.
        return (GoogleUtil) this.googleUtilLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = ScrollFragmentBinding.DEFAULT;
        // Null parent and attachToParent false, so the container is unused and the framework
        // attaches the root.
        ScrollFragmentBinding scrollFragmentBinding = (ScrollFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.sub_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(scrollFragmentBinding, "inflate(...)");
        this.binding = scrollFragmentBinding;
        scrollFragmentBinding.setLifecycleOwner(this);
        ScrollFragmentBinding scrollFragmentBinding2 = this.binding;
        if (scrollFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Casting to SubFragmentBinding exposes the fragment variable; another subclass would
        // throw ClassCastException.
        SubFragmentBinding subFragmentBinding = (SubFragmentBinding) scrollFragmentBinding2;
        subFragmentBinding.fragment = this;
        // Bit 0x80 marks the fragment variable changed under the binding's lock before
        // invalidateAll requests a rebind.
        synchronized (subFragmentBinding) {
            subFragmentBinding.mDirtyFlags |= 0x80L;
        }
        subFragmentBinding.notifyPropertyChanged(2);
        subFragmentBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        ScrollFragmentBinding scrollFragmentBinding3 = this.binding;
        if (scrollFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        StatusBarPadding.apply(activity, scrollFragmentBinding3.bottomFrame);
        // Defaults go in before getDetail, so the layout has values even if the callback never
        // fires; setValue needs the main thread, where onCreateView runs.
        this.modeState.setValue(1);
        this.titleState.setValue("");
        this.linkState.setValue("");
        this.detailState.setValue("");
        // This runs on every onCreateView call, so each new view issues a new getDetail request.
        getGoogleUtil().getDetail(new SwitchLambda(7, this));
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
