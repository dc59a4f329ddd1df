package menu;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (androidx.appcompat.view.menu),
 * a package-private class that code outside that package can't name: one cascaded menu window.
 */
public class CascadingMenuInfo {
    public final MenuPopupWindow window;

    /**
     * Takes only the window, unlike AppCompat's CascadingMenuInfo, which also holds the menu and
     * its position.
     */
    public CascadingMenuInfo(MenuPopupWindow window) {
        this.window = window;
    }
}
