package metrics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The speed gauge's text size: dp become pixels at the screen's density. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "xhdpi")
public class SizeConverterTest {
    @Test
    public void dpScaleByTheDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(28f, new SizeConverter().dpToPx(context, 14), 0f);
    }
}
