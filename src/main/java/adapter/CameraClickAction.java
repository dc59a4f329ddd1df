package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CameraItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The devices of a scan, one adapter_camera_result row each. It is also each row's click handler:
 * a tapped row's CameraData goes to action.
 */
public final class CameraClickAction extends RecyclerView.Adapter<CameraClickAction.Holder> {
    public final ArrayList items = new ArrayList();
    public final Function1 action;

    public CameraClickAction(Function1 action) {
        this.action = action;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131492896, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(1, this.items.get(position));
        holder.binding.setVariable(2, this);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CameraItemBinding binding;

        public Holder(CameraItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
