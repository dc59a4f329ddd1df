/*
 * Abstract base for a scrolling layout, holding the ScrollView root, the left and right
 * LinearLayouts, bottomFrame and a public SubFragment field that SubFragmentBinding reads when it
 * binds values and handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.fragment.SubFragment;

public abstract class ScrollFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;
    public final FrameLayout bottomFrame;
    /**
     * Not final and not set through setVariable, which rejects every id; assign it before a rebind
     * so that executeBindings reads it.
     */
    public SubFragment fragment;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ScrollView scrollView;

    public ScrollFragmentBinding(View view, ScrollView scrollView, LinearLayout leftLayout, LinearLayout rightLayout, FrameLayout bottomFrame) {
        // 7 equals the number of field ids, 0 to 6, that SubFragmentBinding.onFieldChange handles.
        super(null, view, 7);
        this.scrollView = scrollView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomFrame = bottomFrame;
    }
}
