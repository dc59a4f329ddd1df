/*
 * Drives the real start through AppStart and taps views, checking destinations, tab state, saved
 * preferences and the guide's progress. tap here idles for 500 ms, longer than AppStart's 100 ms.
 */
package com.obbevex.spy.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.databinding.GuideFragmentBinding;
import app.databinding.MainMenuBinding;

import com.obbevex.spy.finder.fragment.GuideFragment;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (Application, StartActivity, MainActivity) and the first-run guide, as a user meets
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopKoin() {
        // Koin's global context outlives the test's Application; the next one starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The current destination's id from MainActivity's navController, compared against R.id
     * values.
     */
    private static int screen(MainActivity main) {
        return main.navController.getCurrentDestination().getId();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void returningStartOpensHomeWithTheCardAndEachTabOpensItsScreen() throws Exception {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        // Marks the first launch done before starting, so MainActivity opens home instead of the
        // guide.
        preferences.setFirst();
        MainActivity main = AppStart.start();
        MainMenuBinding menu = main.mBinding;
        assertEquals(R.id.cameraFragment, screen(main));
        assertEquals(View.VISIBLE, menu.panelLayout.getVisibility());
        // The start fetched the speed test servers' addresses from the backend and kept them; the
        // fetch runs on a background thread, so a busy machine may need a moment.
        for (int i = 0; i < 100 && preferences.getUrlData() == null; i++) {
            Thread.sleep(100);
        }
        // The URL from Backend.start() is compared with the saved download address, so it must be
        // the same server the app used.
        assertEquals(backend.Backend.start().getUrl(), preferences.getUrlData().getDownUrl());

        assertEquals(View.VISIBLE, menu.choiceCard.getVisibility());
        // Tapping the card's button hides the card and clears the second-launch flag in
        // preferences.
        tap(menu.actionLabel);
        assertEquals(View.GONE, menu.choiceCard.getVisibility());
        assertFalse(preferences.isSecond());

        // Each tab tap must both navigate and set pageState: 1 for speed, 2 for tools, 0 for scan,
        // as DestinationListener maps them.
        tap(menu.speedTab);
        assertEquals(R.id.speedFragment, screen(main));
        assertEquals(1, (int) main.pageState.getValue());
        tap(menu.toolsTab);
        assertEquals(R.id.toolFragment, screen(main));
        assertEquals(2, (int) main.pageState.getValue());
        tap(menu.scanTab);
        assertEquals(R.id.cameraFragment, screen(main));
        assertEquals(0, (int) main.pageState.getValue());
    }

    @Test
    public void firstStartWalksTheGuideToHomeAndTheNextStartSkipsIt() throws Exception {
        // There is no setFirst here, so fresh preferences lead to the guide with the tab bar
        // hidden.
        MainActivity main = AppStart.start();
        assertEquals(R.id.guideFragment, screen(main));
        assertEquals(View.GONE, main.mBinding.panelLayout.getVisibility());
        // The same lookup as AppStart.shown.
        GuideFragment guide = (GuideFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        GuideFragmentBinding binding = guide.mBinding;
        String firstDescription = binding.descriptionText.getText().toString();

        // Each continue tap raises progress by one and changes the description. At 2 the skip link
        // is hidden, and the third tap leaves the guide.
        tap(binding.continueButton);
        assertEquals(1, (int) guide.progress.getValue());
        assertTrue(!firstDescription.equals(binding.descriptionText.getText().toString()));
        tap(binding.continueButton);
        assertEquals(2, (int) guide.progress.getValue());
        assertEquals(View.GONE, binding.skipText.getVisibility());
        tap(binding.continueButton);

        assertEquals(R.id.cameraFragment, screen(main));
        // Finishing the guide clears the first-run flag and shows the second-launch card on home.
        assertFalse(new PreferenceUtil(main).isFirst());
        assertEquals(View.VISIBLE, main.mBinding.choiceCard.getVisibility());

        // A relaunch in the same process. Koin is stopped so Application.onCreate can start it
        // again, and the new start must skip the guide because the flag was saved.
        GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(R.id.cameraFragment, screen(AppStart.start()));
    }
}
