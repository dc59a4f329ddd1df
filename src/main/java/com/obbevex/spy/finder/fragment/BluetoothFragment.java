package com.obbevex.spy.finder.fragment;

import permission.PermissionResultCallback;

import sorting.BlueDataComparator;

import app.databinding.BluetoothBaseBinding;
import app.databinding.BluetoothBinding;

import app.detector.CallbackHandler;
import app.detector.LayoutListener;
import app.detector.ScanFragment;
import app.detector.ServiceLocator;

import app.dispatch.DispatchLambda;

import app.generator.SwitchLambda;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.IntentFilter;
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

import views.ContextDrawables;

/**
 * Scans for nearby Bluetooth devices. It keeps one list entry per MAC address and scatters a faint
 * device icon over the header frame for each new entry.
 */
public final class BluetoothFragment extends ScanFragment {
    public BluetoothBaseBinding mBinding;
    public ObjectAnimator rotateAnimation;
    public LayoutListener listener;
    public BluetoothReceiver receiver;

    public BluetoothFragment() {
        // SYNCHRONIZED lazies build their value once, on the first getValue, even when several
        // threads race for it.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 0));
        this.scanning = new MutableLiveData();
        this.discoveryDone = new MutableLiveData();
        this.devices = new MutableLiveData();
        this.searchUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 1));
        // The launcher is registered in the constructor because registerForActivityResult must run
        // before the fragment is created; calling it later throws.
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(3, this));
        this.permissionLauncher = registerForActivityResult;
    }

    public final BluetoothSearchUtil getSearchUtil() {
        return (BluetoothSearchUtil) this.searchUtil.getValue();
    }

    /**
     * Adds a device unless one with the same MAC is already listed. In that case the first entry
     * is kept and no icon is added. Requires devices to hold a list, which onCreateView and
     * startScanning set; a null value fails the check below.
     */
    public final void addDevice(BlueData blueData) {
        // Works on a copy and publishes a new list, so observers see a changed value instead of
        // the same instance mutated in place.
        ArrayList arrayList = new ArrayList();
        Object value = this.devices.getValue();
        Intrinsics.checkNotNull(value);
        arrayList.addAll((Collection) value);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (blueData.getMac().equals(((BlueData) it.next()).getMac())) {
                return;
            }
        }
        arrayList.add(blueData);
        // Sorting is skipped for a single entry, since a list of one is already in order.
        if (arrayList.size() > 1) {
            BlueDataComparator blueDataComparator = new BlueDataComparator(1);
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, blueDataComparator);
            }
        }
        // setValue delivers synchronously and must be called on the main thread.
        this.devices.setValue(arrayList);
        // Icons are added only while the header frame has at most 10 children, so it never holds
        // more than 11. Devices beyond that still enter the list.
        BluetoothBaseBinding bluetoothBaseBinding = this.mBinding;
        if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (bluetoothBaseBinding.headerFrame.getChildCount() <= 10) {
            // Place a device icon at a random spot inside the header frame
            ImageView imageView = new ImageView(requireContext());
            Integer[] objArr = {R.drawable.radar_device_a, R.drawable.radar_device_c, R.drawable.radar_device_b};
            // Seeded from the clock, so icon positions and images differ between runs.
            Random random = RandomKt.Random(System.currentTimeMillis());
            BluetoothBaseBinding bluetoothBaseBinding2 = this.mBinding;
            if (bluetoothBaseBinding2 != null) {
                // An unmeasured frame reports 0, which drops the bound below zero, so 300 is used
                // instead; nextInt needs a positive bound. With a frame 800 pixels tall, the top
                // margin falls in 0 to 699, leaving the last 100 pixels as room for the icon.
                int measuredHeight = bluetoothBaseBinding2.headerFrame.getMeasuredHeight() - 100;
                if (measuredHeight < 0) {
                    measuredHeight = 300;
                }
                BluetoothBaseBinding bluetoothBaseBinding3 = this.mBinding;
                if (bluetoothBaseBinding3 != null) {
                    int measuredWidth = bluetoothBaseBinding3.headerFrame.getMeasuredWidth() - 100;
                    if (measuredWidth < 0) {
                        measuredWidth = 300;
                    }
                    int nextInt = random.nextInt(measuredHeight);
                    int nextInt2 = random.nextInt(measuredWidth);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams.topMargin = nextInt;
                    layoutParams.setMarginStart(nextInt2);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAlpha(0.5f);
                    // An index of 0 to 2 matches the three drawables in the array.
                    int nextInt3 = random.nextInt(3);
                    imageView.setImageResource(objArr[nextInt3].intValue());
                    BluetoothBaseBinding bluetoothBaseBinding4 = this.mBinding;
                    if (bluetoothBaseBinding4 != null) {
                        bluetoothBaseBinding4.headerFrame.addView(imageView);
                        return;
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * On API 31 and up, scanning needs BLUETOOTH_SCAN, BLUETOOTH_CONNECT and fine location
     * together. On older releases only fine location is checked.
     */
    public final boolean hasScanPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            boolean isGranted = ContextCompat.checkSelfPermission(requireContext(), "android.permission.BLUETOOTH_SCAN") == 0;
            Context requireContext = requireContext();
            if (isGranted && ContextCompat.checkSelfPermission(requireContext, "android.permission.BLUETOOTH_CONNECT") == 0) {
                Context requireContext2 = requireContext();
                if (ContextCompat.checkSelfPermission(requireContext2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Starts a fresh scan. Without permissions it either asks for them (z true) or returns
     * silently (z false); in both cases this call does not scan.
     */
    public final void startScanning(boolean z) {
        if (!hasScanPermissions()) {
            if (z) {
                // All three permissions are requested on every API level, even where only fine
                // location is checked.
                this.permissionLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION"});
                return;
            } else if (!hasScanPermissions()) {
                return;
            }
        }
        // With Bluetooth off, only a toast is shown; the list, icons and scanning flag stay as
        // they were.
        if (getSearchUtil().isBluetoothEnabled()) {
            // Clears the list and the header icons before discovery starts, so results from an
            // earlier scan don't mix with new ones.
            ArrayList arrayList = new ArrayList();
            this.devices.setValue(arrayList);
            BluetoothBaseBinding bluetoothBaseBinding = this.mBinding;
            if (bluetoothBaseBinding != null) {
                bluetoothBaseBinding.headerFrame.removeAllViews();
                this.scanning.postValue(Boolean.TRUE);
                getSearchUtil().stop();
                getSearchUtil().startDiscovery();
                // rotateAnimation and mBinding are set in onCreateView, so calling this before the
                // view exists throws.
                ObjectAnimator objectAnimator = this.rotateAnimation;
                if (objectAnimator != null) {
                    objectAnimator.start();
                    BluetoothBaseBinding bluetoothBaseBinding2 = this.mBinding;
                    if (bluetoothBaseBinding2 != null) {
                        bluetoothBaseBinding2.scanBackground.start();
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
        Toast.makeText(requireContext(), R.string.bluetooth_off, 0).show();
    }

    public final Lazy lazyState;
    public final MutableLiveData scanning;
    public final MutableLiveData discoveryDone;
    public final MutableLiveData devices;
    public final Lazy searchUtil;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        BluetoothBaseBinding bluetoothBaseBinding = (BluetoothBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bluetooth_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(bluetoothBaseBinding, "inflate(...)");
        this.mBinding = bluetoothBaseBinding;
        bluetoothBaseBinding.setLifecycleOwner(this);
        BluetoothBaseBinding bluetoothBaseBinding2 = this.mBinding;
        if (bluetoothBaseBinding2 != null) {
            ((BluetoothBinding) bluetoothBaseBinding2).setFragment(this);
            // postValue hands these initial false values to the main thread later, not
            // immediately.
            this.scanning.postValue(Boolean.FALSE);
            this.discoveryDone.postValue(Boolean.FALSE);
            FragmentActivity requireActivity = requireActivity();
            BluetoothBaseBinding bluetoothBaseBinding3 = this.mBinding;
            if (bluetoothBaseBinding3 != null) {
                ContextDrawables.bindToFrame(requireActivity, bluetoothBaseBinding3.footerFrame);
                getSearchUtil().initScan();
                ArrayList arrayList = new ArrayList();
                this.devices.setValue(arrayList);
                Context requireContext = requireContext();
                // Each device-found broadcast is passed on to CallbackHandler, until the view is
                // destroyed.
                this.receiver = new BluetoothReceiver(new CallbackHandler(0, this));
                requireContext.registerReceiver(this.receiver, new IntentFilter("android.bluetooth.device.action.FOUND"));
                BluetoothBaseBinding bluetoothBaseBinding4 = this.mBinding;
                if (bluetoothBaseBinding4 != null) {
                    // Makes one full turn every 2.1 seconds. Linear timing, RESTART mode (1) and
                    // an infinite repeat count (-1) keep it spinning at constant speed until it is
                    // cancelled.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(bluetoothBaseBinding4.iconView, "rotation", 0.0f, 360.0f);
                    Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(...)");
                    this.rotateAnimation = ofFloat;
                    ofFloat.setDuration(2100L);
                    ObjectAnimator objectAnimator = this.rotateAnimation;
                    if (objectAnimator != null) {
                        objectAnimator.setRepeatMode(1);
                        ObjectAnimator objectAnimator2 = this.rotateAnimation;
                        if (objectAnimator2 != null) {
                            objectAnimator2.setInterpolator(new LinearInterpolator());
                            ObjectAnimator objectAnimator3 = this.rotateAnimation;
                            if (objectAnimator3 != null) {
                                objectAnimator3.setRepeatCount(-1);
                                this.listener = new LayoutListener(0, this);
                                BluetoothBaseBinding bluetoothBaseBinding5 = this.mBinding;
                                if (bluetoothBaseBinding5 != null) {
                                    ViewTreeObserver viewTreeObserver = bluetoothBaseBinding5.scanBackground.getViewTreeObserver();
                                    LayoutListener layoutListener = this.listener;
                                    if (layoutListener != null) {
                                        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                                        BluetoothBaseBinding bluetoothBaseBinding6 = this.mBinding;
                                        if (bluetoothBaseBinding6 != null) {
                                            View root = bluetoothBaseBinding6.getRoot();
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
        requireContext().unregisterReceiver(this.receiver);
    }
}
