/*
 * Wraps a single FrameLayout handed in by the caller and has no variables, no observed values and
 * no view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * This binding observes nothing: the constructor reserves no slots, onFieldChange ignores every change, and
 * nothing in this class sets dirtyFlags, so executeBindings only clears it.
 */
public final class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public long dirtyFlags;
    public static final int zeroTag = 0;

    /**
     * The view comes in directly instead of through mapBindings, and the 0 passed to super
     * reserves no observable slots.
     */
    public FrameLayoutBinding(View view, FrameLayout frameLayout) {
        super(null, view, 0);
        this.frameLayout = frameLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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

    /**
     * This is the only place that sets a bit. executeBindings clears it again without touching a
     * view, so hasPendingBindings turns false after one pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
