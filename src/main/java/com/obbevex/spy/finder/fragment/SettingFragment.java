/*
 * Inflates the settings layout through data binding, stores the binding, makes this fragment both
 * the binding's fragment variable and its lifecycle owner, pads contentFrame for the status bar
 * and returns the binding's root as the fragment's view. All of this runs inside the one
 * onCreateView override, so each new view replaces the stored binding.
 */
package com.obbevex.spy.finder.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.MenuBinding;
import app.databinding.SettingFragmentBinding;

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
 * Binds the settings layout and hands contentFrame to StatusBarPadding. It keeps no list or other
 * state.
 */
public final class SettingFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every later read there is null-checked and throws an
     * uninitialized-property exception named mBinding if absent.
     */
    public SettingFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = SettingFragmentBinding.NONE;
        // Inflated with a null parent and attachToParent false, so the container argument is
        // unused and the fragment framework attaches the returned root itself.
        SettingFragmentBinding inflated = (SettingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.setting_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        SettingFragmentBinding storedBinding = this.binding;
        if (storedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The cast to MenuBinding exposes the fragment variable; if inflate returned another
        // binding subclass this throws ClassCastException.
        MenuBinding menuBinding = (MenuBinding) storedBinding;
        menuBinding.fragment = this;
        // Setting bit 1 under the binding's lock marks the fragment variable changed, and
        // notifyPropertyChanged plus invalidateAll make the next rebind reevaluate the layout's
        // expressions.
        synchronized (menuBinding) {
            menuBinding.mDirtyFlags |= 1L;
        }
        menuBinding.notifyPropertyChanged(2);
        menuBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        SettingFragmentBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // requireActivity() is passed as the activity, so this runs only after onCreateView has
        // inflated and stored the binding.
        StatusBarPadding.apply(activity, frameBinding.contentFrame);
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
