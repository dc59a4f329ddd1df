/*
 * Immutable holder of three URL-and-path string pairs, labelled down, upload and ping, plus a long
 * size. Unlike the other data classes here, it does not implement Serializable.
 */
package com.obbevex.spy.finder.data;

import kotlin.jvm.internal.Intrinsics;

public final class UrlData {
    /**
     * Each URL and its path are kept as separate strings and are never joined in this class.
     */
    private final String downPath;
    private final String downUrl;
    private final String pingPath;
    private final String pingUrl;
    private final long size;
    private final String uploadPath;
    private final String uploadUrl;

    /**
     * The six strings are checked in parameter order, so the first null argument is the one named
     * in the exception. Size is not checked and may be zero or negative.
     */
    public UrlData(String downUrl, String downPath, String uploadUrl, String uploadPath, String pingUrl, String pingPath, long size) {
        Intrinsics.checkNotNullParameter(downUrl, "downUrl");
        Intrinsics.checkNotNullParameter(downPath, "downPath");
        Intrinsics.checkNotNullParameter(uploadUrl, "uploadUrl");
        Intrinsics.checkNotNullParameter(uploadPath, "uploadPath");
        Intrinsics.checkNotNullParameter(pingUrl, "pingUrl");
        Intrinsics.checkNotNullParameter(pingPath, "pingPath");
        this.downUrl = downUrl;
        this.downPath = downPath;
        this.uploadUrl = uploadUrl;
        this.uploadPath = uploadPath;
        this.pingUrl = pingUrl;
        this.pingPath = pingPath;
        this.size = size;
    }

    public final String getDownPath() {
        return this.downPath;
    }

    public final String getDownUrl() {
        return this.downUrl;
    }

    public final String getPingPath() {
        return this.pingPath;
    }

    public final String getPingUrl() {
        return this.pingUrl;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUploadPath() {
        return this.uploadPath;
    }

    public final String getUploadUrl() {
        return this.uploadUrl;
    }
}
