/*
 * Two tests open the ping page through the tools tab with openPingPage, which also assigns main
 * for the other helpers. The first pings localhost for real and waits in awaitPing until the
 * detail page knows the loss. It then returns, checks the one saved row, reopens that row, and
 * clears the list. The second checks that an empty host only shows a toast. idle advances the
 * paused main looper by 100 ms each time, so delayed tasks run as well as queued ones.
 */
package com.obbevex.spy.finder.fragment;

import static com.obbevex.spy.finder.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PingAdapter;

import app.databinding.PingDetailBinding;
import app.databinding.PingFragmentBindingImpl;
import app.databinding.PingItemBinding;
import app.databinding.ToolMenuBinding;

import com.obbevex.spy.finder.AppStart;
import com.obbevex.spy.finder.ui.MainActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The ping page as a user reaches it from the app's start (the tools tab's second item): a typed
 * host is pinged for real, saved, reopened, cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the saved list gets room below the form
public class PingFragmentTest {
    /**
     * Assigned by openPingPage; shown() and every helper read it.
     */
    private MainActivity main;

    @After
    public void stopKoin() {
        // The manifest's Application starts Koin for each test; its global context outlives it.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pingsTheTypedHostSavesItOpensItAgainAndClearsTheList() throws Exception {
        PingFragmentBindingImpl page = openPingPage();
        page.domainInput.setText("localhost");
        // With a host typed, start begins the ping and moves to the detail page that awaitPing
        // waits on.
        page.getStartButton().performClick();
        PingDetailBinding detail = awaitPing();
        assertEquals("Address: localhost", detail.resultAddressText.getText().toString());
        // min, avg, max as the summary line gives them; the loss as its packets line does
        assertTrue(detail.minPingText.getText().toString().matches(" ?\\d+\\.\\d+ms"));
        assertTrue(detail.avgPingText.getText().toString().matches(" ?\\d+\\.\\d+ms"));
        assertTrue(detail.maxPingText.getText().toString().matches(" ?\\d+\\.\\d+ms"));
        // A ping of localhost loses nothing, so the loss shows " 0%" with the leading space the
        // summary parsing keeps.
        assertEquals(" 0%", detail.lossText.getText().toString());

        detail.backButton.performClick();
        // The ping page's binding is fetched again after navigating back, since the earlier
        // reference belongs to the page shown before.
        page = shownPage();
        RecyclerView list = page.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        PingAdapter.Holder<PingItemBinding> row = (PingAdapter.Holder<PingItemBinding>) list.findViewHolderForAdapterPosition(0);
        assertEquals("localhost", row.binding.nameText.getText().toString());
        assertEquals("127.0.0.1", row.binding.addressText.getText().toString());
        // Tapping a saved row pings that host again on a new detail page.
        row.binding.container.performClick();
        assertEquals("Address: localhost", awaitPing().resultAddressText.getText().toString());

        awaitPing().backButton.performClick();
        page = shownPage();
        // Clear empties both the list on screen and the stored pings.
        page.getClearButton().performClick();
        assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        assertTrue(((PingFragment) shown()).getPreferenceUtil().getPing().isEmpty());
    }

    @Test
    public void anEmptyHostIsNotPinged() throws IOException {
        PingFragmentBindingImpl page = openPingPage();
        // Nothing is typed, so the host is empty.
        page.getStartButton().performClick();
        idle();
        assertEquals("Domain is Empty", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof PingFragment);
    }

    /** The tools tab, then its second item: the ping page. */
    private PingFragmentBindingImpl openPingPage() throws IOException {
        main = AppStart.returning();
        tap(main.mBinding.toolsTab);
        tap(((ToolMenuBinding) ((ToolFragment) shown()).binding).pingItem);
        return shownPage();
    }

    /**
     * Idles first so navigation triggered by the last click has finished before the shown fragment
     * is cast.
     */
    private PingFragmentBindingImpl shownPage() {
        idle();
        return (PingFragmentBindingImpl) ((PingFragment) shown()).binding;
    }

    /** Runs the main looper until the shown detail page's ping has ended (its loss is known). */
    private PingDetailBinding awaitPing() throws InterruptedException {
        idle();
        PingDetailFragment detail = (PingDetailFragment) shown();
        // Up to 200 passes of a 25 ms sleep plus 100 ms of looper time; lossText stays null until
        // the summary line has been parsed. If it never arrives, the loop ends anyway and the
        // caller's assertions fail.
        for (int i = 0; i < 200 && detail.lossText.getValue() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        return (PingDetailBinding) detail.mBinding;
    }

    private Fragment shown() {
        return AppStart.shown(main);
    }

    private static void idle() {
        // idleFor moves the looper's clock 100 ms forward, so tasks posted with a delay in that
        // span run too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
