/*
 * Fills one history row: gatewayView shows the record's gateway and timeView shows a date and a
 * clock time joined by " at ". A tap on rootLayout hands the record to the listener's callback.
 * setVariable stores the listener (bit 1) or the record (bit 2), and the constructor and
 * invalidateAll set bit 4. executeBindings then refreshes only the views whose bits are set. The
 * time text and the tap both need a bound listener and a non-null record.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.util.TimeKt;

import java.util.Locale;

import adapter.CameraHistoryListener;
import callback.ClickHandler;
import callback.ClickListener;
import support.TimeFormat;
import text.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CameraHistoryBinding extends ViewDataBinding implements ClickHandler {
    public final LinearLayout rootLayout;
    public final TextView gatewayView;
    public final ClickListener rowClickListener;
    public final TextView timeView;
    public CameraHistoryListener historyListener;
    public CameraHistoryData historyData;
    /**
     * Bit 1 marks the listener, bit 2 the record and bit 4 a full refresh. The -1 start value is
     * overwritten with 4 in the constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * The flags are copied and cleared under the lock, so a setVariable call made during this pass
     * leaves its bit for the next pass.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CameraHistoryListener historyListener = this.historyListener;
        CameraHistoryData historyData = this.historyData;
        long changed = 7L & flags;
        String gatewayText = null;
        String dateText = null;
        if (changed != 0L) {
            // The gateway is read only when the record changed or everything is invalidated. A
            // change to the listener alone leaves gatewayText null, and the gateway write below is
            // skipped in that case as well.
            gatewayText = (flags & 6L) != 0L && historyData != null ? historyData.getGateway() : null;
            // The date text is only built once a listener is bound.
            if (historyListener != null) {
                // Precondition: when a listener is bound, historyData must be non-null by the time
                // bindings run, or this check throws.
                Intrinsics.checkNotNullParameter(historyData, "data");
                long time = historyData.getTime();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                // Both parts come from the same getTime value: the date through toDateStrLocale
                // with an English locale, and the clock time through formatTime.
                dateText = TimeKt.toDateStrLocale(time, "MMM dd,yyyy", locale) + " at " + TimeFormat.formatTime(historyData.getTime());
            }
        }

        if ((4L & flags) != 0L) {
            // The click listener object is created once in the constructor and never replaced, so
            // it is attached only on a full refresh.
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }

        if ((6L & flags) != 0L) {
            TextBindingAdapter.setText(this.gatewayView, gatewayText);
        }

        if (changed != 0L) {
            // Runs for any of bits 1, 2 or 4. With no listener, dateText is still null here, so
            // the time text is cleared.
            TextBindingAdapter.setText(this.timeView, dateText);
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
     * clickId is not read because the row has a single listener with id 1. The tap does nothing
     * without a listener, and with one it needs a non-null record, just as the time text does.
     */
    @Override
    public final void onClick(int clickId) {
        CameraHistoryListener historyListener = this.historyListener;
        CameraHistoryData historyData = this.historyData;
        if (historyListener != null) {
            Intrinsics.checkNotNullParameter(historyData, "data");
            historyListener.callback.invoke(historyData);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 2 is the listener and id 1 the record. Each sets its own bit, notifies that property
        // and asks for a rebind; any other id returns false.
        if (2 == variableId) {
            this.historyListener = (CameraHistoryListener) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == variableId) {
            this.historyData = (CameraHistoryData) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    public CameraHistoryBinding(View view) {
        super(null, view, 0);
        // Four slots: 0 is the outer FrameLayout, 1 the clickable row layout, 2 the gateway text
        // and 3 the time text.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.gatewayView = (TextView) bindings[2];
        this.gatewayView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.setRootTag(view);
        // Created after the views are mapped; onClick receives id 1 from it.
        this.rowClickListener = new ClickListener(this, 1);

        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Overwrites any pending bits with 4, which mask 7 and mask 6 both accept. The next pass
     * therefore reattaches the click listener and rewrites both texts.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
