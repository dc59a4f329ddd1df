/*
 * Shows how SpeedFragment formats speeds without running a test. Backend is started before the
 * fragment opens, so the server request it makes then is answered. A bare SpeedFragment is
 * attached to a plain FragmentActivity. The test sets testState and speedLiveData by hand, idles,
 * and reads the formatted LiveData and the gauge's progress. A SpeedPinger aimed at a socket that
 * never replies then gets onPong calls directly, and the latency text is read.
 */
package com.obbevex.spy.finder.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.detector.SpeedPinger;

import backend.Backend;

import com.obbevex.spy.finder.util.Connection;

import java.net.ServerSocket;

import kotlin.jvm.internal.Ref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How a measured speed shows on the speed screen: rounded to two places and capped at 160, in the
 * running phase's figure (download while the phase is 1, else upload), the gauge at 5/8 of it; the
 * ping in milliseconds.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedFiguresTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void speedsGoToThePhasesFigureAndTheGauge() throws Exception {
        // The screen asks the backend for its servers as it opens: the stand-in answers.
        Backend.start();
        // A plain FragmentActivity set up by Robolectric; commitNow attaches the fragment at once,
        // so its view and binding exist before the values are set.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeedFragment speed = new SpeedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, speed).commitNow();

        // Phase 1 traced: 200 is capped to 160 and shown as "160.0" in both the download and
        // jitter figures; the gauge is 160 × 5/8 = 100.
        speed.testState.setValue(1);
        speed.speedLiveData.setValue(200f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("160.0", speed.downloadSpeed.getValue());
        assertEquals("160.0", speed.jitterText.getValue());
        assertEquals(100f, speed.mBinding.dashboard.progress, 0f);

        // Phase 2 traced: 12.3456 rounds to 12.35 and goes to upload, while download keeps 160.0;
        // the gauge is 5/8 of the speed to two places, 7.72.
        speed.testState.setValue(2);
        speed.speedLiveData.setValue(12.3456f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.35", speed.uploadSpeed.getValue());
        assertEquals("160.0", speed.downloadSpeed.getValue());
        assertEquals(7.72f, speed.mBinding.dashboard.progress, 0f);

        // The ping shows the fastest pong in milliseconds. The server here takes the GET and never
        // answers, so only the test's own pongs count.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Kotlin Ref holders let the pinger and this test share mutable values. minPing starts
            // at Double.MAX_VALUE, so the first pong is always lower.
            Ref.DoubleRef minPing = new Ref.DoubleRef();
            minPing.element = Double.MAX_VALUE;
            Ref.IntRef remaining = new Ref.IntRef();
            remaining.element = 10;
            // The pinger targets the silent socket's port on loopback with path /ping, so nothing
            // but the onPong calls below can change the minimum.
            SpeedPinger pinger = new SpeedPinger(new Connection("http://127.0.0.1:" + silent.getLocalPort(), 2000, 5000, -1, -1), new Ref.IntRef(), minPing, speed, remaining, "/ping");
            // onPong takes nanoseconds: 30 000 000 is 30 ms and 25 000 000 is 25 ms. The lower one
            // is kept and shown to two places as "25.00ms".
            pinger.onPong(30_000_000L);
            pinger.onPong(25_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("25.00ms", speed.latencyText.getValue());
        }
    }
}
