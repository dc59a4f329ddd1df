/*
 * Binds one row of the ping list: it shows a PingData's name and address and sends row clicks,
 * with that item, to the adapter's action. Bits 1, 2 and 4 of dirtyFlags mark a new adapter, a new
 * ping and a full rebind. Texts are redrawn only for bits 2 or 4, because the adapter is read only
 * when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.data.PingData;

import adapter.PingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import text.TextBindingAdapter;

public final class PingItemBinding extends ViewDataBinding implements ClickHandler {
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView addressText;
    public final ClickListener clickListener;
    public PingAdapter clickHandler;
    public PingData ping;
    public long dirtyFlags = -1L;

    public PingItemBinding(View view) {
        super(null, view, 0);

        // Four slots with no id table: the root frame, the container and the two texts, found by
        // their binding tags.
        Object[] bindings = mapBindings(null, view, 4, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);

        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);

        setRootTag(view);

        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        PingAdapter clickHandler = this.clickHandler;
        PingData item = this.ping;

        if (clickHandler != null) {
            // This throws if no ping has been set, so the action never gets null. With no adapter
            // the click is ignored.
            Intrinsics.checkNotNullParameter(item, "data");
            clickHandler.action.invoke(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PingData pingData = this.ping;
        String name = null;
        String address = null;

        // For a null ping both strings stay null, and those nulls are still passed to setText
        // below.
        if ((dirtyFlag & 6L) != 0L && pingData != null) {
            name = pingData.getName();
            address = pingData.getAddress();
        }
        // Only the constructor and invalidateAll set bit 4, so the listener is attached only on
        // those passes.
        if ((dirtyFlag & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlag & 6L) != 0L) {
            TextBindingAdapter.setText(this.nameText, name);
            TextBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        // Id 2 is the adapter and id 1 the ping. Each branch sets its bit, notifies that property
        // and requests a rebind, and other ids return false.
        if (2 == variableId) {
            this.clickHandler = (PingAdapter) variable;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }

            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.ping = (PingData) variable;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }

            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void invalidateAll() {
        // Bit 4 alone covers both the listener and, through the mask 6, the two texts.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
