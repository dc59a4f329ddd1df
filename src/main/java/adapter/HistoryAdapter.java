package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CameraHistoryBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The saved camera scans, one adapter_camera_history row each; a tapped row goes to callback.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final ArrayList items = new ArrayList();
    public final CameraHistoryListener listener;

    public HistoryAdapter(Function1 callback) {
        this.listener = new CameraHistoryListener(callback);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131492895, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(1, this.items.get(position));
        holder.binding.setVariable(2, this.listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CameraHistoryBinding binding;

        public Holder(CameraHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
