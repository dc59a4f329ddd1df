package com.obbevex.spy.finder.fragment;

import adapter.SpeedClickAction;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractSpeedHistoryBinding;
import app.databinding.ImageRecyclerBinding;

import app.detector.ScanFragment;

import app.dispatch.DispatchLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.R;

import java.util.Collection;

import views.ContextDrawables;

/**
 * Speed history is read from preferences once per v call. With no reload method, the list only
 * changes when the view is created again.
 */
public final class SpeedHistoryFragment extends ScanFragment {
    public SpeedClickAction adapter;
    public AbstractSpeedHistoryBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = AbstractSpeedHistoryBinding.initMarker;
        AbstractSpeedHistoryBinding speedHistoryBinding = (AbstractSpeedHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.speed_history_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(speedHistoryBinding, "inflate(...)");
        this.binding = speedHistoryBinding;
        speedHistoryBinding.setLifecycleOwner(this);
        AbstractSpeedHistoryBinding abstractSpeedHistoryBinding = this.binding;
        if (abstractSpeedHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The inflated binding must be an ImageRecyclerBinding, or this cast throws
        // ClassCastException.
        ImageRecyclerBinding imageRecyclerBinding = (ImageRecyclerBinding) abstractSpeedHistoryBinding;
        imageRecyclerBinding.fragment = this;
        synchronized (imageRecyclerBinding) {
            imageRecyclerBinding.mDirtyFlags |= 1L;
        }
        imageRecyclerBinding.notifyPropertyChanged(2);
        imageRecyclerBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        AbstractSpeedHistoryBinding abstractSpeedHistoryBinding2 = this.binding;
        if (abstractSpeedHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Here the frame passed to ContextDrawables is emptyContainer, not contentFrame as in the
        // other fragments.
        ContextDrawables.bindToFrame(activity, abstractSpeedHistoryBinding2.emptyContainer);
        SpeedClickAction speedClickAction = new SpeedClickAction(new DispatchLambda(11, this));
        this.adapter = speedClickAction;
        // Items are added before setAdapter, so the first layout already shows them without a
        // change notification. The result of getSpeedHistory must be a Collection for this cast to
        // succeed.
        speedClickAction.items.addAll((Collection) getPreferenceUtil().getSpeedHistory());
        AbstractSpeedHistoryBinding abstractSpeedHistoryBinding3 = this.binding;
        if (abstractSpeedHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = abstractSpeedHistoryBinding3.historyList;
        // The field is read again and checked, so setAdapter always gets the adapter stored just
        // above.
        SpeedClickAction speedClickAction2 = this.adapter;
        if (speedClickAction2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(speedClickAction2);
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
