package com.obbevex.spy.finder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.databinding.MenuBinding;
import app.databinding.SubFragmentBinding;
import app.databinding.ToolMenuBinding;
import app.detector.ServiceLocator;

import kotlin.Unit;

/**
 * The settings, tools and subscription pages, each hosted in an activity on the app's navigation
 * graph (the manifest's Application starts Koin) and tapped as a user would. No store is on this
 * machine: the billing client answers as it does without one.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /** Keeps the graph's destinations without building their screens, so a tap's target can be read. */
    @Navigator.Name("fragment")
    static final class PlainNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    private FragmentActivity activity;
    private NavController navController;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives the test's Application; the next one starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    private void open(Fragment page, int destination) {
        navController = new NavController(activity);
        navController.getNavigatorProvider().addNavigator(new PlainNavigator());
        navController.setGraph(R.xml.nav_graph);
        navController.navigate(destination);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Navigation.setViewNavController(page.requireView(), navController);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int at() {
        return navController.getCurrentDestination().getId();
    }

    @Test
    public void settingsPage() {
        SettingFragment page = new SettingFragment();
        open(page, R.id.settingFragment);
        MenuBinding binding = (MenuBinding) page.binding;
        ShadowActivity shadow = shadowOf(activity);

        tap(binding.feedbackButton);
        assertEquals(R.id.subFragment, at());
        tap(binding.rateButton);
        assertEquals(R.id.settingFragment, at());
        tap(binding.supportButton);
        assertEquals(R.id.subFragment, at());

        tap(binding.shareButton);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        tap(binding.privacyButton);
        assertEquals("https://app-policies.example/privacy", shadow.getNextStartedActivity().getDataString());
        tap(binding.termsButton);
        assertEquals("https://app-policies.example/terms", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void toolsPage() {
        ToolFragment page = new ToolFragment();
        open(page, R.id.toolFragment);
        ToolMenuBinding binding = (ToolMenuBinding) page.binding;

        tap(binding.backIcon);
        assertEquals(R.id.allHiddenCamHelp, at());
        tap(binding.itemOne);
        assertEquals(R.id.allAdviceFragment, at());
        tap(binding.itemTwo);
        assertEquals(R.id.allCommonPlacesFragment, at());
        for (View item : new View[]{binding.itemThree, binding.itemFour, binding.itemFive}) {
            tap(item);
            assertEquals("Come is soon", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(R.id.allCommonPlacesFragment, at());
    }

    @Test
    public void subscriptionPage() {
        // The main screen sets up billing at start; with no store the client answers unavailable.
        GoogleUtil googleUtil = (GoogleUtil) new ServiceLocator(activity, 8).invoke();
        googleUtil.initGoogle(activity, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        SubFragment page = new SubFragment();
        open(page, R.id.subFragment);
        SubFragmentBinding binding = (SubFragmentBinding) page.binding;
        ShadowActivity shadow = shadowOf(activity);

        // No prices came: the plans keep their defaults, the second one chosen.
        assertEquals("请联系管理员", ShadowToast.getTextOfLatestToast());
        assertEquals("", binding.titleTwo.getText().toString());
        assertEquals(1f, binding.titleOne.getAlpha(), 0f);
        assertEquals(0.5f, binding.valueOne.getAlpha(), 0f);
        tap(binding.optionOneLayout);
        assertEquals(0, page.modeState.getValue());
        assertEquals(1f, binding.valueOne.getAlpha(), 0f);
        assertEquals(0.5f, binding.titleOne.getAlpha(), 0f);
        tap(binding.rightLayout);
        assertEquals(2, page.modeState.getValue());
        assertEquals(1f, binding.priceOne.getAlpha(), 0f);

        // Buying with no store: no purchase screen, nothing subscribed.
        int toasts = ShadowToast.shownToastCount();
        tap(binding.footerFrame);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(googleUtil.isHaveSub());

        tap(binding.privacyText);
        assertEquals("https://app.example/privacy", shadow.getNextStartedActivity().getDataString());
        tap(binding.termsText);
        assertEquals("https://app.example/terms", shadow.getNextStartedActivity().getDataString());
        tap(binding.imageView);
        assertEquals(R.id.cameraFragment, at());
    }

    @Test
    public void knownPricesFillThePlans() {
        GoogleUtil googleUtil = (GoogleUtil) new ServiceLocator(activity, 8).invoke();
        googleUtil.setPrice1("USD12.00");
        googleUtil.setPrice1Week("USD3.00/week");
        googleUtil.setPrice2("USD4.00");
        googleUtil.setPrice2Week("USD4.00/week");
        googleUtil.setPrice3("USD52.00");
        googleUtil.setPrice3Week("USD1.00/week");
        SubFragment page = new SubFragment();
        open(page, R.id.subFragment);
        SubFragmentBinding binding = (SubFragmentBinding) page.binding;

        // Each plan shows the price of what buy(mode) buys: 0 the first, 1 the weekly, 2 the yearly.
        assertEquals("USD12.00", binding.valueTwo.getText().toString());
        assertEquals("USD3.00/week", binding.valueThree.getText().toString());
        assertEquals("USD4.00", binding.titleTwo.getText().toString());
        assertEquals("USD4.00/week", binding.titleThree.getText().toString());
        assertEquals("USD52.00", binding.priceTwo.getText().toString());
        assertEquals("USD1.00/week", binding.priceThree.getText().toString());
    }
}
