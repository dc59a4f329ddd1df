/*
 * Handles ping replies for a latency test and shares its counters with the caller through
 * reference holders. Each reply raises the pong count, keeps the smallest ping seen, and posts
 * that minimum to the fragment's latency text. It counts down the remaining pings and stops once
 * none are left.
 */
package app.detector;

import com.obbevex.spy.finder.fragment.SpeedFragment;
import com.obbevex.spy.finder.util.Connection;
import com.obbevex.spy.finder.util.Pinger;

import kotlin.jvm.internal.Ref;

public final class SpeedPinger extends Pinger {
    public final SpeedFragment fragment;
    public final Ref.DoubleRef minPing;
    public final Ref.IntRef remainingPings;
    public final Ref.IntRef pongCount;

    public SpeedPinger(Connection connection, Ref.IntRef pongCounter, Ref.DoubleRef minPingRef, SpeedFragment speedFragment, Ref.IntRef remainingRef, String path) {
        super(connection, path);
        this.pongCount = pongCounter;
        this.minPing = minPingRef;
        this.fragment = speedFragment;
        this.remainingPings = remainingRef;
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final boolean onPong(long pingTime) {
        Ref.IntRef counter = this.pongCount;
        int count = counter.element;
        counter.element = count + 1;
        // Divided by one million, so a pingTime of 25,000,000 compares as 25.0.
        double scaledPing = pingTime / 1000000.0d;
        Ref.DoubleRef minRef = this.minPing;
        if (scaledPing < minRef.element) {
            minRef.element = scaledPing;
        }
        // The shown value is the minimum in milliseconds, so a minimum of 25.0 shows as "25.00ms".
        this.fragment.latencyText.postValue(String.format("%.2f", (float) minRef.element) + "ms");
        int left = this.remainingPings.element - 1;
        this.remainingPings.element = left;
        // True while pings remain; the reply that brings the count to zero stops the pinger and
        // returns false, so a count starting at 10 ends on the tenth reply.
        if (left > 0) {
            return true;
        }
        stopASAP();
        return false;
    }
}
