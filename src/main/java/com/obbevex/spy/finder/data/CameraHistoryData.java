/*
 * Serializable snapshot holding a list of CameraData, a long time value and a string read back
 * through getGateway. Only the list can be replaced after construction.
 */
package com.obbevex.spy.finder.data;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CameraHistoryData implements Serializable {
    private final String getway;
    private List<CameraData> list;
    private final long time;

    /**
     * The list is stored exactly as passed, so later changes the caller makes to it show through
     * getList.
     */
    public CameraHistoryData(List<CameraData> list, long time, String getway) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(getway, "getway");
        this.list = list;
        this.time = time;
        this.getway = getway;
    }

    public final String getGateway() {
        return this.getway;
    }

    public final List<CameraData> getList() {
        return this.list;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setList(List<CameraData> list) {
        // Null is rejected, so list is never null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }
}
