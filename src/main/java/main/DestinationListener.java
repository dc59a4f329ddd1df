/*
 * Maps each navigation destination to a tab index and writes it, with the tab bar's visibility,
 * into two of MainActivity's observable values on every destination change.
 */
package main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.ui.MainActivity;

/**
 * Keeps MainActivity's tab bar in step with the navigation: the bar shows on the three tab pages
 * (camera scan, speed test, tools), with the current one lit, and hides elsewhere.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        // Any destination other than the three tabs yields -1. For example, speedFragment gives 1
        // and a detail screen gives -1.
        int page = id == R.id.cameraFragment ? 0 : id == R.id.speedFragment ? 1 : id == R.id.toolFragment ? 2 : -1;
        // On a non-tab page pageState is left unchanged, so the last lit tab stays recorded while
        // only the bar is hidden.
        if (page >= 0) {
            this.activity.pageState.setValue(page);
        }
        this.activity.tabBarVisible.setValue(page >= 0);
    }
}
