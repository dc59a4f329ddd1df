package app.util;

import android.view.View;

/**
 * The bindings' visibility setter: shows a view for true and hides it (GONE) for false.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
