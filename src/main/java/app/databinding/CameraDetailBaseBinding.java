/*
 * Base binding for the camera detail screen. It holds the container and frame, exposes the
 * container a second time as rootLayout, and leaves setFragment to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obbevex.spy.finder.fragment.CameraDetailFragment;

public abstract class CameraDetailBaseBinding extends androidx.databinding.ViewDataBinding {
    public CameraDetailFragment fragment;

    public static final int DEFAULT_STATE = 0;

    public final LinearLayout container;
    public final FrameLayout frame;
    /** The root, as the subclass names it: the same view as container. */
    public final LinearLayout rootLayout;

    public CameraDetailBaseBinding(View view, LinearLayout container, FrameLayout frame) {
        // Three observed-field slots are reserved for the subclass.
        super(null, view, 3);
        this.container = container;
        this.frame = frame;
        this.rootLayout = container;
    }

    public abstract void setFragment(CameraDetailFragment fragment);
}
