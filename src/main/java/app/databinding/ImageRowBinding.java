/*
 * Binds a row layout whose image tap navigates up through the fragment held in the inherited
 * resultFragment field. The constructor maps four views and hands the root, list and top frame to
 * ResultBaseBinding. executeBindings attaches the single click listener when bit 2 is dirty, which
 * happens at construction and after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import app.detector.BaseFragment;

import com.obbevex.spy.finder.R;

public final class ImageRowBinding extends ResultBaseBinding implements ClickHandler {
    /**
     * Gives mapBindings the indices of views found by id: topView at 2 and recyclerView at 3,
     * while index 0 is the root and 1 the image.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ImageView imageView;
    public final ClickListener callback;

    static {
        viewIndexMap.put(R.id.topView, 2);
        viewIndexMap.put(R.id.recyclerView, 3);
    }

    public ImageRowBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIndexMap));
    }

    private ImageRowBinding(View view, Object[] bindings) {
        // Arguments follow ResultBaseBinding's constructor order: root from index 0, list from 3,
        // top frame from 2.
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[3], (FrameLayout) bindings[2]);
        this.rootLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        this.callback = new ClickListener(this, 1);
        synchronized (this) {
            // Only bit 2 is set, so the first pass just attaches the image click listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 2) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // app.callback.ClickHandler
    public final void onClick(int sourceId) {
        // The callback id is ignored, so any source navigates up; with no fragment set, the tap
        // does nothing.
        BaseFragment resultFragment = this.resultFragment;
        if (resultFragment != null) {
            resultFragment.navigateUp();
        }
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
        // Returns false for every variable id, so resultFragment is never set through this method.
        return false;
    }
}
