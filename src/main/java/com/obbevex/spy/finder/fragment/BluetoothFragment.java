/*
 * Runs a Bluetooth device scan screen and shows what it finds. onCreateView inflates the layout,
 * resets the LiveData, registers a receiver for ACTION_FOUND broadcasts and builds an endless
 * rotation animation. startScanning checks permissions, clears the list and header icons, restarts
 * discovery and starts the animations and the search util's scan. addDevice merges each found
 * device into the devices LiveData, keyed by MAC and sorted, and drops an icon at a random spot in
 * the header. onCreateView must run before startScanning or addDevice, because both throw while
 * mBinding or rotateAnimation is unset, and onDestroyView unregisters the receiver onCreateView
 * registered.
 */
package com.obbevex.spy.finder.fragment;

import permission.PermissionResultCallback;

import sorting.BlueDataComparator;

import app.databinding.BluetoothBaseBinding;
import app.databinding.BluetoothBinding;

import app.detector.CallbackHandler;
import app.detector.LayoutListener;
import app.detector.BaseFragment;
import app.detector.ServiceLocator;

import app.dispatch.DispatchLambda;

import app.generator.SwitchLambda;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;
import com.obbevex.spy.finder.util.BluetoothReceiver;
import com.obbevex.spy.finder.util.BluetoothSearchUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;

import androidx.core.content.ContextCompat;

import views.StatusBarPadding;

public final class BluetoothFragment extends BaseFragment {
    public BluetoothBaseBinding mBinding;
    /**
     * Built in onCreateView but only started by startScanning; while it is still unset,
     * startScanning throws.
     */
    public ObjectAnimator rotateAnimation;
    public LayoutListener listener;
    /**
     * Replaced on each onCreateView and unregistered in onDestroyView, so each view holds exactly
     * one registration.
     */
    public BluetoothReceiver receiver;

