/*
 * Immutable, serializable record holding a name, a long time value, down and upload figures as
 * floats, and ping as a string.
 */
package com.obbevex.spy.finder.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedData implements Serializable {
    private final float down;
    private final String name;
    private final String ping;
    private final long time;
    private final float upload;

    /**
     * Only name and ping are checked for null; the numeric fields are primitives and accept any
     * value, including negatives or NaN.
     */
    public SpeedData(String name, long time, float down, float upload, String ping) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ping, "ping");
        this.name = name;
        this.time = time;
        this.down = down;
        this.upload = upload;
        this.ping = ping;
    }

    public final float getDown() {
        return this.down;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPing() {
        return this.ping;
    }

    public final long getTime() {
        return this.time;
    }

    public final float getUpload() {
        return this.upload;
    }
}
