/*
 * Base binding for the Bluetooth scan screen. It keeps the five views its subclass constructor
 * passes in, plus a fragment field that the subclass reads both when it binds values and when it
 * routes clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.view.ScanBgView;

public abstract class BluetoothBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ScanBgView scanBackground;
    public final LinearLayout container;
    public final FrameLayout headerFrame;
    public final ImageView iconView;
    public final FrameLayout topFrame;
    public BluetoothFragment fragment;
    public static final int DEFAULT_STATE;

    public BluetoothBaseBinding(View view, ScanBgView scanBackground, LinearLayout container, FrameLayout headerFrame, ImageView iconView, FrameLayout topFrame) {
        // The third argument reserves one observed-field slot, which the subclass uses as id 0 for
        // the fragment's scanning LiveData.
        super(null, view, 1);

        this.scanBackground = scanBackground;
        this.container = container;
        this.headerFrame = headerFrame;
        this.iconView = iconView;
        this.topFrame = topFrame;
    }

    static {
        DEFAULT_STATE = 0;
    }
}
