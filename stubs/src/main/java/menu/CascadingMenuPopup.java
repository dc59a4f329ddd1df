package menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppCompat's CascadingMenuPopup (androidx.appcompat.view.menu), a package-private
 * class that code outside that package can't name: the cascaded windows it shows and the anchor
 * they were shown on.
 */
public class CascadingMenuPopup {
    public final List<CascadingMenuInfo> infos = new ArrayList<>();
    public View anchorView;

    public boolean isShowing() {
        return infos.size() > 0 && infos.get(0).window.isShowing();
    }

    public void dismiss() {
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (infos.get(i).window.isShowing()) {
                infos.get(i).window.dismiss();
            }
        }
    }
}
