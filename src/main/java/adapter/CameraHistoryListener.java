/*
 * Carries the function that a history row's binding calls with its item.
 */
package adapter;

import kotlin.jvm.functions.Function1;

/**
 * A history row's click: hands the row's CameraHistoryData to callback.
 */
public final class CameraHistoryListener {
    public final Function1 callback;

    public CameraHistoryListener(Function1 callback) {
        this.callback = callback;
    }
}
