package com.obbevex.spy.finder.fragment;

import base.BaseActivity;

import checks.NullChecks;

import app.databinding.ToolFragmentBinding;
import app.databinding.ToolMenuBinding;

import app.detector.ScanFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c;
import androidx.databinding.l_2;

import com.obbevex.spy.finder.R;

import views.ContextDrawables;

/**
 * Binds the tools layout and hands adFrame to ContextDrawables. It holds no other state.
 */
public final class ToolFragment extends ScanFragment {
    public ToolFragmentBinding binding;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        // reading the static field makes sure the binding class is initialized
        int initMarker = ToolFragmentBinding.initMarker;
        ToolFragmentBinding toolFragmentBinding = (ToolFragmentBinding) c.a(R.layout.tool_fragment, inflater, null);
        NullChecks.checkValue("inflate(...)", toolFragmentBinding);
        this.binding = toolFragmentBinding;
        toolFragmentBinding.e0(this);
        ToolFragmentBinding toolFragmentBinding2 = this.binding;
        if (toolFragmentBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // The inflated binding must be a ToolMenuBinding, or this cast throws ClassCastException.
        ToolMenuBinding toolMenuBinding = (ToolMenuBinding) toolFragmentBinding2;
        toolMenuBinding.toolFragment = this;
        // Bit 1 is ORed in under the binding's monitor, so writers that lock the same object do
        // not lose bits.
        synchronized (toolMenuBinding) {
            toolMenuBinding.dirtyFlags |= 1L;
        }
        toolMenuBinding.E(2);
        toolMenuBinding.b0();
        BaseActivity activity = J();
        ToolFragmentBinding toolFragmentBinding3 = this.binding;
        if (toolFragmentBinding3 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ContextDrawables.bindToFrame(activity, toolFragmentBinding3.adFrame);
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
