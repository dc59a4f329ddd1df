/*
 * Binds a layout with a root LinearLayout, an ImageView, a RecyclerView and adFrame, and its only
 * behavior is a click on the image that calls navigateUp on the bound fragment. The constructor
 * resolves the views with mapBindings and builds one ClickListener with id 1 that calls back into
 * onClick. It then sets dirty flag 2, so the first executeBindings attaches that listener.
 * invalidateAll restores the same flag, and no LiveData or variable is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.R;

import app.detector.BaseFragment;
import callback.ClickHandler;
import callback.ClickListener;

public final class ImageRecyclerBinding extends AbstractSpeedHistoryBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener clickListener;
    public long mDirtyFlags = -1L;
    public final ImageView imageView;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The value is the slot the constructor reads: adFrame from 2 as a FrameLayout and
        // recyclerView from 3 as a RecyclerView. Slots 0 to 3 make the 4 passed to mapBindings.
        viewsWithIds.put(R.id.adFrame, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    public ImageRecyclerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ImageRecyclerBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[3], (FrameLayout) bindings[2]);

        // Clears the tag mapBindings used to locate the root; imageView gets the same call below.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(view);
        // onClick ignores the id it receives, because this is the only listener.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Flag 2 is the only bit executeBindings tests. Setting it makes the first pass attach the click
            // listener. It also replaces the -1 from the field initializer.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a flag set during this pass stays for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onClick(int sourceId) {
        // Read once into a local, so the null check and the call see the same fragment; a null
        // fragment makes the click do nothing.
        final BaseFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.navigateUp();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Same flag as the constructor, so a full rebind only reattaches the click listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set this way.
        return false;
    }
}
