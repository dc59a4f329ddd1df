/*
 * Binds one row of the camera results list. A CameraData is read into a type icon, name and IP
 * texts and a connection icon, and row clicks pass that camera to the adapter's action. Bit 1 of
 * dirtyFlags marks a new adapter, bit 2 a new camera and bit 4 a full rebind; setVariable sets the
 * first two and executeBindings clears them. Only bits 2 and 4 redraw the row, because onClick
 * reads the adapter at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.R;

import kotlin.jvm.internal.Intrinsics;

import text.TextBindingAdapter;

public final class CameraItemBinding extends androidx.databinding.ViewDataBinding implements callback.ClickHandler {
    public final LinearLayout container;
    public final ImageView typeIcon;
    public final TextView nameText;
    public final TextView ipText;
    public final ImageView connectionIcon;
    public com.obbevex.spy.finder.data.CameraData camera;
    public adapter.CameraResultAdapter clickHandler;
    public final callback.ClickListener clickListener;
    public long dirtyFlags = -1L;

    public CameraItemBinding(View view) {
        super(null, view, 0);

        // With no id table, the six slots come from the binding tags: slot 0 is the root frame and
        // slots 1 to 5 are the row's views.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);

        this.typeIcon = (ImageView) bindings[2];
        this.typeIcon.setTag(null);

        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);

        this.ipText = (TextView) bindings[4];
        this.ipText.setTag(null);

        this.connectionIcon = (ImageView) bindings[5];
        this.connectionIcon.setTag(null);

        setRootTag(view);

        this.clickListener = new callback.ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }


        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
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
        adapter.CameraResultAdapter clickHandler = this.clickHandler;
        com.obbevex.spy.finder.data.CameraData item = this.camera;

        if (clickHandler != null) {
            // This throws if no camera has been set, so the action never receives null. Without an
            // adapter the click is dropped.
            Intrinsics.checkNotNullParameter(item, "data");
            clickHandler.action.invoke(item);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String ipAddress = null;
        String name = null;
        Drawable connectionIconDrawable = null;
        Drawable typeIconDrawable = null;
        com.obbevex.spy.finder.data.CameraData camera = this.camera;
        long changed = flags & 6L;

        if (changed != 0L) {
            Integer deviceType = null;
            Integer status = null;
            if (camera != null) {
                deviceType = camera.getDeviceType();
                status = camera.getStatus();
                name = camera.getName();
                ipAddress = camera.getIpAddress();
            }

            // A null camera or null fields unbox to 0. An empty row therefore gets the deviceType
            // 0 type icon and the not-connected connection icon.
            int deviceTypeValue = ViewDataBinding.safeUnbox(deviceType);
            boolean isTypeZero = deviceTypeValue == 0;
            // Status 1 is the only connected value; null, 0 or any other status selects the plain
            // device icon.
            boolean connected = ViewDataBinding.safeUnbox(status) == 1;

            if (changed != 0L) {
                // Bit 0x80 (128) marks a nonzero type and gates the block below, and bit 256 marks
                // type 0.
                flags |= (isTypeZero ? 256L : 128L);
            }

            if ((flags & 6L) != 0L) {
                flags |= (connected ? 64L : 32L);
            }

            int connectionIconRes = connected ? R.drawable.device_item_connected : R.drawable.device_item;
            connectionIconDrawable = ContextCompat.getDrawable(this.connectionIcon.getContext(), connectionIconRes);

            // deviceType 1 picks the first type icon and any other nonzero value the second.
            // deviceType 0 skips this block and gets the icon set below.
            if ((flags & 0x80L) != 0L) {
                boolean isTypeOne = deviceTypeValue == 1;

                if ((flags & 0x80L) != 0L) {
                    flags |= (isTypeOne ? 16L : 8L);
                }

                int typeIconRes = isTypeOne ? R.drawable.device_phone : R.drawable.device_other;
                typeIconDrawable = ContextCompat.getDrawable(this.typeIcon.getContext(), typeIconRes);
            }

            // This cannot clash with the 0x80 block, because isTypeZero and bit 0x80 exclude each
            // other.
            if (isTypeZero) {
                typeIconDrawable = ContextCompat.getDrawable(this.typeIcon.getContext(), R.drawable.device_camera);
            }
        }

        // The listener goes on only at a full rebind. It calls onClick, which reads the current
        // adapter and camera, so changing either needs no new listener.
        if ((flags & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (changed != 0L) {
            // A drawable is chosen on every pass that reaches here. For example, deviceType 2 with
            // status 1 gives isTypeZero false, so bit 0x80 is set, isTypeOne is false and the
            // other icon is chosen, while the connected icon goes to connectionIcon.
            this.typeIcon.setImageDrawable(typeIconDrawable);
            TextBindingAdapter.setText(this.nameText, name);
            TextBindingAdapter.setText(this.ipText, ipAddress);
            this.connectionIcon.setImageDrawable(connectionIconDrawable);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 takes the adapter and id 1 the camera. Each branch stores the value, sets
        // its dirty bit, notifies that property and requests a rebind; unknown ids return false.
        boolean handled = true;

        if (2 == variableId) {
            this.clickHandler = (adapter.CameraResultAdapter) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }

            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.camera = (com.obbevex.spy.finder.data.CameraData) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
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
        synchronized (this) {
            // Bit 4 alone still redraws the row, because changed masks with 6 and so includes bit
            // 4.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
