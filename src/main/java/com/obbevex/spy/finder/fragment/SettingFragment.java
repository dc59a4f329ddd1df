package com.obbevex.spy.finder.fragment;

import base.BaseActivity;

import checks.NullChecks;

import app.databinding.MenuBinding;
import app.databinding.SettingFragmentBinding;

import app.detector.ScanFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c;
import androidx.databinding.l_2;

import com.obbevex.spy.finder.R;

import views.ContextDrawables;

/**
 * Binds the settings layout and hands contentFrame to ContextDrawables. It keeps no list or other
 * state.
 */
public final class SettingFragment extends ScanFragment {
    public SettingFragmentBinding binding;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        // reading the static field makes sure the binding class is initialized
        int initMarker = SettingFragmentBinding.initMarker;
        SettingFragmentBinding settingFragmentBinding = (SettingFragmentBinding) c.a(R.layout.setting_fragment, inflater, null);
        NullChecks.checkValue("inflate(...)", settingFragmentBinding);
        this.binding = settingFragmentBinding;
        settingFragmentBinding.e0(this);
        SettingFragmentBinding settingFragmentBinding2 = this.binding;
        if (settingFragmentBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // The inflated binding must be a MenuBinding, or this cast throws ClassCastException.
        MenuBinding menuBinding = (MenuBinding) settingFragmentBinding2;
        menuBinding.settingFragment = this;
        // Bit 1 is ORed in under the binding's monitor, so writers that lock the same object do
        // not lose bits.
        synchronized (menuBinding) {
            menuBinding.dirtyFlags |= 1L;
        }
        menuBinding.E(2);
        menuBinding.b0();
        BaseActivity activity = J();
        SettingFragmentBinding settingFragmentBinding3 = this.binding;
        if (settingFragmentBinding3 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // J() is passed as the activity, so this runs only after v has inflated and stored the
        // binding.
        ContextDrawables.bindToFrame(activity, settingFragmentBinding3.contentFrame);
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
