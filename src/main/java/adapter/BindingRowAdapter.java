/*
 * Backs a RecyclerView list of data-bound rows for subclasses that supply only a layout id and, if
 * they want, a different click handler. onCreateViewHolder inflates layoutId into a Holder that
 * wraps its binding. onBindViewHolder then pushes the item at that position and handler() into the
 * binding. Callers fill or clear the public items list directly and must call a notify method
 * themselves, because the adapter never notifies on its own.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of data-bound rows: one row layout per item, whose binding gets the item as variable 1
 * and the row's click handler as variable 2 (the rows' setVariable).
 */
public abstract class BindingRowAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingRowAdapter.Holder<B>> {
    public final ArrayList<T> items = new ArrayList<>();
    private final int layoutId;

    protected BindingRowAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** What each row gets as its click handler: the adapter itself, unless a subclass says. */
    protected Object handler() {
        return this;
    }

    @Override
    public final Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return new Holder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutId, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder<B> holder, int position) {
        holder.binding.setVariable(1, this.items.get(position));
        holder.binding.setVariable(2, handler());
        // Applies both variables now rather than on a later pass, so a recycled row shows its new
        // item before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
