/*
 * Maps inflated layouts to their binding classes for Android data binding. A static table turns
 * each of 23 layout resource ids into a case number. The single-view getDataBinder switches on
 * that number, checks the root view's layout tag and constructs the binding class for that layout.
 * The multi-view overload and the tag and BR-id lookups return null or 0 for every input, so only
 * the single-view path does any work. collectDependencies adds the base-adapter library mapper so
 * its bindings are resolved alongside these.
 */
package com.obbevex.spy.finder;

import app.databinding.BluetoothBinding;
import app.databinding.BluetoothListBinding;
import app.databinding.BlueDeviceBinding;
import app.databinding.CameraDetailBinding;
import app.databinding.CameraHistoryBinding;
import app.databinding.CameraItemBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.GuideFragmentBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.ImageRecyclerBinding;
import app.databinding.ImageRowBinding;
import app.databinding.MainMenuBinding;
import app.databinding.MenuBinding;
import app.databinding.PingDetailBinding;
import app.databinding.PingFragmentBindingImpl;
import app.databinding.PingItemBinding;
import app.databinding.ScanBinding;
import app.databinding.SpeedBinding;
import app.databinding.SpeedDetailBinding;
import app.databinding.SpeedItemBinding;
import app.databinding.SubFragmentBinding;
import app.databinding.ToolMenuBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number from 1 to 23. It is filled once in the static
     * initializer and only read afterwards, and SparseIntArray.get returns 0 for any id that was
     * never put, which getDataBinder treats as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 23 matches the 23 entries. Each value is the case number used in
        // getDataBinder(), so a new layout needs both a put here and a matching case there.
        SparseIntArray sparseIntArray = new SparseIntArray(23);
        // The field is assigned before the puts, but class initialization finishes before any
        // other code can read layoutIds, so readers always see the filled table.
        layoutIds = sparseIntArray;
        // Case numbers follow the alphabetical order of the layout names, but the binding class
        // each case builds does not always echo the name: activity_main gives MainMenuBinding and
        // camera_fragment gives ScanBinding.
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.activity_start, 2);
        sparseIntArray.put(R.layout.adapter_bluetooth, 3);
        sparseIntArray.put(R.layout.adapter_camera_history, 4);
        sparseIntArray.put(R.layout.adapter_camera_result, 5);
        sparseIntArray.put(R.layout.adapter_ping, 6);
        sparseIntArray.put(R.layout.adapter_speed_history, 7);
        sparseIntArray.put(R.layout.bluetooth_fragment, 8);
        sparseIntArray.put(R.layout.bluetooth_list_fragment, 9);
        sparseIntArray.put(R.layout.camera_detail_fragment, 10);
        sparseIntArray.put(R.layout.camera_fragment, 11);
        sparseIntArray.put(R.layout.camera_history_fragment, 12);
        sparseIntArray.put(R.layout.camera_result_fragment, 13);
        sparseIntArray.put(R.layout.dialog_fragment, 14);
        sparseIntArray.put(R.layout.guide_fragment, 15);
        sparseIntArray.put(R.layout.ping_detail_fragment, 16);
        sparseIntArray.put(R.layout.ping_fragment, 17);
        sparseIntArray.put(R.layout.setting_fragment, 18);
        sparseIntArray.put(R.layout.speed_detail_fragment, 19);
        sparseIntArray.put(R.layout.speed_fragment, 20);
        sparseIntArray.put(R.layout.speed_history_fragment, 21);
        sparseIntArray.put(R.layout.sub_fragment, 22);
        sparseIntArray.put(R.layout.tool_fragment, 23);
    }

    /**
     * Returns null for every argument, so none of the 23 layouts is bound through this multi-view
     * overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for any tag, so looking up a layout by its tag string never resolves through this
     * mapper.
     */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every BR id; no id-to-name table is kept here.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public final List collectDependencies() {
        // The library adapters' mapper is the one dependency; nothing else registers bindings.
        ArrayList dependencies = new ArrayList(2);
        // A fresh list and a fresh library mapper are created on each call, so callers never share
        // an instance.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Works in three steps: turn the layout id into a case number, reject untagged views, then
     * require the tag to name the same layout as the id before constructing its binding. For
     * example, R.layout.ping_fragment gives case 17, which accepts only the tag
     * "layout/ping_fragment_0" and returns a PingFragmentBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int caseNumber = layoutIds.get(layoutId);
        // Ids missing from layoutIds read as 0 and return null here, before the view is touched,
        // so an unknown layout id never reaches the tag check.
        if (caseNumber <= 0) {
            return null;
        }
        // The root view's plain tag carries the layout name string; a view with no tag at all
        // fails with RuntimeException rather than IllegalArgumentException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case follows the same pattern: call equals on the literal "layout/<name>_0" so
        // that a non-String tag also fails, and on a mismatch throw IllegalArgumentException
        // naming the tag received. Case 2 does extra setup after its check.
        switch (caseNumber) {
            case 1:
                if (!"layout/activity_main_0".equals(tag)) {
                    // stringPlus appends the received tag to the message, which shows which layout
                    // the view actually came from.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
                }
                return new MainMenuBinding(view);
            case 2:
                if (!"layout/activity_start_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_start is invalid. Received: ", tag));
                }
                // Unlike the other cases, this binding is assembled here. The root view must be a
                // FrameLayout, or the cast throws ClassCastException.
                FrameLayoutBinding frameLayoutBinding = new FrameLayoutBinding(view, (FrameLayout) view);
                // -1L sets all 64 bits of dirtyFlags.
                frameLayoutBinding.dirtyFlags = -1L;
                // Clears the plain tag on the frameLayout field, the tag the check above required
                // to be "layout/activity_start_0".
                frameLayoutBinding.frameLayout.setTag(null);
                // Stores the binding on the root under the keyed dataBinding tag; keyed tags are
                // separate from the plain tag, so clearing the plain one above does not remove
                // this.
                view.setTag(R.id.dataBinding, frameLayoutBinding);
                // The write happens while holding the binding's own monitor, so any code that also
                // synchronizes on the binding sees 2L rather than -1L.
                synchronized (frameLayoutBinding) {
                    // 2L leaves only bit 1 set, replacing the all-ones mask written earlier.
                    frameLayoutBinding.dirtyFlags = 2L;
                }
                // invalidateAll runs only after the flags have been reduced to 2.
                frameLayoutBinding.invalidateAll();
                return frameLayoutBinding;
            case 3:
                if (!"layout/adapter_bluetooth_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for adapter_bluetooth is invalid. Received: ", tag));
                }
                // adapter_bluetooth is paired with BlueDeviceBinding, while bluetooth_fragment
                // (case 8) is paired with BluetoothBinding.
                return new BlueDeviceBinding(view);
            case 4:
                if (!"layout/adapter_camera_history_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for adapter_camera_history is invalid. Received: ", tag));
                }
                return new CameraHistoryBinding(view);
            case 5:
                if (!"layout/adapter_camera_result_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for adapter_camera_result is invalid. Received: ", tag));
                }
                // adapter_camera_result builds CameraItemBinding, while camera_result_fragment
                // (case 13) builds ImageRowBinding.
                return new CameraItemBinding(view);
            case 6:
                if (!"layout/adapter_ping_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for adapter_ping is invalid. Received: ", tag));
                }
                return new PingItemBinding(view);
            case 7:
                if (!"layout/adapter_speed_history_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for adapter_speed_history is invalid. Received: ", tag));
                }
                return new SpeedItemBinding(view);
            case 8:
                if (!"layout/bluetooth_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for bluetooth_fragment is invalid. Received: ", tag));
                }
                return new BluetoothBinding(view);
            case 9:
                if (!"layout/bluetooth_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for bluetooth_list_fragment is invalid. Received: ", tag));
                }
                return new BluetoothListBinding(view);
            case 10:
                if (!"layout/camera_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for camera_detail_fragment is invalid. Received: ", tag));
                }
                return new CameraDetailBinding(view);
            case 11:
                if (!"layout/camera_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for camera_fragment is invalid. Received: ", tag));
                }
                // camera_fragment yields ScanBinding, not a class named after the layout.
                return new ScanBinding(view);
            case 12:
                if (!"layout/camera_history_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for camera_history_fragment is invalid. Received: ", tag));
                }
                // camera_history_fragment yields HistoryItemBinding, whereas the
                // adapter_camera_history row (case 4) yields CameraHistoryBinding.
                return new HistoryItemBinding(view);
            case 13:
                if (!"layout/camera_result_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for camera_result_fragment is invalid. Received: ", tag));
                }
                return new ImageRowBinding(view);
            case 14:
                if (!"layout/dialog_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_fragment is invalid. Received: ", tag));
                }
                return new DialogButtonsBinding(view);
            case 15:
                if (!"layout/guide_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for guide_fragment is invalid. Received: ", tag));
                }
                return new GuideFragmentBinding(view);
            case 16:
                if (!"layout/ping_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for ping_detail_fragment is invalid. Received: ", tag));
                }
                return new PingDetailBinding(view);
            case 17:
                if (!"layout/ping_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for ping_fragment is invalid. Received: ", tag));
                }
                // Case 17 is the only one that directly constructs a class with the Impl suffix.
                return new PingFragmentBindingImpl(view);
            case 18:
                if (!"layout/setting_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for setting_fragment is invalid. Received: ", tag));
                }
                // setting_fragment is bound by MenuBinding.
                return new MenuBinding(view);
            case 19:
                if (!"layout/speed_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for speed_detail_fragment is invalid. Received: ", tag));
                }
                return new SpeedDetailBinding(view);
            case 20:
                if (!"layout/speed_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for speed_fragment is invalid. Received: ", tag));
                }
                return new SpeedBinding(view);
            case 21:
                if (!"layout/speed_history_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for speed_history_fragment is invalid. Received: ", tag));
                }
                // speed_history_fragment is bound by ImageRecyclerBinding.
                return new ImageRecyclerBinding(view);
            case 22:
                if (!"layout/sub_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for sub_fragment is invalid. Received: ", tag));
                }
                return new SubFragmentBinding(view);
            case 23:
                if (!"layout/tool_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tool_fragment is invalid. Received: ", tag));
                }
                return new ToolMenuBinding(view);
            // Reached only if layoutIds holds a value that has no case above; it then returns
            // null, just like an unknown id.
            default:
                return null;
        }
    }
}
