/*
 * Abstract base for the settings screen's binding that stores its root layout, content frame and
 * fragment reference; the 0 passed to super means no observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.fragment.SettingFragment;

abstract public class SettingFragmentBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final LinearLayout rootLayout;

    public final FrameLayout contentFrame;

    public SettingFragment fragment;

    public SettingFragmentBinding(View view, LinearLayout root, FrameLayout frame) {
        super(null, view, 0);
        this.rootLayout = root;
        this.contentFrame = frame;
    }
}
