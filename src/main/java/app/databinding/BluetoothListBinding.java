/*
 * Binds the Bluetooth list screen, whose only bound behavior is a back button that calls
 * navigateUp on the fragment. Bit 2 of dirtyFlags is set by the constructor and invalidateAll and
 * is the only bit used; executeBindings uses it to attach the listener on those passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.detector.BaseFragment;

import com.obbevex.spy.finder.R;

public final class BluetoothListBinding extends BluetoothListBaseBinding implements callback.ClickHandler {
    public final ImageView backButton;
    public final ClickListener backClickListener;
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These layout ids fill the slots the constructor reads by index: the top frame at 2 and
        // the list at 3.
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public BluetoothListBinding(View view) {
        super(view,
                (LinearLayout) ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds)[0],
                (RecyclerView) ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds)[3],
                (FrameLayout) ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds)[2]);

        this.container.setTag(null);

        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);

        this.setRootTag(view);

        this.backClickListener = new ClickListener(this, 1);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L)
                return false;
        }

        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both branches return false, because with zero observed fields nothing can report a
        // change here.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // There is a single listener, so sourceId is ignored. Without a fragment the click does
        // nothing.
        BaseFragment fragment = this.fragment;
        // The fragment field is read only here, so assigning it needs no rebind, and a click uses
        // whatever fragment is set at that moment.
        if (fragment != null)
            fragment.navigateUp();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long firstPass = flags & 2L;
        // Passes that find bit 2 clear do nothing at all.
        if (firstPass != 0L)
            this.backButton.setOnClickListener(this.backClickListener);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the fragment is assigned through its public field rather
        // than as a binding variable.
        return false;
    }
}
