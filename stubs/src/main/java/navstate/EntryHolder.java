package navstate;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * Stand-in for the observer that Navigation's FragmentNavigator (navigation-fragment 2.6 and
 * later; absent from the 2.3.5 this app runs) makes for each back stack entry's fragment view:
 * the navigator and the entry it watches.
 */
public class EntryHolder {
    public final FragmentNavigator navigator;
    public final NavBackStackEntry entry;

    public EntryHolder(FragmentNavigator navigator, NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }
}
