/*
 * A ViewModel with no state. dpToPx scales by the display density read from the passed Context's
 * resources on every call.
 */
package metrics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * Converts sizes between units for the speed screen, which takes it from its view models (the
 * gauge's text size is given in dp and drawn in pixels).
 */
public final class SizeConverter extends ViewModel {
    /** dp to pixels at the screen's density: 14 dp is 28 px at density 2. */
    public final float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
