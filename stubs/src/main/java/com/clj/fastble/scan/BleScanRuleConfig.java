/*
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble, not served by any registry): the
 * rules BleManager scans and connects by.
 */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private final UUID[] serviceUuids;
    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        serviceUuids = builder.serviceUuids;
        autoConnect = builder.autoConnect;
        scanTimeOut = builder.scanTimeOut;
    }

    /** Only devices advertising one of these services are reported; null or empty: all. */
    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /** A scan stops by itself after this many ms; 0 or less: only cancelScan stops it. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private boolean autoConnect;
        private long scanTimeOut = 10000L;

        public Builder setServiceUuids(UUID[] serviceUuids) {
            this.serviceUuids = serviceUuids;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
