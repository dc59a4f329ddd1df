/*
 * Device data flows one way: the argument goes into cameraLiveData, and an option choice is
 * written onto that same CameraData object, saved through getPreferenceUtil under the device's
 * address, then pushed out again by refresh so the bound layout redraws. The removal path runs
 * through a fragment result that the listener registered in onCreate receives.
 */
package com.obbevex.spy.finder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.databinding.CameraDetailBaseBinding;
import app.detector.CallbackHandler;
import app.detector.CustomDialogFragment;
import app.detector.BaseFragment;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.util.TimeKt;

import java.util.Locale;


/**
 * One device (camera_detail_fragment), handed over under "data". The two options mark it: the
 * first as known (status 0), the second as unknown (status 1, counted by later scans); the last
 * info row removes it through CustomDialogFragment, whose "remove" result (CallbackHandler kind 1)
 * gives it status 2, so later scans leave it out. selectedOption shows the status; extraInfo says
 * when the device was first seen.
 */
public final class CameraDetailFragment extends BaseFragment {
    public CameraDetailBaseBinding binding;
    public final MutableLiveData cameraLiveData = new MutableLiveData();
    /** The same object as cameraLiveData, under the name the binding reads. */
    public final MutableLiveData cameraData = cameraLiveData;
    public final MutableLiveData extraInfo = new MutableLiveData();
    public final MutableLiveData selectedOption = new MutableLiveData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallbackHandler removeListener = new CallbackHandler(1, this);
        // Registered in onCreate with this fragment as lifecycle owner, so the listener is in
        // place before the dialog can answer. Results arrive only while the fragment is at least
        // started, and the listener is dropped when it is destroyed.
        getParentFragmentManager().setFragmentResultListener("remove", this, removeListener::invoke);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (CameraDetailBaseBinding) DataBindingUtil.inflate(inflater, R.layout.camera_detail_fragment, container, false);
        this.binding.setLifecycleOwner(this);
        this.binding.setFragment(this);
        views.StatusBarPadding.apply(requireActivity(), this.binding.frame);
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments.
        this.cameraLiveData.setValue(requireArguments().getSerializable("data"));
        refresh();
        return this.binding.getRoot();
    }

    /** Marks the device known (0) or unknown (1), here and in the saved scans. */
    public final void selectOption(int option) {
        // Relies on onCreateView having put the device in cameraLiveData first.
        CameraData cameraData = (CameraData) this.cameraLiveData.getValue();
        cameraData.setStatus(option);
        // A null address is passed on as "", so changeCamera never receives null.
        getPreferenceUtil().changeCamera(option, cameraData.getIpAddress() == null ? "" : cameraData.getIpAddress());
        refresh();
    }

    /** The rows show the address, hardware address and name; the last one removes the device. */
    public final void onInfoRowClick(int row) {
        // Rows other than 3 only show values. The dialog goes on the parent manager, the same one
        // the onCreate listener waits on.
        if (row == 3) {
            new CustomDialogFragment().show(getParentFragmentManager(), "remove");
        }
    }

    /** Shows the device as it now stands. */
    public final void refresh() {
        CameraData cameraData = (CameraData) this.cameraLiveData.getValue();
        // Setting the same object again still notifies observers, so the layout re-reads fields
        // that were changed in place.
        this.cameraLiveData.setValue(cameraData);
        this.selectedOption.setValue(cameraData.getStatus());
        long time = cameraData.getTime();
        // With Locale.ENGLISH, "MMM dd,yyyy" gives an English month abbreviation, a two-digit day
        // and a four-digit year with no space after the comma, whatever the phone's language; the
        // time of day follows " at ".
        this.extraInfo.setValue(TimeKt.toDateStrLocale(time, "MMM dd,yyyy", Locale.ENGLISH) + " at " + support.TimeFormat.formatTime(time));
    }
}
