/*
 * Compares by RSSI in reverse, so a list sorted with it runs from the highest (least negative)
 * signal down.
 */
package sorting;

import com.obbevex.spy.finder.data.BlueData;

import java.util.Comparator;

/**
 * Orders the Bluetooth device list by signal, strongest (so nearest) first. BluetoothFragment
 * builds it with kind 1, the only order it asks for.
 */
public final class BlueDataComparator implements Comparator<BlueData> {
    public final int kind;

    public BlueDataComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(BlueData first, BlueData second) {
        // The arguments are swapped. With first at -55 and second at -70, Integer.compare(-70,
        // -55) is negative, so -55 sorts first, and no subtraction can overflow.
        return Integer.compare(second.getRssi(), first.getRssi());
    }
}
