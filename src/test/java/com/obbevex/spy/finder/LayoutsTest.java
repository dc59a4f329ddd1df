/*
 * One test checks two things. First, DataBindingUtil.inflate must return exactly the listed
 * binding class for every layout in LAYOUTS. Second, a LiveData bound in guide_fragment must reach
 * its TextView. The host is a plain FragmentActivity under a bare Application, so no app startup
 * runs.
 */
package com.obbevex.spy.finder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.databinding.*;

import com.obbevex.spy.finder.fragment.GuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of the binder mapper inflates through the data-binding runtime and the app's own
 * mapper into its binding class (whose constructor casts each view it binds), and a bound LiveData
 * shows in its view once the looper has run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    /**
     * Pairs of layout resource and expected binding class. getClass must equal the listed class
     * exactly, so a layout whose binding is a subclass lists that subclass, as ping_fragment does.
     * A layout missing from this table goes unchecked.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_main, MainMenuBinding.class},
        {R.layout.activity_start, FrameLayoutBinding.class},
        {R.layout.adapter_bluetooth, BlueDeviceBinding.class},
        {R.layout.adapter_camera_history, CameraHistoryBinding.class},
        {R.layout.adapter_camera_result, CameraItemBinding.class},
        {R.layout.adapter_ping, PingItemBinding.class},
        {R.layout.adapter_speed_history, SpeedItemBinding.class},
        {R.layout.bluetooth_fragment, BluetoothBinding.class},
        {R.layout.bluetooth_list_fragment, BluetoothListBinding.class},
        {R.layout.camera_detail_fragment, CameraDetailBinding.class},
        {R.layout.camera_fragment, ScanBinding.class},
        {R.layout.camera_history_fragment, HistoryItemBinding.class},
        {R.layout.camera_result_fragment, ImageRowBinding.class},
        {R.layout.dialog_fragment, DialogButtonsBinding.class},
        {R.layout.guide_fragment, GuideFragmentBinding.class},
        {R.layout.ping_detail_fragment, PingDetailBinding.class},
        {R.layout.ping_fragment, PingFragmentBindingImpl.class},
        {R.layout.setting_fragment, MenuBinding.class},
        {R.layout.speed_detail_fragment, SpeedDetailBinding.class},
        {R.layout.speed_fragment, SpeedBinding.class},
        {R.layout.speed_history_fragment, ImageRecyclerBinding.class},
        {R.layout.sub_fragment, SubFragmentBinding.class},
        {R.layout.tool_fragment, ToolMenuBinding.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingAndBoundDataShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] layout : LAYOUTS) {
            // With a null parent and attachToParent false, each layout is inflated standalone,
            // only for the class check.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            // The layout's entry name is the failure message, so a mismatch names the layout.
            assertEquals(activity.getResources().getResourceEntryName((Integer) layout[0]), layout[1], binding.getClass());
        }

        GuideFragmentBinding guide = DataBindingUtil.inflate(inflater, R.layout.guide_fragment, null, false);
        // The binding gets the activity as lifecycle owner; without an owner, bound LiveData is
        // not observed and the text would stay empty.
        activity.setContentView(guide.getRoot());
        guide.setLifecycleOwner(activity);
        // A GuideFragment that is created but never attached; only its LiveData field serves as
        // the binding variable.
        GuideFragment fragment = new GuideFragment();
        guide.setGuideFragment(fragment);
        fragment.title.setValue("Bound title");
        // Idling runs the binding's pending rebind, which is scheduled on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bound title", guide.titleText.getText().toString());
    }
}
