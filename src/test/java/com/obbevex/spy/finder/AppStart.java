/*
 * A test helper that boots the app under Robolectric. It starts the backend, gives the WifiManager
 * fixed DHCP info, builds StartActivity and advances the main looper in 100 ms steps until
 * StartActivity starts another activity. It then builds MainActivity from that intent. returning,
 * tap, shown and subscribe build on this start for the screen tests.
 */
package com.obbevex.spy.finder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.ui.StartActivity;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, for the launcher and the tests: the backend stand-in answers
 * the app's requests, the Wi-Fi network the app sees is this machine (127.0.0.1, its own
 * gateway), StartActivity runs until it asks for MainActivity, which is then created with that
 * intent.
 */
public final class AppStart {
    private AppStart() {
    }

    public static MainActivity start() throws IOException {
        // Runs before StartActivity is built, so the app's first requests find a server.
        backend.Backend.start();
        DhcpInfo network = new DhcpInfo();
        network.ipAddress = 0x0100007F;
        network.gateway = 0x0100007F;
        // The app reads this DhcpInfo through the shadowed WifiManager.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(network);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = null;
        // Up to 50 steps of 100 ms, 5 s of looper time, checking for a started activity after each
        // step.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(start).getNextStartedActivity();
        }
        // Both a started intent and a finishing StartActivity are required; a start that launches
        // MainActivity but stays open also fails.
        if (next == null || !start.isFinishing()) {
            throw new AssertionError("StartActivity did not hand over to MainActivity");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more simulated second lets MainActivity's posted startup work run before callers
        // inspect it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** A returning user's start: home, with the second-launch card dismissed by its button. */
    public static MainActivity returning() throws IOException {
        // Calling setFirst before start makes this launch count as a later one, so the guide is
        // skipped.
        new PreferenceUtil(RuntimeEnvironment.getApplication()).setFirst();
        MainActivity main = start();
        // actionLabel is the card's button; tap idles 100 ms so the dismissal is applied.
        tap(main.mBinding.actionLabel);
        return main;
    }

    /** A user's tap, then the main looper's next 100 ms. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen that the main activity's navigation shows. */
    public static Fragment shown(MainActivity main) {
        // The nav host's primary navigation fragment is the current destination's fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The store's answer for a subscriber, which only a test gives: the subscription bought. */
    public static void subscribe(GoogleUtil googleUtil) throws org.json.JSONException {
        // A minimal purchase JSON with the subscription's product id and purchaseState 0, and an
        // empty signature.
        Purchase purchase = new Purchase("{\"productId\":\"" + googleUtil.getSubId() + "\",\"purchaseState\":0}", "");
        // Calls GoogleUtil's subscription-check callback directly with response code 0,
        // BillingClient's OK, the single purchase and a no-op continuation.
        GoogleUtil.checkSubCallback(googleUtil, () -> Unit.INSTANCE, BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
    }
}
