/*
 * Static helpers for the bindings. The visibility setter uses GONE for false, so a hidden view
 * also gives up its space. The permission helper lists what the scan screen asks for.
 */
package app.util;

import android.view.View;

/**
 * The bindings' visibility setter: shows a view for true and hides it (GONE) for false.
 */
public final class BindingAdapters {
    /**
     * Only static members, so no instance is ever made.
     */
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * What the scan screen's permission button asks for: the location access that reading the
     * Wi-Fi network's details needs.
     */
    public static String[] requiredPermissions() {
        return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }
}
