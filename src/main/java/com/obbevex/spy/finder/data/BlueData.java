/*
 * Immutable, serializable device record holding a name, MAC, rssi and icon, with a distance
 * estimate and a three-step level both derived from rssi.
 */
package com.obbevex.spy.finder.data;

import java.io.Serializable;
import java.util.Formatter;

import kotlin.jvm.internal.Intrinsics;

public final class BlueData implements Serializable {
    private final int icon;
    private final String mac;
    private final String name;
    private final int rssi;

    public BlueData(String name, String mac, int rssi, int icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.icon = icon;
    }

    /**
     * Computes 10^((|rssi| − 59) / 25) formatted to two decimals plus "m": rssi −84 gives "10.00m"
     * and −59 gives "1.00m". Formatter uses the default locale, so the decimal separator may be a
     * comma.
     */
    public final String getDistance() {
        String distance = new Formatter().format("%.2fm", Math.pow(10.0d, (Math.abs(this.rssi) - 59) / 25.0d)).toString();
        Intrinsics.checkNotNullExpressionValue(distance, "toString(...)");
        return distance;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLevel() {
        // Above −60 gives 1, above −70 gives 2, anything else gives 3; so −60 exactly gives 2 and
        // −70 exactly gives 3.
        return this.rssi > -60 ? 1 : this.rssi > -70 ? 2 : 3;
    }

    public final String getMac() {
        return this.mac;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRssi() {
        return this.rssi;
    }
}
