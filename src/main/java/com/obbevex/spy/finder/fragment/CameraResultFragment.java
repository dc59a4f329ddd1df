/*
 * The list is filled once, in onCreateView, from the serialized argument. The adapter receives a
 * DispatchLambda bound to this fragment as its tap callback, so taps are handled against this
 * fragment.
 */
package com.obbevex.spy.finder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import adapter.CameraResultAdapter;

import app.databinding.ResultBaseBinding;
import app.detector.BaseFragment;
import app.dispatch.DispatchLambda;

import com.obbevex.spy.finder.R;

import java.util.Collection;

import views.StatusBarPadding;

/**
 * The devices of a scan (camera_result_fragment), handed over under "data": the finished scan,
 * the devices found before a pause, or a saved scan from the history. A tapped device opens its
 * detail page (DispatchLambda case 8).
 */
public final class CameraResultFragment extends BaseFragment {
    public ResultBaseBinding binding;
    public CameraResultAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ResultBaseBinding) DataBindingUtil.inflate(inflater, R.layout.camera_result_fragment, container, false);
        this.binding.setLifecycleOwner(this);
        this.binding.fragment = this;
        // The layout reads this fragment under two variable names, so both are set.
        this.binding.resultFragment = this;
        StatusBarPadding.apply(requireActivity(), this.binding.containerFrame);
        this.adapter = new CameraResultAdapter(new DispatchLambda(8, this));
        // The argument must be a Collection or the cast throws, and a missing "data" makes addAll
        // throw NullPointerException. Rows keep the collection's order.
        this.adapter.items.addAll((Collection) requireArguments().getSerializable("data"));
        this.binding.recyclerView.setAdapter(this.adapter);
        return this.binding.getRoot();
    }
}
