package com.obbevex.spy.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.obbevex.spy.finder.view.DashboardView;
import com.obbevex.spy.finder.view.ScanBgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of the binder mapper inflates under the app's theme, and at each index its binding
 * class reads (root tag, binding_N tags, ids of the binding's id map) stands a view of the type
 * that class casts it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    /**
     * The views the data-binding runtime's mapBindings hands a binding, by its rules: the root's
     * "layout/..._0" tag gives index 0, a "binding_N" tag index N, else an id of the binding's id
     * map that id's index; the first view found keeps an index. (Its own mapBindings can't be
     * called here: it names the app's DataBindingComponent, which the bindings bring.)
     */
    static void map(View view, Object[] views, SparseIntArray ids, boolean root) {
        Object tag = view.getTag();
        int index = -1;
        if (root && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (view.getId() > 0) {
            index = ids.get(view.getId(), -1);
        }
        if (index >= 0 && views[index] == null) {
            views[index] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                map(((ViewGroup) view).getChildAt(i), views, ids, false);
            }
        }
    }

    /** Letter per index: the type the binding class casts that view to. */
    static Class<?> type(char c) {
        switch (c) {
            case 'R': return RelativeLayout.class;
            case 'L': return LinearLayout.class;
            case 'F': return FrameLayout.class;
            case 'S': return ScrollView.class;
            case 'I': return ImageView.class;
            case 'T': return TextView.class;
            case 'E': return EditText.class;
            case 'P': return ProgressBar.class;
            case 'C': return RecyclerView.class;
            case 'B': return RealtimeBlurView.class;
            case 'G': return ScanBgView.class;
            case 'D': return DashboardView.class;
            default: return View.class;
        }
    }

    /** Layout, its views' types by index, then pairs of the id map: id, index. */
    static final Object[][] TABLE = {
        {R.layout.activity_main, "RLLITLITLITBLLITTLITTLITTT"},
        {R.layout.activity_start, "F"},
        {R.layout.adapter_bluetooth, "FITTT"},
        {R.layout.adapter_camera_history, "FLTT"},
        {R.layout.adapter_camera_result, "FLITTI"},
        {R.layout.adapter_ping, "FLTT"},
        {R.layout.adapter_speed_history, "FLTTT"},
        {R.layout.bluetooth_fragment, "LIITFGIF", 2131296768, 4, 2131296352, 5, 2131296667, 6, 2131296480, 7},
        {R.layout.bluetooth_list_fragment, "LIFC", 2131296768, 2, 2131296651, 3},
        {R.layout.camera_detail_fragment, "LITILITLITLLLLTTTTF", 2131296768, 18},
        {R.layout.camera_fragment, "LIITILTTLPTLTTFGIF", 2131296768, 14, 2131296352, 15, 2131296667, 16, 2131296480, 17},
        {R.layout.camera_history_fragment, "LIFC", 2131296768, 2, 2131296651, 3},
        {R.layout.camera_result_fragment, "LIFC", 2131296768, 2, 2131296651, 3},
        {R.layout.dialog_fragment, "LTT"},
        {R.layout.guide_fragment, "FIITTFTLTT"},
        {R.layout.ping_detail_fragment, "LITTTTTTF", R.id.content_frame, 8},
        {R.layout.ping_fragment, "LIEITTTTTTIFC", R.id.rightRl, 11, R.id.recyclerView, 12},
        {R.layout.setting_fragment, "LIIFFFFF", 2131296764, 7},
        {R.layout.speed_detail_fragment, "LITTTTF", 2131296768, 6},
        {R.layout.speed_fragment, "LIITLTFTTFLLTTIILTTIIFD", 2131296768, 21, 2131296398, 22},
        {R.layout.speed_history_fragment, "LIFC", R.id.adFrame, 2, R.id.recyclerView, 3},
        {R.layout.sub_fragment, "SIVLVTTTVLVTTTVLVTTTFTTF", R.id.bottomFrame, 23},
        {R.layout.tool_fragment, "LILLLLLF", R.id.adFrame, 7},
    };

    @Test
    public void everyLayoutMapsTheViewsItsBindingReads() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] row : TABLE) {
            int layout = (Integer) row[0];
            String name = activity.getResources().getResourceEntryName(layout);
            String types = (String) row[1];
            SparseIntArray ids = new SparseIntArray();
            for (int i = 2; i < row.length; i += 2) {
                ids.put((Integer) row[i], (Integer) row[i + 1]);
            }
            View root = inflater.inflate(layout, null, false);
            assertEquals("layout/" + name + "_0", root.getTag());
            Object[] views = new Object[types.length()];
            map(root, views, ids, true);
            for (int i = 0; i < types.length(); i++) {
                Class<?> expected = type(types.charAt(i));
                assertTrue(name + " index " + i + ": " + views[i] + " is no " + expected.getSimpleName(), expected.isInstance(views[i]));
            }
        }
        // activity_main hosts the pages: its <fragment> made the NavHostFragment on inflation.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof NavHostFragment);
    }
}
