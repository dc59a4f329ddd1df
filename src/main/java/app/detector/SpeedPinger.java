package app.detector;

import com.obbevex.spy.finder.fragment.SpeedFragment;
import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.Pinger;

import java.util.Arrays;

/**
 * This keeps the fastest ping seen and stops once remainingPings reaches zero.
 */
public final class SpeedPinger extends Pinger {
    public final SpeedFragment fragment;
    public final v3.l_2 minPing;
    public final v3.m remainingPings;
    public final v3.m pongCount;

    public SpeedPinger(Connection connection, v3.m pongCounter, v3.l_2 minPingRef, SpeedFragment speedFragment, v3.m remainingRef, String path) {
        super(connection, path);
        this.pongCount = pongCounter;
        this.minPing = minPingRef;
        this.fragment = speedFragment;
        this.remainingPings = remainingRef;
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final boolean onPong(long pingTime) {
        v3.m counter = this.pongCount;
        int count = counter.c;
        counter.c = count + 1;
        double scaledPing = pingTime / 1000000.0d;
        v3.l_2 minRef = this.minPing;
        if (scaledPing < minRef.c) {
            minRef.c = scaledPing;
        }
        // The shown value is the minimum divided by 500, so a minimum of 25.0 shows as "0.05ms".
        this.fragment.latencyText.g(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((((float) minRef.c) * 100.0f) / 500.0f / 100.0f)}, 1)) + "ms");
        int left = this.remainingPings.c - 1;
        this.remainingPings.c = left;
        // Returning true asks for another ping. Starting from 10, the tenth pong stops the pinger.
        if (left > 0) {
            return true;
        }
        stopASAP();
        return false;
    }
}
