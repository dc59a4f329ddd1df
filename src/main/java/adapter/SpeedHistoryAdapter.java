/*
 * Lists saved speed results. Rows receive this adapter as their handler and reach action through
 * it, while the caller fills items and notifies.
 */
package adapter;

import app.databinding.SpeedItemBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.SpeedData;

import kotlin.jvm.functions.Function1;

/**
 * The speed history list: one row (adapter_speed_history) per saved result. A tap on a row hands
 * its SpeedData to action.
 */
public final class SpeedHistoryAdapter extends BindingRowAdapter<SpeedData, SpeedItemBinding> {
    public final Function1 action;

    public SpeedHistoryAdapter(Function1 action) {
        super(R.layout.adapter_speed_history);
        this.action = action;
    }
}
