/*
 * Feeds PingDetailFragment.parsePingOutput three chunks in the order ping prints them (header,
 * replies, summary) and checks its LiveData figures and saved ping after each. The fragment is
 * constructed but never added to an activity; the parsing and its preference store are used on it
 * directly.
 */
package com.obbevex.spy.finder.fragment;

import static org.junit.Assert.assertEquals;

import com.obbevex.spy.finder.data.PingData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** How the detail page reads the lines of a real ping (iputils) into its figures. */
@RunWith(RobolectricTestRunner.class)
public class PingDetailFragmentTest {
    @After
    public void stopKoin() {
        // The manifest's Application starts Koin for each test; its global context outlives it.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void headerRepliesAndSummaryFillTheFigures() {
        PingDetailFragment page = new PingDetailFragment();
        // The header line gives the host name for address and saves a PingData holding that name
        // and the bracketed IP as the first stored ping.
        page.parsePingOutput("PING localhost (127.0.0.1) 56(84) bytes of data.");
        assertEquals("localhost", page.address.getValue());
        PingData saved = page.getPreferenceUtil().getPing().get(0);
        assertEquals("localhost", saved.getName());
        assertEquals("127.0.0.1", saved.getAddress());

        // each reply updates the running figures
        page.parsePingOutput("64 bytes from localhost (127.0.0.1): icmp_seq=1 ttl=64 time=10.0 ms\n"
                + "64 bytes from localhost (127.0.0.1): icmp_seq=2 ttl=64 time=30.0 ms\n"
                + "64 bytes from localhost (127.0.0.1): icmp_seq=3 ttl=64 time=20.0 ms\n");
        // Traced for replies of 10, 30 and 20 ms: min 10.0ms, max 30.0ms, and the mean
        // (10+30+20)/3 = 20 formatted to two places, 20.00ms.
        assertEquals("10.0ms", page.minText.getValue());
        assertEquals("30.0ms", page.maxText.getValue());
        assertEquals("20.00ms", page.avgText.getValue());

        // the summary replaces them; the loss is the packets line's last figure
        page.parsePingOutput("\n--- localhost ping statistics ---\n"
                + "4 packets transmitted, 3 received, 25% packet loss, time 3004ms\n"
                + "rtt min/avg/max/mdev = 10.017/20.021/30.089/8.164 ms\n");
        // The summary's min and loss keep the leading space they carry after the split, while avg
        // and max have none.
        assertEquals(" 10.017ms", page.minText.getValue());
        assertEquals("20.021ms", page.avgText.getValue());
        assertEquals("30.089ms", page.maxText.getValue());
        assertEquals(" 25%", page.lossText.getValue());
    }
}
