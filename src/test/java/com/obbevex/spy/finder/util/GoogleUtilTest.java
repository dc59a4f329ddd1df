package com.obbevex.spy.finder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Play Billing through its real client, with no store on this machine: no prices, nothing bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleUtilTest {
    @Test
    public void withoutStoreStaysUnsubscribed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceUtil preferenceUtil = new PreferenceUtil(activity);
        GoogleUtil googleUtil = new GoogleUtil(activity.getApplicationContext(), preferenceUtil);
        boolean[] pricesShown = {false};
        googleUtil.initGoogle(activity, () -> {
            pricesShown[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("谷歌服务不可用", ShadowToast.getTextOfLatestToast());

        googleUtil.getDetail(() -> {
            pricesShown[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请联系管理员", ShadowToast.getTextOfLatestToast());
        assertFalse(pricesShown[0]);
        assertEquals("", googleUtil.getPrice1());
        assertEquals("", preferenceUtil.getDetail(googleUtil.getSubId()));

        // No saved details: the tap does nothing. With details left from a store, the client refuses.
        googleUtil.buy(0);
        preferenceUtil.saveDetail(googleUtil.getSubId(), "{\"productId\":\"" + googleUtil.getSubId() + "\",\"type\":\"subs\"}");
        googleUtil.buy(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(googleUtil.isHaveSub());
    }
}
