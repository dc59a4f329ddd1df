/*
 * The list is built once, in onCreateView: the serialized argument is copied into a fresh
 * BlueDeviceAdapter, and the layout's recycler view shows its rows. Nothing here watches for later
 * changes.
 */
package com.obbevex.spy.finder.fragment;

import adapter.BlueDeviceAdapter;

import app.databinding.BluetoothListBaseBinding;

import app.detector.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obbevex.spy.finder.R;

import java.util.Collection;

import views.StatusBarPadding;

/**
 * The devices that BluetoothFragment's scan found, as it sorted them (strongest signal first),
 * handed in as the navigation argument "data": name, signal and distance per row.
 */
public final class BluetoothListFragment extends BaseFragment {
    public BluetoothListBaseBinding mBinding;
    public BlueDeviceAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout attributes meant for a container are not
        // applied here.
        BluetoothListBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.bluetooth_list_fragment, null, false);
        this.mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.fragment = this;
        StatusBarPadding.apply(requireActivity(), binding.topFrame);
        this.adapter = new BlueDeviceAdapter();
        // The collection's order is kept as given. A missing "data" makes addAll throw
        // NullPointerException, and anything other than a Collection fails the cast.
        this.adapter.items.addAll((Collection) requireArguments().getSerializable("data"));
        binding.recyclerView.setAdapter(this.adapter);
        return binding.getRoot();
    }
}
