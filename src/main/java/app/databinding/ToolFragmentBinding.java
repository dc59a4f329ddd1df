/*
 * Abstract base for the tool menu layout, holding its LinearLayout root, adFrame and a public
 * ToolFragment field that ToolMenuBinding reads when it handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.fragment.ToolFragment;

public abstract class ToolFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;
    public final FrameLayout adFrame;
    /**
     * Assigned directly, because setVariable rejects every id.
     */
    public ToolFragment fragment;
    public final LinearLayout menuLayout;

    public ToolFragmentBinding(View view, LinearLayout menuLayout, FrameLayout adFrame) {
        // 0 matches ToolMenuBinding.onFieldChange, which handles no field id and always returns false.
        super(null, view, 0);
        this.menuLayout = menuLayout;
        this.adFrame = adFrame;
    }
}
