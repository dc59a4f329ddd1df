package app.databinding;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import callback.ClickHandler;
import callback.ClickListener;
import app.detector.CustomDialogFragment;
import androidx.core.os.BundleKt;

/**
 * Two-button dialog: callback 1 (delete) sets a "remove" result and then dismisses it, callback 2
 * (cancel) only dismisses it.
 */
public final class DialogButtonsBinding extends ViewDataBinding implements ClickHandler {

    public static final int NONE = 0;

    /** NONE under the name the dialog reads. */
    public static final int initFlag = NONE;

    public final LinearLayout mboundView0;

    public final TextView txtCancel;

    public final TextView txtDelete;

    public final ClickListener mCallback2;

    public final ClickListener mCallback1;

    public CustomDialogFragment dialogFragment;

    public long mDirtyFlags = -1L;

    public DialogButtonsBinding(final View root) {
        super(null, root, 0);

        // Index 1 is the delete text and index 2 the cancel text, the reverse of the field order.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCancel = (TextView) bindings[2];
        this.txtCancel.setTag(null);
        this.txtDelete = (TextView) bindings[1];
        this.txtDelete.setTag(null);
        setRootTag(root);

        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);

        synchronized (this) {
            // Bit 2 is the only flag used; the first binding pass uses it to attach both listeners.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.txtCancel.setOnClickListener(mCallback2);
            this.txtDelete.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int callbackId) {
        if (callbackId == 1) {
            final CustomDialogFragment fragment = this.dialogFragment;

            if (fragment != null) {
                Bundle bundle = BundleKt.bundleOf();
                FragmentManager manager = fragment.getParentFragmentManager();
                // Deliver the result right away only when the listener's lifecycle is at least started
                // The bundle is kept in FragmentManager under "remove" instead of being
                // delivered now.
                // With no listener registered for "remove", the bundle is kept the same way.
                manager.setFragmentResult("remove", bundle);
                // This line is written only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Setting fragment result with key remove and result " + bundle);
                }
                fragment.dismissAllowingStateLoss();
            }
        } else if (callbackId == 2) {
            final CustomDialogFragment fragment = this.dialogFragment;

            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 2) {
            return false;
        }
        this.dialogFragment = (CustomDialogFragment) variable;
        return true;
    }
}
