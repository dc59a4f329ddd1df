package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpeedItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The speed history list: one row (adapter_speed_history) per saved result. A tap on a row hands
 * its SpeedData to action.
 */
public final class SpeedClickAction extends RecyclerView.Adapter<SpeedClickAction.RowHolder> {
    public final Function1 action;
    public final ArrayList items = new ArrayList();

    public SpeedClickAction(Function1 action) {
        this.action = action;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131492898, parent, false);
        return new RowHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // Variable 1 is the row's data, 2 the click handler (SpeedItemBinding.setVariable).
        holder.binding.setVariable(1, this.items.get(position));
        holder.binding.setVariable(2, this);
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final SpeedItemBinding binding;

        public RowHolder(SpeedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
