/*
 * Lists saved camera scans. onCreateView builds a CameraHistoryAdapter with a DispatchLambda
 * callback, fills its items from the saved scans and attaches it to the history RecyclerView.
 */
package com.obbevex.spy.finder.fragment;

import app.databinding.HistoryBaseBinding;
import app.databinding.HistoryItemBinding;

import app.detector.BaseFragment;

import app.dispatch.DispatchLambda;

import adapter.CameraHistoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.R;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import views.StatusBarPadding;

public final class CameraHistoryFragment extends BaseFragment {

    public CameraHistoryAdapter adapter;
    public HistoryBaseBinding mBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent and not attached, so the fragment manager attaches
        // the returned root.
        HistoryBaseBinding inflated = (HistoryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.camera_history_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.mBinding = inflated;
        inflated.setLifecycleOwner(this);
        HistoryBaseBinding fragmentBinding = this.mBinding;
        if (fragmentBinding != null) {
            ((HistoryItemBinding) fragmentBinding).setHistoryFragment(this);
            FragmentActivity activity = requireActivity();
            HistoryBaseBinding frameBinding = this.mBinding;
            if (frameBinding != null) {
                StatusBarPadding.apply(activity, frameBinding.containerFrame);
                // Taps or other actions from the adapter go back through DispatchLambda to this
                // fragment.
                CameraHistoryAdapter historyAdapter = new CameraHistoryAdapter(new DispatchLambda(7, this));
                this.adapter = historyAdapter;
                // The saved scans are read once, when the view is created, so scans saved later
                // only appear after the view is created again.
                Iterable savedScans = getPreferenceUtil().getCamera(false);
                Collection items = historyAdapter.items;
                // The items are added before setAdapter, so the RecyclerView reads the full list
                // on its first layout and no notify call is needed.
                items.addAll((Collection) savedScans);
                HistoryBaseBinding listBinding = this.mBinding;
                if (listBinding != null) {
                    RecyclerView recyclerView = listBinding.historyList;
                    CameraHistoryAdapter storedAdapter = this.adapter;
                    if (storedAdapter != null) {
                        recyclerView.setAdapter(storedAdapter);
                        HistoryBaseBinding rootBinding = this.mBinding;
                        if (rootBinding != null) {
                            View root = rootBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
