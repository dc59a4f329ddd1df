/*
 * A no-argument Kotlin lambda that writes into the GuideFragment it captured; invoke returns Unit,
 * as Function0 requires.
 */
package callbacks;

import com.obbevex.spy.finder.fragment.GuideFragment;
import com.obbevex.spy.finder.util.GoogleUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once GoogleUtil has fetched the plans' prices. Case 5: the guide's last step names the
 * first plan's price (its dataKey).
 */
public final class CallbackLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object captured;

    public CallbackLambda(int caseIndex, Object captured) {
        super(0);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        GuideFragment fragment = (GuideFragment) this.captured;
        // captured must be a GuideFragment or the cast throws ClassCastException; reading
        // lazyState through getValue creates the GoogleUtil first if that had not happened yet.
        fragment.dataKey = ((GoogleUtil) fragment.lazyState.getValue()).getPrice1();
        return Unit.INSTANCE;
    }
}
