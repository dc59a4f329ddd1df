/*
 * Loads app resources by their raw numeric ids under a bare Application and checks each returns
 * the expected string, colour, drawable or XML. It also checks that the data-binding library's
 * dataBinding id equals the number the app uses.
 */
package com.obbevex.spy.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources load under Robolectric with the numbers the code uses for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void numericIdsTheCodeUsesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // An id that no longer resolves throws Resources.NotFoundException instead of returning
        // null, so each line fails on its own id.
        assertEquals(": ", context.getString(2131820614));
        assertEquals(0xFFFFFFFF, context.getColor(2131034918));
        assertNotNull(context.getDrawable(2131165490));
        assertNotNull(context.getResources().getXml(2131623936));
        // The data-binding library tags a root with its own R.id.dataBinding: the code's number.
        assertEquals(2131296399, androidx.databinding.library.R.id.dataBinding);
    }
}
