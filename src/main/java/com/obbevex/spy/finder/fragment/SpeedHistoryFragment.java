/*
 * Shows stored speed-test history in a list. onCreateView inflates the layout, binds this fragment
 * into the ImageRecyclerBinding, pads adFrame for the status bar, then builds a
 * SpeedHistoryAdapter, fills its items from getPreferenceUtil().getSpeedHistory() and attaches it
 * to historyList. The binding field is assigned before the adapter field, and each is null-checked
 * before it is read back.
 */
package com.obbevex.spy.finder.fragment;

import adapter.SpeedHistoryAdapter;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractSpeedHistoryBinding;
import app.databinding.ImageRecyclerBinding;

import app.detector.BaseFragment;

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

import views.StatusBarPadding;

/**
 * Speed history is read from preferences once per onCreateView call. With no reload method, the
 * list only changes when the view is created again.
 */
public final class SpeedHistoryFragment extends BaseFragment {
    /**
     * Replaced by a fresh instance on every onCreateView call, so items never carry entries over
     * from an earlier view.
     */
    public SpeedHistoryAdapter adapter;
    public AbstractSpeedHistoryBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // reading the static field makes sure the binding class is initialized
        int initMarker = AbstractSpeedHistoryBinding.initMarker;
        // Null parent and attachToParent false: the container is unused and the framework attaches
        // the returned root.
        AbstractSpeedHistoryBinding inflated = (AbstractSpeedHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.speed_history_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        AbstractSpeedHistoryBinding storedBinding = this.binding;
        if (storedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Casting to ImageRecyclerBinding reaches the fragment variable; any other binding
        // subclass would throw ClassCastException here.
        ImageRecyclerBinding imageRecyclerBinding = (ImageRecyclerBinding) storedBinding;
        imageRecyclerBinding.fragment = this;
        // Bit 1 set under the binding's lock marks the fragment variable dirty, so invalidateAll
        // below rebinds it.
        synchronized (imageRecyclerBinding) {
            imageRecyclerBinding.mDirtyFlags |= 1L;
        }
        imageRecyclerBinding.notifyPropertyChanged(2);
        imageRecyclerBinding.invalidateAll();
        FragmentActivity activity = requireActivity();
        AbstractSpeedHistoryBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Here the frame passed to StatusBarPadding is adFrame, not contentFrame as in the
        // other fragments.
        StatusBarPadding.apply(activity, frameBinding.adFrame);
        // Built with a DispatchLambda carrying 11 and this fragment, the same pattern PingFragment
        // uses with 10 for its adapter.
        SpeedHistoryAdapter historyAdapter = new SpeedHistoryAdapter(new DispatchLambda(11, this));
        this.adapter = historyAdapter;
        // Items are added before setAdapter, so the RecyclerView shows the whole history on its
        // first layout without a notifyDataSetChanged call; an empty history simply gives an empty
        // list.
        historyAdapter.items.addAll((Collection) getPreferenceUtil().getSpeedHistory());
        AbstractSpeedHistoryBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.historyList;
        SpeedHistoryAdapter storedAdapter = this.adapter;
        if (storedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(storedAdapter);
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
