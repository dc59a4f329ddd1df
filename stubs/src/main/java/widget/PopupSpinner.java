package widget;

import android.content.Context;
import android.widget.Spinner;

/**
 * Stand-in for AppCompat's AppCompatSpinner as far as its popup goes: the spinner's popup
 * (AppCompatSpinner.SpinnerPopup, package-private) can't be reached from outside
 * androidx.appcompat.widget, so this spinner holds its popup where callers can see it.
 */
public class PopupSpinner extends Spinner {
    /** The spinner's popup; showing it takes the spinner's text direction and alignment. */
    public interface Popup {
        boolean isShowing();

        void applyTextDirection(int textDirection, int textAlignment);
    }

    public final Popup textLayout;

    public PopupSpinner(Context context, Popup popup) {
        super(context);
        this.textLayout = popup;
    }

    public Popup getInternalPopup() {
        return textLayout;
    }
}
