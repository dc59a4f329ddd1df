package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PingItemBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.PingData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The saved ping targets' list: one adapter_ping row per item; a row's click hands its item to
 * action.
 */
public final class PingClickAction extends RecyclerView.Adapter<PingClickAction.Holder> {
    public final Function1 action;
    public final ArrayList<PingData> items = new ArrayList<>();

    public PingClickAction(Function1 action) {
        this.action = action;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_ping, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Variable 2 is the row's click handler, 1 its item (PingItemBinding.setVariable).
        holder.binding.setVariable(2, this);
        holder.binding.setVariable(1, this.items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PingItemBinding binding;

        public Holder(PingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
