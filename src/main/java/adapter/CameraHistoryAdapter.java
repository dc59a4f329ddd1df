/*
 * Lists saved camera scans and differs from the base adapter only in the click handler. Each row
 * gets a CameraHistoryListener instead of the adapter, so its click reaches the callback given at
 * construction.
 */
package adapter;

import app.databinding.CameraHistoryBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraHistoryData;

import kotlin.jvm.functions.Function1;

/**
 * The saved camera scans, one adapter_camera_history row each; a tapped row goes to callback.
 */
public final class CameraHistoryAdapter extends BindingRowAdapter<CameraHistoryData, CameraHistoryBinding> {
    public final CameraHistoryListener listener;

    public CameraHistoryAdapter(Function1 callback) {
        super(R.layout.adapter_camera_history);
        this.listener = new CameraHistoryListener(callback);
    }

    @Override
    protected Object handler() {
        // The same listener instance is shared by every row.
        return this.listener;
    }
}
