/*
 * Lists saved ping targets. The base adapter binds this adapter as each row's handler, which is
 * how a row reaches action.
 */
package adapter;

import app.databinding.PingItemBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.PingData;

import kotlin.jvm.functions.Function1;

/**
 * The saved ping targets' list: one adapter_ping row per item; a row's click hands its item to
 * action.
 */
public final class PingAdapter extends BindingRowAdapter<PingData, PingItemBinding> {
    public final Function1 action;

    public PingAdapter(Function1 action) {
        super(R.layout.adapter_ping);
        this.action = action;
    }
}
