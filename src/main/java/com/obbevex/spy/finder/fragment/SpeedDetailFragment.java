/*
 * The four texts are set once, when the view is created, from the SpeedData argument. The bound
 * layout reads them through the fragment, and nothing here updates them afterwards.
 */
package com.obbevex.spy.finder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.databinding.AbstractSpeedDetailBinding;
import app.detector.BaseFragment;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.SpeedData;

import kotlin.jvm.internal.Intrinsics;

import views.StatusBarPadding;

/**
 * One saved speed test, handed in as the "data" argument: the network it ran on, then download,
 * upload and ping.
 */
public final class SpeedDetailFragment extends BaseFragment {
    public AbstractSpeedDetailBinding mBinding;
    public final MutableLiveData networkText = new MutableLiveData();
    public final MutableLiveData uploadText = new MutableLiveData();
    public final MutableLiveData pingText = new MutableLiveData();
    public final MutableLiveData downloadText = new MutableLiveData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException naming "inflater" if it is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so root layout attributes meant for a container are not
        // applied.
        AbstractSpeedDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.speed_detail_fragment, null, false);
        this.mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        StatusBarPadding.apply(requireActivity(), binding.contentLayout);
        SpeedData data = (SpeedData) requireArguments().getSerializable("data");
        // A missing "data" argument throws NullPointerException here rather than later in one of
        // the getters.
        Intrinsics.checkNotNull(data);
        // The same texts as the speed screen and the history rows: "Wi-Fi: " and " Mbps".
        this.networkText.setValue(getString(R.string.wifi) + data.getName());
        // Values are joined exactly as the getters return them, with no formatting or rounding
        // here.
        this.downloadText.setValue(data.getDown() + getString(R.string.unit_mbps));
        this.uploadText.setValue(data.getUpload() + getString(R.string.unit_mbps));
        // Ping gets no unit appended, unlike the two speeds.
        this.pingText.setValue(data.getPing());
        return binding.getRoot();
    }
}
