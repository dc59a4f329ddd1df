package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BlueDeviceBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;

import java.util.ArrayList;

/**
 * The Bluetooth device list's adapter: one adapter_bluetooth row (BlueDeviceBinding) per device,
 * which gets its BlueData as variable 1 and this adapter, its listener, as variable 2.
 */
public final class BlueDeviceListener extends RecyclerView.Adapter<BlueDeviceListener.Holder> {
    public final ArrayList<BlueData> items = new ArrayList<>();

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_bluetooth, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(1, items.get(position));
        holder.binding.setVariable(2, this);
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final BlueDeviceBinding binding;

        public Holder(BlueDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
