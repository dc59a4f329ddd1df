package scan;

import androidx.lifecycle.ViewModel;

/**
 * The speed screen's own view model. The screen keeps its state in its own fields, so this holds
 * nothing.
 */
public final class SpeedViewModel extends ViewModel {
}
