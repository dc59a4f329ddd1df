/*
 * Shows a ping result by binding five string LiveData of a PingDetailFragment (min, address, max,
 * loss and average) to their text views, and wires a back and a retry button. setDetailFragment,
 * invalidateAll and LiveData changes reported through onFieldChange each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, then
 * re-registers and reads only the LiveData whose mask is hit. It writes only those views. Retry
 * hands the fragment to work started on a BackgroundThread.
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
import com.obbevex.spy.finder.fragment.PingDetailFragment;

import text.TextBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import threads.BackgroundThread;
import app.detector.BaseFragment;
import app.generator.SwitchLambda;

public final class PingDetailBinding extends PingDetailBaseBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // content_frame is looked up by id and placed at index 8, which the constructor passes to
        // the base class as contentFrame.
        sViewsWithIds.put(R.id.content_frame, 8);
    }

    public final ImageView backButton;
    public final TextView avgPingText;

    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public final TextView maxPingText;
    public final TextView minPingText;
    public final TextView lossText;
    public final TextView resultAddressText;
    public final TextView retryButton;

    /**
     * Bits: 0x1 min ping, 0x2 address, 0x4 max ping, 0x8 packet loss, 0x10 average ping, 0x40
     * listeners; 0x20 and 0x40 are part of every value mask.
     */
    public long mDirtyFlags;

    public PingDetailBinding(View view) {
        // Nine slots: 0 is the root, 1 to 7 are the buttons and texts, and 8 is the content frame.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private PingDetailBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (FrameLayout) bindings[8]);

        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.retryButton = (TextView) bindings[2];
        this.retryButton.setTag(null);
        this.resultAddressText = (TextView) bindings[3];
        this.resultAddressText.setTag(null);
        this.avgPingText = (TextView) bindings[4];
        this.avgPingText.setTag(null);
        this.maxPingText = (TextView) bindings[5];
        this.maxPingText.setTag(null);
        this.minPingText = (TextView) bindings[6];
        this.minPingText.setTag(null);
        this.lossText = (TextView) bindings[7];
        this.lossText.setTag(null);
        this.setRootTag(view);

        // Id 1 is attached to backButton and id 2 to retryButton; onClick branches on these ids.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);

        synchronized (this) {
            // 64 is 0x40, which is also in every value mask, so the first pass reads all five
            // LiveData, registers their observers and attaches both listeners.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once per pass; when it is null each slot is registered with null and every value
        // read below is null.
        PingDetailFragment fragment = this.detailFragment;
        String avgPingValue = null;
        String minPingValue;
        String addressValue;
        String maxPingValue;
        String packetLossValue;

        // 0x7F covers every bit; with none set, all values stay null and no view below is written.
        if ((dirtyFlags & 0x7FL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData minPingData = fragment != null ? fragment.minText : null;
                updateLiveDataRegistration(0, minPingData);
                minPingValue = minPingData != null ? (String) minPingData.getValue() : null;
            } else {
                minPingValue = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData addressData = fragment != null ? fragment.address : null;
                updateLiveDataRegistration(1, addressData);
                String address = addressData != null ? (String) addressData.getValue() : null;
                // Worked case: the label string, then the separator string, then the value; a null
                // value appends the four letters "null" through string concatenation.
                addressValue = this.resultAddressText.getResources().getString(R.string.address)
                        + this.resultAddressText.getResources().getString(R.string.separator) + address;
            } else {
                addressValue = null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData maxPingData = fragment != null ? fragment.maxText : null;
                updateLiveDataRegistration(2, maxPingData);
                maxPingValue = maxPingData != null ? (String) maxPingData.getValue() : null;
            } else {
                maxPingValue = null;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData packetLossData = fragment != null ? fragment.lossText : null;
                updateLiveDataRegistration(3, packetLossData);
                packetLossValue = packetLossData != null ? (String) packetLossData.getValue() : null;
            } else {
                packetLossValue = null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData avgPingData = fragment != null ? fragment.avgText : null;
                updateLiveDataRegistration(4, avgPingData);
                // This branch has no else, so avgPingValue keeps the null it was declared with
                // when its mask misses.
                if (avgPingData != null) {
                    avgPingValue = (String) avgPingData.getValue();
                }
            }
        } else {
            avgPingValue = null;
            minPingValue = null;
            addressValue = null;
            maxPingValue = null;
            packetLossValue = null;
        }

        // Listeners are attached only on 0x40 (construction or invalidateAll); onClick reads
        // detailFragment at tap time, so replacing the fragment needs no rewiring.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(this.mCallback1);
            this.retryButton.setOnClickListener(this.mCallback2);
        }

        // Each view is written only under the mask that computed its value, so a view whose bits
        // are clear keeps its text. Worked case: a lossText change sets 0x8 through slot 3, only
        // the 0x68 checks pass, and lossText alone is re-read and rewritten.
        if ((dirtyFlags & 0x62L) != 0) {
            TextBindingAdapter.setText(this.resultAddressText, addressValue);
        }

        if ((dirtyFlags & 0x70L) != 0) {
            TextBindingAdapter.setText(this.avgPingText, avgPingValue);
        }

        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapter.setText(this.maxPingText, maxPingValue);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.minPingText, minPingValue);
        }

        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.lossText, packetLossValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Slot index equals the registration index in executeBindings; only fieldId 0 marks a value
     * dirty, and any other fieldId or slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes ViewDataBinding schedule a rebind for the bit set here.
        boolean result = false;

        switch (localFieldId) {
            case 0 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                        result = true;
                    }
                }

                return result;
            }
            case 1 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                        result = true;
                    }
                }

                return result;
            }
            case 2 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4;
                        result = true;
                    }
                }

                return result;
            }
            case 3 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8;
                        result = true;
                    }
                }

                return result;
            }
            case 4 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10;
                        result = true;
                    }
                }

                return result;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 (backButton) goes to navigateUp; detailFragment is assignable to BaseFragment
        // here.
        if (sourceId == 1) {
            BaseFragment fragment = this.detailFragment;

            if (fragment != null) {
                fragment.navigateUp();
            }
        } else if (sourceId == 2) {
            // Retry wraps the fragment in a SwitchLambda and starts a BackgroundThread with it;
            // nothing here waits for its result.
            PingDetailFragment fragment = this.detailFragment;

            if (fragment != null) {
                SwitchLambda task = new SwitchLambda(6, fragment);
                new BackgroundThread(0, task).start();
            }
        }
    }

    /**
     * 0x20 sits in all five value masks, so swapping the fragment re-registers every slot against
     * the new fragment's LiveData and rewrites all five texts, while the listeners stay as they
     * are.
     */
    public final void setDetailFragment(PingDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Same state as after construction: everything is recomputed and both listeners are
            // attached again.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; detailFragment is supplied through setDetailFragment instead.
        return false;
    }
}
