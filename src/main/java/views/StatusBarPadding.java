/*
 * Looks up the platform's status-bar height dimension by name and sets it as the view's top
 * padding, keeping the other three paddings.
 */
package views;

import android.app.Activity;
import android.view.View;

/**
 * Pads a screen's top view by the status bar's height, so its content starts below the bar.
 */
public final class StatusBarPadding {
    private StatusBarPadding() {
    }

    public static void apply(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the top padding then becomes 0.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // The old top padding is replaced, not added to, so calling apply twice does not double
        // it.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
