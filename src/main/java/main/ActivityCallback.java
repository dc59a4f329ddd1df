/*
 * A no-argument Kotlin function object that carries a MainActivity and a kind. invoke reads
 * neither field and returns Unit, so calling it, for either kind, does nothing beyond completing
 * the caller's callback.
 */
package main;

import com.obbevex.spy.finder.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands control back to MainActivity once something else has finished: kind 0 after the guide
 * (the graph's start and the second-launch card are already in place), kind 1 once billing is
 * ready (GoogleUtil holds the prices). MainActivity has nothing more to do at either point.
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        // super(0) gives the Kotlin Lambda its arity of zero arguments, which matches Function0.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
