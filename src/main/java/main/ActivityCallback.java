package main;

import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.GoogleUtil;

import app.detector.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Work handed back to MainActivity once something else has finished: kind 0 after the guide,
 * kind 1 once billing is ready. Both offer the subscription page to a user without one.
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GoogleUtil googleUtil = (GoogleUtil) new ServiceLocator(this.activity, 0).invoke();
        if (!googleUtil.isHaveSub() && this.activity.navController.getCurrentDestination() != null
                && this.activity.navController.getCurrentDestination().getId() != 2131296597) {
            this.activity.navController.navigate(2131296597);
        }
        return Unit.INSTANCE;
    }
}
