/*
 * Binds the Bluetooth scan screen to a fragment. The fragment's scanning LiveData picks the status
 * string and the toggle icon's visibility, and back and status clicks are routed to the fragment.
 * In dirtyFlags, bit 1 means the LiveData changed, bit 2 means setFragment replaced the fragment,
 * and bit 4 means a full rebind. Setters and onFieldChange set these bits under the lock, and
 * executeBindings takes and clears them there, so a new fragment is observed only after the pass
 * that rebind request triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.view.ScanBgView;

import callback.ClickListener;

public final class BluetoothBinding extends BluetoothBaseBinding implements callback.ClickHandler {
    public final ImageView backButton;
    public final ImageView toggleIcon;
    public final TextView statusText;
    public final ClickListener backClickListener;
    public final ClickListener statusClickListener;
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.bgView, 5);
        sViewsWithIds.put(R.id.scanIcon, 6);
        sViewsWithIds.put(R.id.headerFrame, 7);
    }

    public BluetoothBinding(View view) {
        // Each argument maps the view tree again with the same size of 8 and the same id table.
        // Only the index taken from the result differs.
        super(view,
                (ScanBgView) ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)[5],
                (LinearLayout) ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)[0],
                (FrameLayout) ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)[7],
                (ImageView) ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)[6],
                (FrameLayout) ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)[4]);

        this.container.setTag(null);

        Object[] binding = ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds);
        this.backButton = (ImageView) binding[1];
        this.backButton.setTag(null);

        this.toggleIcon = (ImageView) binding[2];
        this.toggleIcon.setTag(null);

        this.statusText = (TextView) binding[3];
        this.statusText.setTag(null);

        setRootTag(view);

        // The listener id picks the branch in onClick: 1 for the back button, 2 for the status
        // text.
        this.backClickListener = new ClickListener(this, 1);
        this.statusClickListener = new ClickListener(this, 2);

        synchronized (this) {
          // Only bit 4 is pending at first. Because executeBindings masks with 7, this first pass
          // also reads the scanning value and sets the text, not just the listeners.
          this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Id 0 is the slot registered by updateLiveDataRegistration(0, ...). Only fieldId 0
                // marks bit 1 and reports the change as handled.
                MutableLiveData scanning = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2)
                return;

            BluetoothFragment bluetoothFragment = this.fragment;

            if (bluetoothFragment != null) {
                // A scan starts unless the value is exactly TRUE, so both null and false start
                // one, and a tap while scanning does nothing.
                Object current = bluetoothFragment.scanning.getValue();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(current, Boolean.TRUE))
                    bluetoothFragment.startScanning(true);
            }
        } else {
            BluetoothFragment bluetoothFragment = this.fragment;
            if (bluetoothFragment != null)
                bluetoothFragment.navigateUp();
        }
    }

    @Override
    public final void executeBindings() {
        String status = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock means a setter that runs during the pass
            // queues its bit for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }

        BluetoothFragment fragment = this.fragment;
        boolean isScanning = false;
        // Any of the three bits refreshes text and icon. For example, setFragment on a fresh
        // binding leaves 4|2 = 6, so changed is 6 and the block runs.
        long changed = flags & 7L;

        if (changed != 0L) {
            MutableLiveData scanning = fragment != null ? fragment.scanning : null;
            // Registering in slot 0 moves the observer to the current fragment's LiveData, or
            // drops it when there is none, and onFieldChange depends on that registration.
            updateLiveDataRegistration(0, scanning);

            Object value = scanning != null ? scanning.getValue() : null;
            // A missing fragment or a null value unboxes to false, which selects the start string
            // and passes false to setVisible.
            isScanning = ViewDataBinding.safeUnbox((Boolean) value);

            if (changed != 0L) {
                flags |= isScanning ? 16L : 8L;
            }

            status = this.statusText.getResources().getString(isScanning ? R.string.bluetooth_scanning : R.string.bluetooth_start);
        }

        // Listeners are attached only on a full rebind. onClick reads the fragment at click time,
        // so a new fragment needs no new listeners.
        if ((flags & 4L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.statusText.setOnClickListener(this.statusClickListener);
        }
        if (changed != 0L) {
            app.util.BindingAdapters.setVisible(this.toggleIcon, isScanning);
            text.TextBindingAdapter.setText(this.statusText, status);
        }
    }

    public final void setFragment(BluetoothFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The field is written before the bit, so the pass triggered by requestRebind sees the
            // new fragment.
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
