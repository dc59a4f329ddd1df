/*
 * Inflates the tools layout with data binding, makes this fragment the binding's fragment variable
 * and lifecycle owner, pads adFrame for the status bar and returns the root view. Each
 * onCreateView call replaces the stored binding.
 */
package com.obbevex.spy.finder.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ToolFragmentBinding;
import app.databinding.ToolMenuBinding;

import app.detector.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.R;

import views.StatusBarPadding;

/**
 * Binds the tools layout and hands adFrame to StatusBarPadding. It holds no other state.
 */
public final class ToolFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every later read there is null-checked and throws an
     * uninitialized-property exception named mBinding if absent.
     */
    public ToolFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = ToolFragmentBinding.DEFAULT;
        // Inflated with a null parent and attachToParent false, so the container is ignored and
        // the framework attaches the root.
        ToolFragmentBinding inflated = (ToolFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.tool_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        ToolFragmentBinding storedBinding = this.binding;
        if (storedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The cast to ToolMenuBinding reaches the fragment variable; any other binding subclass
        // throws ClassCastException.
        ToolMenuBinding toolMenuBinding = (ToolMenuBinding) storedBinding;
        toolMenuBinding.fragment = this;
        // Bit 1 set under the lock marks the fragment variable dirty, so invalidateAll below
        // rebinds it.
        synchronized (toolMenuBinding) {
            toolMenuBinding.mDirtyFlags |= 1L;
        }
        toolMenuBinding.notifyPropertyChanged(2);
        toolMenuBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        ToolFragmentBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        StatusBarPadding.apply(activity, frameBinding.adFrame);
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
