package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obbevex.spy.finder.R;

import app.detector.ScanFragment;
import callback.ClickHandler;
import callback.ClickListener;
import android.widget.Toast;

/**
 * Binds only click listeners, for the back icon and five menu items. No state is observed, so flag
 * 2 is the only bit T tests.
 */
public final class ToolMenuBinding extends ToolFragmentBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener6;
    public long mDirtyFlags = -1L;
    public final ImageView backIcon;
    public final LinearLayout itemFive;
    public final LinearLayout itemFour;
    public final LinearLayout itemOne;
    public final LinearLayout itemThree;
    public final LinearLayout itemTwo;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // adFrame comes from slot 7. Slots 0 to 6 are the root, backIcon and the five items, so 8
        // is passed to Y.
        sparseIntArray.put(R.id.adFrame, 7);
    }

    public ToolMenuBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ToolMenuBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (FrameLayout) bindings[7]);

        this.menuLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.itemOne = (LinearLayout) bindings[2];
        this.itemOne.setTag(null);
        this.itemTwo = (LinearLayout) bindings[3];
        this.itemTwo.setTag(null);
        this.itemThree = (LinearLayout) bindings[4];
        this.itemThree.setTag(null);
        this.itemFour = (LinearLayout) bindings[5];
        this.itemFour.setTag(null);
        this.itemFive = (LinearLayout) bindings[6];
        this.itemFive.setTag(null);
        setRootTag(view);
        // Listener numbers map to onClick cases: 1 backIcon, 2 itemOne, 3 itemTwo, 4 itemThree, 5
        // itemFour, 6 itemFive. Keep them in step when items change.
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        synchronized (this) {
            // Flag 2 makes the first T attach all six listeners. It also replaces the -1 from the
            // field initializer.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Flags are read and cleared under the lock, so a flag set during this pass is kept for the
     * next.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.backIcon.setOnClickListener(this.clickListener1);
            this.itemOne.setOnClickListener(this.clickListener2);
            this.itemTwo.setOnClickListener(this.clickListener3);
            this.itemThree.setOnClickListener(this.clickListener4);
            this.itemFour.setOnClickListener(this.clickListener5);
            this.itemFive.setOnClickListener(this.clickListener6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int i) {
        return false;
    }

    /**
     * Cases 1 to 3 navigate with popToDestination. Cases 4 to 6 show the same message and navigate
     * nowhere. A null fragment makes any click do nothing.
     */
    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case 1:
                // ToolFragment is assigned to ScanFragment here and to v_2 below, so it must be
                // both for this to compile.
                final ScanFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.popToDestination(R.id.allHiddenCamHelp);
                    break;
                }
                break;
            case 2:
                final ScanFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    fragment2.popToDestination(R.id.allAdviceFragment);
                    break;
                }
                break;
            case 3:
                final ScanFragment fragment3 = this.fragment;
                if (fragment3 != null) {
                    fragment3.popToDestination(R.id.allCommonPlacesFragment);
                    break;
                }
                break;
            case 4:
                final Fragment fragment4 = this.fragment;
                if (fragment4 != null) {
                    Toast.makeText(fragment4.requireContext(), "Come is soon", 0).show();
                    break;
                }
                break;
            case 5:
                final Fragment fragment5 = this.fragment;
                if (fragment5 != null) {
                    Toast.makeText(fragment5.requireContext(), "Come is soon", 0).show();
                    break;
                }
                break;
            case 6:
                final Fragment fragment6 = this.fragment;
                if (fragment6 != null) {
                    Toast.makeText(fragment6.requireContext(), "Come is soon", 0).show();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
