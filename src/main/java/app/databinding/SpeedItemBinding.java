/*
 * Binds one row of the speed test history. It formats a SpeedData's time as date and clock text,
 * adds a unit string to its upload and download values, and forwards row clicks to the adapter's
 * action. Bits 1, 2 and 4 of dirtyFlags mark a new adapter, a new item and a full rebind. The time
 * text depends on the adapter as well as the item, so any of the three bits redraws it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.SpeedData;
import com.obbevex.spy.finder.util.TimeKt;

import java.util.Locale;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import text.TextBindingAdapter;

import adapter.SpeedHistoryAdapter;
import callback.ClickHandler;
import callback.ClickListener;

public final class SpeedItemBinding extends ViewDataBinding implements ClickHandler {
    public final LinearLayout container;
    public final TextView timeText;
    public final TextView uploadText;
    public final TextView downloadText;
    public final ClickListener clickListener;
    public SpeedHistoryAdapter clickHandler;
    public SpeedData speedModel;
    public long dirtyFlags = -1L;

    public SpeedItemBinding(View view) {
        super(null, view, 0);

        // Five slots are found by binding tags: the root frame, the container, and the time,
        // upload and download texts.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.uploadText = (TextView) bindings[3];
        this.uploadText.setTag(null);
        this.downloadText = (TextView) bindings[4];
        this.downloadText.setTag(null);

        setRootTag(view);

        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L)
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
        SpeedHistoryAdapter clickHandler = this.clickHandler;
        SpeedData speedData = this.speedModel;

        if (clickHandler != null) {
            // This throws if no item has been set. Without an adapter the click does nothing.
            Intrinsics.checkNotNullParameter(speedData, "data");
            clickHandler.action.invoke(speedData);
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SpeedHistoryAdapter speedHistoryAdapter = this.clickHandler;
        SpeedData speedData = this.speedModel;

        String upload = null;
        String dateTime = null;
        String download = null;
        // Mask 7 includes bit 1, so setting only the adapter still redraws the time, while mask 6
        // below limits the speeds to item changes or full rebinds.
        long timeFlags = dirtyFlag & 7L;

        if (timeFlags != 0L) {
            // The time is formatted only while an adapter is set. With no adapter dateTime stays
            // null, and setText receives that null.
            if (speedHistoryAdapter != null) {
                // A null item with an adapter set throws here, unlike the speed block below, which
                // falls back to zero.
                Intrinsics.checkNotNullParameter(speedData, "data");
                long time = speedData.getTime();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                // The date pattern and the 24-hour clock pattern are joined by " at ", both
                // formatted from the same time with the English locale.
                dateTime = TimeKt.toDateStrLocale(time, "MMM dd,yyyy", locale) +
                        " at " +
                        TimeKt.toDateStrLocale(speedData.getTime(), "HH:mm", locale);
            }

            if ((dirtyFlag & 6L) != 0L) {
                float uploadMbps = 0.0f;
                float downloadMbps = 0.0f;
                if (speedData != null) {
                    uploadMbps = speedData.getUpload();
                    downloadMbps = speedData.getDown();
                }
                // Float concatenation keeps the raw value, so 12.5f becomes "12.5" followed by the
                // unit string, and a null item gives "0.0" with the unit.
                upload = uploadMbps + this.uploadText.getResources().getString(R.string.unit_mbps);
                download = downloadMbps + this.downloadText.getResources().getString(R.string.unit_mbps);
            }
        }

        if ((dirtyFlag & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (timeFlags != 0L) {
            TextBindingAdapter.setText(this.timeText, dateTime);
        }
        if ((dirtyFlag & 6L) != 0L) {
            TextBindingAdapter.setText(this.uploadText, upload);
            TextBindingAdapter.setText(this.downloadText, download);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 stores the adapter and id 1 the item. Each branch sets its bit, notifies that
        // property and requests a rebind, and any other id returns false.
        boolean handled = true;

        if (2 == variableId) {
            this.clickHandler = (SpeedHistoryAdapter) variable;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }

            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.speedModel = (SpeedData) variable;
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