    public BluetoothFragment() {
        // Both Lazy values are built on first getValue under a lock (SYNCHRONIZED), not here; the
        // second constructor argument tells ServiceLocator which one to build.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 0));
        this.scanning = new MutableLiveData();
        this.discoveryDone = new MutableLiveData();
        this.devices = new MutableLiveData();
        this.searchUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 1));
        // The Activity Result API needs the launcher registered during construction, before the
        // fragment is created, so it cannot move into startScanning; results go to
        // PermissionResultCallback.
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(3, this));
        this.permissionLauncher = launcher;
    }

    public final BluetoothSearchUtil getSearchUtil() {
        // The first call builds the instance and later calls return that same object, so stop,
        // startDiscovery and startScan all act on one search util.
        return (BluetoothSearchUtil) this.searchUtil.getValue();
    }

    public final void addDevice(BlueData blueData) {
        // The current list is copied into a new ArrayList, so setValue hands observers a new
        // object instead of mutating the one they already hold.
        ArrayList updated = new ArrayList();
        Object value = this.devices.getValue();
        // devices must already hold a list; onCreateView and startScanning both set it to an empty
        // list, and a null value throws here.
        Intrinsics.checkNotNull(value);
        updated.addAll((Collection) value);
        Iterator iterator = updated.iterator();
        while (iterator.hasNext()) {
            // Devices are compared by MAC only, so a second report of the same device returns
            // early with no list update and no new icon.
            if (blueData.getMac().equals(((BlueData) iterator.next()).getMac())) {
                return;
            }
        }
        updated.add(blueData);
        // Sorting needs at least two entries; BlueDataComparator(1) fixes the order every observer
        // sees.
        if (updated.size() > 1) {
            BlueDataComparator blueDataComparator = new BlueDataComparator(1);
            if (updated.size() > 1) {
                Collections.sort(updated, blueDataComparator);
            }
        }
        this.devices.setValue(updated);
        BluetoothBaseBinding countBinding = this.mBinding;
        if (countBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (countBinding.headerFrame.getChildCount() <= 10) {
            // Place a device icon at a random spot inside the header frame
            ImageView imageView = new ImageView(requireContext());
            Integer[] icons = {R.drawable.radar_device_a, R.drawable.radar_device_c, R.drawable.radar_device_b};
            // A new generator seeded with the current time is made on every call.
            Random random = RandomKt.Random(System.currentTimeMillis());
            BluetoothBaseBinding heightBinding = this.mBinding;
            if (heightBinding != null) {
                // The 100 px kept back stops the icon from sitting on the far edge. Before layout
                // the measured size is 0, giving -100, so 300 is used instead; a 600 px tall frame
                // gives margins in 0..499.
                int topBound = heightBinding.headerFrame.getMeasuredHeight() - 100;
                if (topBound < 0) {
                    topBound = 300;
                }
                BluetoothBaseBinding widthBinding = this.mBinding;
                if (widthBinding != null) {
                    int startBound = widthBinding.headerFrame.getMeasuredWidth() - 100;
                    if (startBound < 0) {
                        startBound = 300;
                    }
                    int topMargin = random.nextInt(topBound);
                    int startMargin = random.nextInt(startBound);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = topMargin;
                    layoutParams.setMarginStart(startMargin);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAlpha(0.5f);
                    // nextInt(3) returns 0, 1 or 2, so each of the three drawables can be chosen.
                    int iconIndex = random.nextInt(3);
                    imageView.setImageResource(icons[iconIndex].intValue());
                    BluetoothBaseBinding addBinding = this.mBinding;
                    if (addBinding != null) {
                        addBinding.headerFrame.addView(imageView);
                        return;
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final boolean hasScanPermissions() {
        // On Android 12 (S) and later all three of BLUETOOTH_SCAN, BLUETOOTH_CONNECT and
        // ACCESS_FINE_LOCATION must be granted; older versions check fine location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean isGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            Context connectContext = requireContext();
            if (isGranted && ContextCompat.checkSelfPermission(connectContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                Context locationContext = requireContext();
                if (ContextCompat.checkSelfPermission(locationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts a fresh scan. Without permissions it either asks for them (askIfMissing true) or
     * returns silently (askIfMissing false); in both cases this call does not scan.
     */
    public final void startScanning(boolean askIfMissing) {
        if (!hasScanPermissions()) {
            if (askIfMissing) {
                // All three permissions are requested on every API level; startScanning is not
                // retried here, so the scan depends on what PermissionResultCallback does with the
                // result.
                this.permissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION});
                return;
            } else if (!hasScanPermissions()) {
                return;
            }
        }
        // With Bluetooth off only a toast is shown, and the old device list and icons stay as they
        // were.
        if (getSearchUtil().isBluetoothEnabled()) {
            ArrayList emptyList = new ArrayList();
            // Emptying the list and the header frame lets addDevice start from nothing and resets
            // its 11-icon cap.
            this.devices.setValue(emptyList);
            BluetoothBaseBinding headerBinding = this.mBinding;
            if (headerBinding != null) {
                headerBinding.headerFrame.removeAllViews();
                // postValue delivers on the main thread later, unlike the setValue calls in this
                // method, which take effect at once.
                this.scanning.postValue(Boolean.TRUE);
                // Any discovery still running is stopped before a new one starts.
                getSearchUtil().stop();
                getSearchUtil().startDiscovery();
                ObjectAnimator animator = this.rotateAnimation;
                if (animator != null) {
                    animator.start();
                    BluetoothBaseBinding backgroundBinding = this.mBinding;
                    if (backgroundBinding != null) {
                        backgroundBinding.scanBackground.start();
                        // The scan itself reports through these two callbacks, while ACTION_FOUND
                        // broadcasts reach the receiver registered in onCreateView.
                        getSearchUtil().startScan(new DispatchLambda(5, this), new SwitchLambda(4, this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Toast.makeText(requireContext(), R.string.bluetooth_off, Toast.LENGTH_SHORT).show();
    }

    public final Lazy lazyState;
    /**
     * scanning and discoveryDone are boolean flags the layout can observe; onCreateView sets both
     * to false.
     */
    public final MutableLiveData scanning;
    public final MutableLiveData discoveryDone;
    /**
     * Holds the device list; addDevice and startScanning swap in a new list object instead of
     * editing the held one.
     */
    public final MutableLiveData devices;
    public final Lazy searchUtil;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent and not attached, so the fragment manager attaches
        // the returned root.
        BluetoothBaseBinding inflated = (BluetoothBaseBinding) DataBindingUtil.inflate(inflater, R.layout.bluetooth_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.mBinding = inflated;
        inflated.setLifecycleOwner(this);
        BluetoothBaseBinding fragmentBinding = this.mBinding;
        if (fragmentBinding != null) {
            ((BluetoothBinding) fragmentBinding).setFragment(this);
            this.scanning.postValue(Boolean.FALSE);
            this.discoveryDone.postValue(Boolean.FALSE);
            FragmentActivity activity = requireActivity();
            BluetoothBaseBinding frameBinding = this.mBinding;
            if (frameBinding != null) {
                StatusBarPadding.apply(activity, frameBinding.topFrame);
                // The search util is initialised before the receiver is registered, so it is ready
                // before any broadcast comes in.
                getSearchUtil().initScan();
                ArrayList emptyList = new ArrayList();
                this.devices.setValue(emptyList);
                Context context = requireContext();
                // Each device-found broadcast is passed on to CallbackHandler, until the view is
                // destroyed.
                this.receiver = new BluetoothReceiver(new CallbackHandler(0, this));
                // Registration is matched by unregisterReceiver in onDestroyView; without it,
                // broadcasts would keep reaching a fragment whose view is gone.
                context.registerReceiver(this.receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                BluetoothBaseBinding iconBinding = this.mBinding;
                if (iconBinding != null) {
                    // One full turn from 0 to 360 degrees every 2.1 s at a steady speed, repeating
                    // forever, but startScanning starts it, not this code.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(iconBinding.iconView, "rotation", 0.0f, 360.0f);
                    Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(...)");
                    this.rotateAnimation = animator;
                    animator.setDuration(2100L);
                    ObjectAnimator modeAnimator = this.rotateAnimation;
                    if (modeAnimator != null) {
                        modeAnimator.setRepeatMode(ValueAnimator.RESTART);
                        ObjectAnimator interpolatedAnimator = this.rotateAnimation;
                        if (interpolatedAnimator != null) {
                            interpolatedAnimator.setInterpolator(new LinearInterpolator());
                            ObjectAnimator repeatAnimator = this.rotateAnimation;
                            if (repeatAnimator != null) {
                                repeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                this.listener = new LayoutListener(0, this);
                                BluetoothBaseBinding backgroundBinding = this.mBinding;
                                if (backgroundBinding != null) {
                                    ViewTreeObserver viewTreeObserver = backgroundBinding.scanBackground.getViewTreeObserver();
                                    LayoutListener layoutListener = this.listener;
                                    if (layoutListener != null) {
                                        // The listener is tied to scanBackground's layout passes.
                                        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                                        BluetoothBaseBinding rootBinding = this.mBinding;
                                        if (rootBinding != null) {
                                            View root = rootBinding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            return root;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver this view registered; a second call without a new onCreateView
        // would throw, because that receiver is no longer registered.
        requireContext().unregisterReceiver(this.receiver);
    }
}
