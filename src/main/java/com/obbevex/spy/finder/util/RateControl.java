/*
 * One instance must be shared by every ScanningUtil for the limit to hold. acquire blocks until a
 * permit frees and can throw InterruptedException.
 */
package com.obbevex.spy.finder.util;

import java.util.concurrent.Semaphore;

/**
 * Paces ScanningUtil's probes: at most PERMITS of them are open at once, however many scan slices
 * run side by side.
 */
public final class RateControl {
    public static final int PERMITS = 16;
    private final Semaphore permits = new Semaphore(PERMITS);

    public void acquire() throws InterruptedException {
        this.permits.acquire();
    }

    public void release() {
        this.permits.release();
    }
}
