package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.fragment.PingDetailFragment;

/**
 * Base fields for the ping detail layout; the 5 given to super matches the five registration slots, 0 to 4,
 * used by PingDetailBinding.
 */
abstract public class PingDetailBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;

    public PingDetailFragment detailFragment;

    public PingDetailBaseBinding(View view, LinearLayout root, FrameLayout frame) {
        super(null, view, 5);
        this.rootLayout = root;
        this.contentFrame = frame;
    }
}
