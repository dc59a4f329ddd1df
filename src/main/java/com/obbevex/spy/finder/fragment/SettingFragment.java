package com.obbevex.spy.finder.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.MenuBinding;
import app.databinding.SettingFragmentBinding;

import app.detector.ScanFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.R;

import views.ContextDrawables;

/**
 * Binds the settings layout and hands contentFrame to ContextDrawables. It keeps no list or other
 * state.
 */
public final class SettingFragment extends ScanFragment {
    public SettingFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = SettingFragmentBinding.NONE;
        SettingFragmentBinding settingFragmentBinding = (SettingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.setting_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(settingFragmentBinding, "inflate(...)");
        this.binding = settingFragmentBinding;
        settingFragmentBinding.setLifecycleOwner(this);
        SettingFragmentBinding settingFragmentBinding2 = this.binding;
        if (settingFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The inflated binding must be a MenuBinding, or this cast throws ClassCastException.
        MenuBinding menuBinding = (MenuBinding) settingFragmentBinding2;
        menuBinding.fragment = this;
        // Bit 1 is ORed in under the binding's monitor, so writers that lock the same object do
        // not lose bits.
        synchronized (menuBinding) {
            menuBinding.mDirtyFlags |= 1L;
        }
        menuBinding.notifyPropertyChanged(2);
        menuBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        SettingFragmentBinding settingFragmentBinding3 = this.binding;
        if (settingFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // J() is passed as the activity, so this runs only after v has inflated and stored the
        // binding.
        ContextDrawables.bindToFrame(activity, settingFragmentBinding3.contentFrame);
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
