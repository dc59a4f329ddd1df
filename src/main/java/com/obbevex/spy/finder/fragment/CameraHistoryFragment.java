package com.obbevex.spy.finder.fragment;

import app.databinding.HistoryBaseBinding;
import app.databinding.HistoryItemBinding;

import app.detector.ScanFragment;

import app.dispatch.DispatchLambda;

import adapter.HistoryAdapter;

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

import views.ContextDrawables;

/**
 * Lists saved camera history entries in a RecyclerView.
 */
public final class CameraHistoryFragment extends ScanFragment {

    public HistoryAdapter adapter;
    public HistoryBaseBinding mBinding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        HistoryBaseBinding bind = (HistoryBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.camera_history_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        this.mBinding = bind;
        bind.setLifecycleOwner(this);
        HistoryBaseBinding bind2 = this.mBinding;
        // The binding must actually be a HistoryItemBinding, or the cast below throws
        // ClassCastException.
        if (bind2 != null) {
            ((HistoryItemBinding) bind2).setHistoryFragment(this);
            FragmentActivity requireActivity = requireActivity();
            HistoryBaseBinding binding2 = this.mBinding;
            if (binding2 != null) {
                ContextDrawables.bindToFrame(requireActivity, binding2.containerFrame);
                // Items are loaded before the adapter is attached, so the first layout already
                // shows them without any change notification.
                HistoryAdapter binding3 = new HistoryAdapter(new DispatchLambda(7, this));
                this.adapter = binding3;
                Iterable camera = getPreferenceUtil().getCamera(false);
                Collection collection = binding3.items;
                // The value from getCamera is cast to Collection; an Iterable that is not a
                // Collection would throw here.
                collection.addAll((Collection) camera);
                HistoryBaseBinding binding4 = this.mBinding;
                if (binding4 != null) {
                    RecyclerView recyclerView = binding4.historyList;
                    HistoryAdapter adapter2 = this.adapter;
                    if (adapter2 != null) {
                        recyclerView.setAdapter(adapter2);
                        HistoryBaseBinding binding5 = this.mBinding;
                        if (binding5 != null) {
                            View root = binding5.getRoot();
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
