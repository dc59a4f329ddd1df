package widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stand-in for AppCompat's AppCompatSpinner.DropdownPopup, a package-private class that code
 * outside androidx.appcompat.widget can't name: a list popup that follows its anchor view.
 */
public class ForwardingPopup extends ListPopupWindow {
    public final View anchorView;
    public final Rect visibleRect = new Rect();

    public ForwardingPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
    }

    /** Lays the shown list out again against its anchor. */
    public void update() {
        if (isShowing()) {
            show();
        }
    }
}
