/*
 * Abstract base for the ping screen's binding, holding its root layout, list and content frame
 * plus the pingFragment reference; the 1 passed to super reserves one observable slot for a
 * subclass to register.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.fragment.PingFragment;

abstract public class PingFragmentBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public static final int initMarker = NONE;

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout contentFrame;

    public PingFragment pingFragment;

    public PingFragmentBinding(View view, LinearLayout root, RecyclerView recycler, FrameLayout frame) {
        super(null, view, 1);
        this.rootLayout = root;
        this.recyclerView = recycler;
        this.contentFrame = frame;
    }
}
