/*
 * Three tests start the app with AppStart.returning and move through pages by tapping views with
 * AppStart.tap, reading the navigation destination through at(). settingsPage checks where each
 * settings control leads, reading the intents it starts from the activity's shadow. toolsPage
 * checks that three tool items only show a toast. subscriptionPage checks plan selection, a
 * purchase with no store, the policy links, and the prices after a details callback is fed by
 * hand. Every helper reads main, so each test assigns it first.
 */
package com.obbevex.spy.finder.fragment;

import static com.obbevex.spy.finder.AppStart.shown;
import static com.obbevex.spy.finder.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.obbevex.spy.finder.AppStart;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.databinding.MenuBinding;
import app.databinding.SpeedBinding;
import app.databinding.SubFragmentBinding;
import app.databinding.ToolMenuBinding;

import kotlin.Unit;

/**
 * The settings, tools and subscription pages, reached from the app's start and tapped as a user
 * would. No store is on this machine: the billing client answers as it does without one.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Assigned at the start of each test; at, speedPage, settings and back all read it.
     */
    private MainActivity main;

    @After
    public void stopKoin() {
        // Koin's global context outlives the test's Application; the next one starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The id of the navigation controller's current destination, compared against R.id values.
     */
    private int at() {
        return main.navController.getCurrentDestination().getId();
    }

    /** The speed tab's page. */
    private SpeedBinding speedPage() {
        // Looked up again on every call rather than cached, so it reads whichever SpeedFragment is
        // shown at that moment; the cast fails if another page is shown.
        return (SpeedBinding) ((SpeedFragment) shown(main)).mBinding;
    }

    /**
     * Called again after each back(), so it always reads the settings page currently shown, not
     * one from before the navigation.
     */
    private MenuBinding settings() {
        return (MenuBinding) ((SettingFragment) shown(main)).binding;
    }

    /**
     * onBackPressed pops the navigation stack; idling the main looper lets that pop finish before
     * at() is read.
     */
    private void back() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsPage() throws Exception {
        main = AppStart.returning();
        tap(main.mBinding.speedTab);
        tap(speedPage().settingsButton);
        assertEquals(R.id.settingFragment, at());
        ShadowActivity shadow = shadowOf(main);

        // Both the premium icon and the premium button lead to the subscription page; back()
        // returns to settings between them.
        tap(settings().premiumIcon);
        assertEquals(R.id.subFragment, at());
        back();
        tap(settings().premiumButton);
        assertEquals(R.id.subFragment, at());
        back();

        // getNextStartedActivity hands out started intents one at a time, so each check below
        // reads the intent started by the tap just before it. Share wraps a plain-text ACTION_SEND
        // in a chooser.
        tap(settings().shareButton);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Privacy and terms each start an intent whose data string is that policy's address.
        tap(settings().privacyButton);
        assertEquals("https://app-policies.example/privacy", shadow.getNextStartedActivity().getDataString());
        tap(settings().termsButton);
        assertEquals("https://app-policies.example/terms", shadow.getNextStartedActivity().getDataString());
        // The settings page's own back button returns to the speed page it was opened from.
        tap(settings().backButton);
        assertEquals(R.id.speedFragment, at());
    }

    /** Its icon and first two items open the camera history, Bluetooth and ping (their own tests). */
    @Test
    public void toolsPage() throws Exception {
        main = AppStart.returning();
        tap(main.mBinding.toolsTab);
        ToolMenuBinding binding = (ToolMenuBinding) ((ToolFragment) shown(main)).binding;
        // The start's own toast: no store for billing.
        int toasts = ShadowToast.shownToastCount();
        // Counting from the toasts already shown at start proves each of the three taps adds
        // exactly one toast with this text, and none of them navigates away.
        for (View item : new View[]{binding.tracerouteItem, binding.portItem, binding.dnsItem}) {
            tap(item);
            assertEquals("Come is soon", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals(R.id.toolFragment, at());
    }

    @Test
    public void subscriptionPage() throws Exception {
        // The history button of the speed page, for an unsubscribed user: the subscription page.
        main = AppStart.returning();
        tap(main.mBinding.speedTab);
        tap(speedPage().historyButton);
        assertEquals(R.id.subFragment, at());
        SubFragment page = (SubFragment) shown(main);
        SubFragmentBinding binding = (SubFragmentBinding) page.binding;
        ShadowActivity shadow = shadowOf(main);

        // No prices came: the plans keep their defaults, the second one chosen.
        assertEquals("请联系管理员", ShadowToast.getTextOfLatestToast());
        // With no prices, titleTwo stays empty. Chosen and unchosen parts differ in alpha, 1
        // against 0.5: before any tap titleOne is at 1 and valueOne at 0.5.
        assertEquals("", binding.titleTwo.getText().toString());
        assertEquals(1f, binding.titleOne.getAlpha(), 0f);
        assertEquals(0.5f, binding.valueOne.getAlpha(), 0f);
        // Choosing the first option sets mode 0 and swaps those two alphas.
        tap(binding.optionOneLayout);
        assertEquals(0, page.modeState.getValue());
        assertEquals(1f, binding.valueOne.getAlpha(), 0f);
        assertEquals(0.5f, binding.titleOne.getAlpha(), 0f);
        // The right-hand option sets mode 2 and brings priceOne to full alpha.
        tap(binding.rightLayout);
        assertEquals(2, page.modeState.getValue());
        assertEquals(1f, binding.priceOne.getAlpha(), 0f);

        // Buying with no store: no purchase screen, nothing subscribed.
        int toasts = ShadowToast.shownToastCount();
        // footerFrame is the buy control. With no store it starts no activity, shows no toast, and
        // leaves isHaveSub false.
        tap(binding.footerFrame);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(page.getGoogleUtil().isHaveSub());

        tap(binding.privacyText);
        assertEquals("https://app.example/privacy", shadow.getNextStartedActivity().getDataString());
        tap(binding.termsText);
        assertEquals("https://app.example/terms", shadow.getNextStartedActivity().getDataString());
        // The close image returns to the speed page.
        tap(binding.imageView);
        assertEquals(R.id.speedFragment, at());

        // The store's prices (here the test's own answer): each plan shows the price of what
        // buy(mode) buys, 0 the first, 1 the weekly, 2 the yearly, and that price a week.
        GoogleUtil googleUtil = page.getGoogleUtil();
        // One SkuDetails per plan id, built from the same JSON fields the billing library parses,
        // priced in micros: 12, 4 and 52 USD.
        List<SkuDetails> details = new ArrayList<>();
        String[] ids = {googleUtil.getSubId(), googleUtil.getSubId1(), googleUtil.getSubId2()};
        long[] micros = {12000000, 4000000, 52000000};
        for (int i = 0; i < 3; i++) {
            details.add(new SkuDetails("{\"productId\":\"" + ids[i] + "\",\"type\":\"subs\",\"price_amount_micros\":" + micros[i] + ",\"price_currency_code\":\"USD\"}"));
        }
        // Called with response code 0, the billing library's OK, and the three details, as the
        // store's answer would arrive; the no-op lambda fills the callback parameter.
        GoogleUtil.getDetailCallback(googleUtil, () -> Unit.INSTANCE, BillingResult.newBuilder().setResponseCode(0).build(), details);
        // The page is opened afresh so it reads the prices now held, and its binding is fetched
        // again from the new fragment.
        tap(speedPage().historyButton);
        binding = (SubFragmentBinding) ((SubFragment) shown(main)).binding;
        // Traced: the first plan's 12 000 000 micros shows as USD12.00 and USD3.00/week (over four
        // weeks). The weekly 4 000 000 is USD4.00 and USD4.00/week. The yearly 52 000 000 over 52
        // weeks is USD1.00/week.
        assertEquals("USD12.00", binding.valueTwo.getText().toString());
        assertEquals("USD3.00/week", binding.valueThree.getText().toString());
        assertEquals("USD4.00", binding.titleTwo.getText().toString());
        assertEquals("USD4.00/week", binding.titleThree.getText().toString());
        assertEquals("USD52.00", binding.priceTwo.getText().toString());
        assertEquals("USD1.00/week", binding.priceThree.getText().toString());
    }
}
