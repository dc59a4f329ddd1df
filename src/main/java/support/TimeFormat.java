/*
 * A static helper with no instances. formatTime hands the value to TimeKt.toDateStrLocale with a
 * fixed 24-hour pattern and the English locale.
 */
package support;

import com.obbevex.spy.finder.util.TimeKt;

import java.util.Locale;

/**
 * The time-of-day part of a saved entry's date, as the history rows show it after "at".
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Seconds since the epoch, as the entries store them, to "HH:mm" on this device's clock. */
    public static String formatTime(long time) {
        return TimeKt.toDateStrLocale(time, "HH:mm", Locale.ENGLISH);
    }
}
