/*
 * Base binding for the Bluetooth device list screen. It holds the container, list and top frame
 * views, and a fragment field that the subclass reads on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.fragment.BluetoothListFragment;

public abstract class BluetoothListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final FrameLayout topFrame;
    public BluetoothListFragment fragment;

    public static final int DEFAULT_STATE = 0;

    public BluetoothListBaseBinding(View root, LinearLayout container, RecyclerView recyclerView, FrameLayout topFrame) {
        // A count of zero means no field is observed, so no LiveData can mark this binding dirty.
        super(null, root, 0);


        this.container = container;
        this.recyclerView = recyclerView;
        this.topFrame = topFrame;
    }
}
