package com.obbevex.spy.finder.fragment;

import adapter.SpeedClickAction;

import base.BaseActivity;

import checks.NullChecks;

import app.databinding.AbstractSpeedHistoryBinding;
import app.databinding.ImageRecyclerBinding;

import app.detector.ScanFragment;

import app.dispatch.DispatchLambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.c;
import androidx.databinding.l_2;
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
    public final View v(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        // reading the static field makes sure the binding class is initialized
        int initMarker = AbstractSpeedHistoryBinding.initMarker;
        AbstractSpeedHistoryBinding speedHistoryBinding = (AbstractSpeedHistoryBinding) c.a(R.layout.speed_history_fragment, inflater, null);
        NullChecks.checkValue("inflate(...)", speedHistoryBinding);
        this.binding = speedHistoryBinding;
        speedHistoryBinding.e0(this);
        AbstractSpeedHistoryBinding abstractSpeedHistoryBinding = this.binding;
        if (abstractSpeedHistoryBinding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // The inflated binding must be an ImageRecyclerBinding, or this cast throws
        // ClassCastException.
        ImageRecyclerBinding imageRecyclerBinding = (ImageRecyclerBinding) abstractSpeedHistoryBinding;
        imageRecyclerBinding.speedHistoryFragment = this;
        synchronized (imageRecyclerBinding) {
            imageRecyclerBinding.dirtyFlags |= 1L;
        }
        imageRecyclerBinding.E(2);
        imageRecyclerBinding.b0();
        BaseActivity activity = J();
        AbstractSpeedHistoryBinding abstractSpeedHistoryBinding2 = this.binding;
        if (abstractSpeedHistoryBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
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
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        RecyclerView recyclerView = abstractSpeedHistoryBinding3.historyList;
        // The field is read again and checked, so setAdapter always gets the adapter stored just
        // above.
        SpeedClickAction speedClickAction2 = this.adapter;
        if (speedClickAction2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(speedClickAction2);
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
