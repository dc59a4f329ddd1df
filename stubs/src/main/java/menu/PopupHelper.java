package menu;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stand-in for AppCompat's StandardMenuPopup (androidx.appcompat.view.menu), a package-private
 * class that code outside that package can't name: one menu window and the anchor it was shown on.
 */
public class PopupHelper {
    public final MenuPopupWindow window;
    public View anchorView;

    public PopupHelper(MenuPopupWindow window) {
        this.window = window;
    }

    /**
     * Checks only the window, unlike StandardMenuPopup, which also answers false once it has been
     * dismissed.
     */
    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            window.dismiss();
        }
    }
}
