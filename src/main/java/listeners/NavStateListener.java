/*
 * A one-argument Kotlin lambda for observing a result value. It looks up the current back stack
 * entry at each call, not when it was created.
 */
package listeners;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a "data" result that came back through the current back stack entry to its listener,
 * then removes it there, so it is handled once.
 */
public final class NavStateListener extends Lambda implements Function1 {
    public final Function1 listener;
    public final NavController navController;

    public NavStateListener(Function1 listener, NavController navController) {
        super(1);
        this.listener = listener;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value is skipped, so the listener only ever sees non-null results.
        if (value == null) {
            return Unit.INSTANCE;
        }
        this.listener.invoke(value);
        NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
        SavedStateHandle handle = entry != null ? entry.getSavedStateHandle() : null;
        if (handle != null) {
            // Removed after the listener has run, so a later observation of the same entry does
            // not deliver the result again.
            handle.remove("data");
        }
        return Unit.INSTANCE;
    }
}
