/*
 * Fills one device row from the BlueData held in blueData: an icon, a name, a signal line and a
 * distance. setVariable stores the data and sets dirty bit 2, and the constructor sets bit 4.
 * executeBindings takes and clears dirtyFlags under the lock, then rewrites all four views when
 * either bit is set. Nothing inside a BlueData is observed, so a change to it only shows after it
 * is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;

import adapter.BlueDeviceAdapter;
import text.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BlueDeviceBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView rssiView;
    public final TextView distanceView;
    public BlueData blueData;
    /**
     * Starts at -1, with every bit set, but the constructor replaces it with 4 before the first
     * rebind is requested.
     */
    public long dirtyFlags = -1L;

    /**
     * The flags are copied and zeroed in one locked step, so a bit that setVariable sets during
     * this pass is kept for the next rebind.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BlueData blueData = this.blueData;
        // Mask 6 is bit 2 (new blueData) or bit 4 (full refresh); the reads below and the view
        // writes further down use the same test.
        long changed = flags & 6L;
        int icon = 0;
        String name;
        String rssiText;
        String distance;
        if (changed != 0L) {
            int rssi;
            if (blueData != null) {
                rssi = blueData.getRssi();
                distance = blueData.getDistance();
                name = blueData.getName();
                icon = blueData.getIcon();
            } else {
                rssi = 0;
                distance = null;
                name = null;
            }

            // Plain concatenation: an rssi of -72 is appended as "-72" right after the rssi string
            // resource.
            rssiText = this.rssiView.getResources().getString(R.string.rssi) + rssi;
        } else {
            rssiText = null;
            distance = null;
            name = null;
        }

        if (changed != 0L) {
            View view = this.iconView;
            Intrinsics.checkNotNullParameter(view, "view");
            // An icon id of 0 stands for no drawable, so the background is cleared instead of
            // looking up resource 0.
            if (icon != 0) {
                view.setBackground(view.getContext().getResources().getDrawable(icon));
            } else {
                view.setBackground(null);
            }

            TextBindingAdapter.setText(this.nameView, name);
            TextBindingAdapter.setText(this.rssiView, rssiText);
            TextBindingAdapter.setText(this.distanceView, distance);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            BlueDeviceAdapter listener = (BlueDeviceAdapter) value;
        } else if (1 == variableId) {
            // Id 1 stores the data, sets bit 2, notifies property 1 and asks for a rebind; the
            // views change on that rebind, not here.
            this.blueData = (BlueData) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public BlueDeviceBinding(View view) {
        super(null, view, 0);
        // Five slots: index 0 is the root FrameLayout, and 1 to 4 are the icon, name, signal and
        // distance views. Each tag is cleared once its view has been found.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.rssiView = (TextView) bindings[3];
        this.rssiView.setTag(null);
        this.distanceView = (TextView) bindings[4];
        this.distanceView.setTag(null);
        this.setRootTag(view);

        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
