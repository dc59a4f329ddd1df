/*
 * Mutable, serializable record of a device holding an IP address, a hardware address, a name,
 * device type and status codes, and a long time value. Every field has a getter and setter, and
 * every field except time can be null.
 */
package com.obbevex.spy.finder.data;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraData implements Serializable {
    private Integer deviceType;
    private String hardwareAddress;
    private String ipAddress;
    private String name;
    private Integer status;
    private long time;

    public CameraData() {
        // Mask 63 sets all six bits, so every argument is replaced: ipAddress "", hardwareAddress
        // "00:00:00:00:00:00", name "", deviceType 0, status 0 and time 0. The nulls passed here
        // are never stored.
        this(null, null, null, null, null, 0L, 63, null);
    }

    public CameraData(String ipAddress, String hardwareAddress, String name, Integer deviceType, Integer status, long time) {
        this.ipAddress = ipAddress;
        this.hardwareAddress = hardwareAddress;
        this.name = name;
        this.deviceType = deviceType;
        this.status = status;
        this.time = time;
    }

    /**
     * Mask bits pick a default for each argument in order: 1 ip, 2 hardware address, 4 name, 8
     * device type, 16 status, 32 time. For example, mask 6 keeps the caller's ip, type, status and
     * time but uses the all-zero address and an empty name.
     */
    public CameraData(String ipAddress, String hardwareAddress, String name, Integer deviceType, Integer status, long time, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : ipAddress, (mask & 2) != 0 ? "00:00:00:00:00:00" : hardwareAddress, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? Integer.valueOf(0) : deviceType, (mask & 16) != 0 ? Integer.valueOf(0) : status, (mask & 32) != 0 ? 0L : time);
    }

    public final Integer getDeviceType() {
        return this.deviceType;
    }

    public final String getHardwareAddress() {
        return this.hardwareAddress;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public final void setHardwareAddress(String hardwareAddress) {
        this.hardwareAddress = hardwareAddress;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
