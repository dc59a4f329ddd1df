/*
 * A stateless one-argument Kotlin function shared through INSTANCE. invoke ignores its argument
 * and returns Unit.
 */
package main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * MainActivity's refresh of the test servers' addresses needs nothing more once they are saved.
 */
public final class RefreshCallback extends Lambda implements Function1 {
    /**
     * The single shared instance; the private constructor keeps callers from making others.
     */
    public static final RefreshCallback INSTANCE = new RefreshCallback();

    private RefreshCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
