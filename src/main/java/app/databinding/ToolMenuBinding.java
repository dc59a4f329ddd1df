/*
 * Wires the history icon and five menu items of a tool menu to click handling, with no observed
 * data. The constructor resolves eight slots through mapBindings and creates six ClickListeners
 * numbered 1 to 6 that call back into onClick. It then sets dirty flag 2, and the first
 * executeBindings attaches each listener to its view. onClick uses the number to act on the bound
 * ToolFragment, either navigating or showing a short toast. invalidateAll restores flag 2, so a
 * full rebind reattaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obbevex.spy.finder.R;

import app.detector.BaseFragment;
import callback.ClickHandler;
import callback.ClickListener;
import android.widget.Toast;

/**
 * Binds only click listeners, for the history icon and five menu items. No state is observed, so flag
 * 2 is the only bit executeBindings tests.
 */
public final class ToolMenuBinding extends ToolFragmentBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener historyClickListener;
    public final ClickListener bluetoothClickListener;
    public final ClickListener pingClickListener;
    public final ClickListener tracerouteClickListener;
    public final ClickListener portClickListener;
    public final ClickListener dnsClickListener;
    public long mDirtyFlags = -1L;
    public final ImageView historyIcon;
    public final LinearLayout dnsItem;
    public final LinearLayout portItem;
    public final LinearLayout bluetoothItem;
    public final LinearLayout tracerouteItem;
    public final LinearLayout pingItem;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // adFrame comes from slot 7. Slots 0 to 6 are the root, historyIcon and the five items, so 8
        // is passed to mapBindings.
        viewsWithIds.put(R.id.adFrame, 7);
    }

    public ToolMenuBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ToolMenuBinding(View view, Object[] bindings) {
        // Slot 0 is the root menuLayout and slot 7 is adFrame; slots 1 to 6 are cast below to the
        // icon and the five item layouts.
        super(view, (LinearLayout) bindings[0], (FrameLayout) bindings[7]);

        // Clears the tag mapBindings used to locate the root; each view below gets the same call.
        this.menuLayout.setTag(null);
        this.historyIcon = (ImageView) bindings[1];
        this.historyIcon.setTag(null);
        this.bluetoothItem = (LinearLayout) bindings[2];
        this.bluetoothItem.setTag(null);
        this.pingItem = (LinearLayout) bindings[3];
        this.pingItem.setTag(null);
        this.tracerouteItem = (LinearLayout) bindings[4];
        this.tracerouteItem.setTag(null);
        this.portItem = (LinearLayout) bindings[5];
        this.portItem.setTag(null);
        this.dnsItem = (LinearLayout) bindings[6];
        this.dnsItem.setTag(null);
        setRootTag(view);
        // Listener numbers map to onClick cases: 1 historyIcon, 2 bluetoothItem, 3 pingItem, 4
        // tracerouteItem, 5 portItem, 6 dnsItem. Keep them in step when items change.
        this.portClickListener = new ClickListener(this, 5);
        this.dnsClickListener = new ClickListener(this, 6);
        this.pingClickListener = new ClickListener(this, 3);
        this.tracerouteClickListener = new ClickListener(this, 4);
        this.historyClickListener = new ClickListener(this, 1);
        this.bluetoothClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Flag 2 makes the first pass attach all six listeners. It also replaces the -1 from the
            // field initializer.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a flag set during this pass stays
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the constructor and invalidateAll set flag 2, so listeners are attached on the
        // first pass and after each invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.historyIcon.setOnClickListener(this.historyClickListener);
            this.bluetoothItem.setOnClickListener(this.bluetoothClickListener);
            this.pingItem.setOnClickListener(this.pingClickListener);
            this.tracerouteItem.setOnClickListener(this.tracerouteClickListener);
            this.portItem.setOnClickListener(this.portClickListener);
            this.dnsItem.setOnClickListener(this.dnsClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears flag 2, and again after each
            // invalidateAll.
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is nothing to mark dirty.
        return false;
    }

    /**
     * Cases 1 to 3 navigate with navigateTo. Cases 4 to 6 show the same message and navigate
     * nowhere. A null fragment makes any click do nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // ToolFragment is assigned to BaseFragment here and to Fragment below, so it must be
                // both for this to compile.
                final BaseFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.navigateTo(R.id.allHiddenCamHelp);
                    break;
                }
                break;
            case 2:
                final BaseFragment fragmentForBluetooth = this.fragment;
                if (fragmentForBluetooth != null) {
                    fragmentForBluetooth.navigateTo(R.id.allAdviceFragment);
                    break;
                }
                break;
            case 3:
                final BaseFragment fragmentForPing = this.fragment;
                if (fragmentForPing != null) {
                    fragmentForPing.navigateTo(R.id.allCommonPlacesFragment);
                    break;
                }
                break;
            case 4:
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives; the same holds for cases 5 and 6.
                final Fragment fragmentForTraceroute = this.fragment;
                if (fragmentForTraceroute != null) {
                    Toast.makeText(fragmentForTraceroute.requireContext(), "Come is soon", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 5:
                final Fragment fragmentForPort = this.fragment;
                if (fragmentForPort != null) {
                    Toast.makeText(fragmentForPort.requireContext(), "Come is soon", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 6:
                final Fragment fragmentForDns = this.fragment;
                if (fragmentForDns != null) {
                    Toast.makeText(fragmentForDns.requireContext(), "Come is soon", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            // Ids other than 1 to 6 do nothing; the constructor creates no other listener numbers.
            default:
                break;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Same flag as the constructor, so a full rebind only reattaches the six listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the fragment is assigned through its public field instead.
        return false;
    }
}
