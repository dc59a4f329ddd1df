/*
 * Immutable, serializable pair of a name and an address, both checked for null at construction.
 */
package com.obbevex.spy.finder.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PingData implements Serializable {
    private final String address;
    private final String name;

    /**
     * Throws before assigning anything if either argument is null.
     */
    public PingData(String name, String address) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.name = name;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }
}
