/*
 * probe tries each port in turn, holding one RateControl permit per connection attempt. The first
 * port that accepts decides the result, and the socket is closed on every path.
 */
package com.obbevex.spy.finder.util;

import com.obbevex.spy.finder.data.CameraData;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes one address for a device: a TCP connection to the ports cameras and recorders serve on
 * (RTSP, HTTP). An address where one of them accepts is a device, named after the service found.
 */
public final class ScanningUtil {
    public static final int[] PORTS = {554, 8554, 80, 8080};
    /**
     * Paired with PORTS by index, so a hit on 554 yields the name "RTSP 554".
     */
    public static final String[] SERVICES = {"RTSP", "RTSP", "HTTP", "HTTP"};
    public static final int TIMEOUT_MS = 300;
    public final RateControl rateControl;

    public ScanningUtil(RateControl rateControl) {
        this.rateControl = rateControl;
    }

    /**
     * The device at ip with its ip and name set and every other field at its default, or null when
     * no probed port accepts.
     */
    public final CameraData probe(String ip) throws InterruptedException {
        for (int i = 0; i < PORTS.length; i++) {
            // Acquired before the try, so an interrupt while waiting propagates without releasing
            // a permit that was never taken.
            this.rateControl.acquire();
            try (Socket socket = new Socket()) {
                // A silent address costs up to four 300 ms timeouts, 1.2 s in all. A device
                // serving both 554 and 80 is named after 554, which is tried first.
                socket.connect(new InetSocketAddress(ip, PORTS[i]), TIMEOUT_MS);
                // Mask 58 leaves the hardware address, type, status and time at their defaults.
                return new CameraData(ip, null, SERVICES[i] + " " + PORTS[i], null, null, 0L, 58, null);
            } catch (IOException closedOrSilent) {
                // Refused or timed out: nothing serves there.
            } finally {
                this.rateControl.release();
            }
        }
        return null;
    }
}
