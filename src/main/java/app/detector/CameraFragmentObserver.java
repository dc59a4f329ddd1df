/*
 * Reacts to values observed from a camera scan screen, and mode picks the kind of value: mode 0
 * takes a progress percentage, mode 1 a list, any other mode a scan state. Progress adds
 * half-transparent radar images at random spots in the scan layout and updates the formatted
 * progress text in the fragment's view model. A list freezes the scan visuals. A state starts
 * scanning when idle, or on finish or pause opens the results, list or subscription screen. Modes
 * 0 and 1 read the fragment's binding, which must already be set or an uninitialized-property
 * exception is thrown.
 */
package app.detector;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import app.databinding.ScanBaseBinding;
import app.scan.ScanEvent;
import app.scan.ScanState;
import app.scan.ScanViewModel;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.fragment.CameraFragment;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.view.ScanBgView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.random.RandomKt;

import androidx.core.os.BundleKt;

/**
 * One-argument function whose action is fixed by mode; super(1) records that arity.
 */
public final class CameraFragmentObserver extends Lambda implements Function1 {
    public final int mode;
    public final CameraFragment fragment;

    public CameraFragmentObserver(CameraFragment cameraFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Integer progress = (Integer) value;
                int percent = (int) progress.floatValue();
                CameraFragment cameraFragment = this.fragment;
                ScanBaseBinding binding = cameraFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // One more frame image is placed for every 20 percent of progress
                if (binding.scanLayout.getChildCount() * 20 <= percent) {
                    ImageView imageView = new ImageView(cameraFragment.requireContext());
                    int[] radarDrawables = {R.drawable.radar_device_a, R.drawable.radar_device_c, R.drawable.radar_device_b};
                    // Seeded with the current time, so calls in the same millisecond get the same
                    // drawable and position.
                    Random random = RandomKt.Random(System.currentTimeMillis());
                    ScanBaseBinding heightBinding = cameraFragment.binding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Before the layout is measured the height is 0, giving -100, so the range
                    // falls back to 300; the width below is handled the same way.
                    int measuredHeight = heightBinding.scanLayout.getMeasuredHeight() - 100;
                    if (measuredHeight < 0) {
                        measuredHeight = 300;
                    }
                    ScanBaseBinding widthBinding = cameraFragment.binding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    int measuredWidth = widthBinding.scanLayout.getMeasuredWidth() - 100;
                    if (measuredWidth < 0) {
                        measuredWidth = 300;
                    }
                    // nextInt returns 0 up to one less than its bound, so a 300 range gives a top
                    // margin from 0 to 299 pixels.
                    int topMargin = random.nextInt(measuredHeight);
                    int startMargin = random.nextInt(measuredWidth);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = topMargin;
                    layoutParams.setMarginStart(startMargin);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAlpha(0.5f);
                    // One of the three radar drawables, drawn from the same seeded generator.
                    imageView.setImageResource(radarDrawables[random.nextInt(3)]);
                    ScanBaseBinding layoutBinding = cameraFragment.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    layoutBinding.scanLayout.addView(imageView);
                }
                MutableLiveData textData = cameraFragment.getViewModel().progressTextData;
                String progressFormat = cameraFragment.requireContext().getResources().getString(R.string.scan_progress);
                Intrinsics.checkNotNullExpressionValue(progressFormat, "getString(...)");
                // The percent sign is appended to the raw value, so progress 40 puts "40%" into
                // the string resource's placeholder.
                textData.setValue(String.format(progressFormat, progress + "%"));
                return Unit.INSTANCE;
            case 1:
                List devices = (List) value;
                // The rotation is paused rather than ended, then the background view is marked
                // stopped and its spread radii and alphas are emptied.
                Animator animator = this.fragment.rotateAnimation;
                if (animator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                    throw null;
                }
                animator.pause();
                ScanBaseBinding scanBinding = this.fragment.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ScanBgView scanBgView = scanBinding.scanBgView;
                scanBgView.started = false;
                scanBgView.spreadRadius.clear();
                scanBgView.alphas.clear();
                return Unit.INSTANCE;
            default:
                ScanState scanState = (ScanState) value;
                boolean isIdle = Intrinsics.areEqual(scanState, ScanState.IDLE);
                CameraFragment cameraFragment2 = this.fragment;
                if (isIdle) {
                    cameraFragment2.setScanning(true);
                } else if (Intrinsics.areEqual(scanState, ScanEvent.FINISHED)) {
                    List results = (List) cameraFragment2.getViewModel().resultsData.getValue();
                    if (results == null) {
                        // A missing list becomes an empty one, so history always gets a list.
                        results = CollectionsKt.emptyList();
                    }
                    String subtitle = (String) cameraFragment2.getViewModel().subtitle.getValue();
                    // History entry: the results, the current time in whole seconds (milliseconds
                    // divided by 1000, truncated), and the subtitle or an empty string.
                    CameraHistoryData cameraHistoryData = new CameraHistoryData(results, System.currentTimeMillis() / 1000, subtitle != null ? subtitle : "");
                    // Saved before the subscription check, so a finished scan is stored even when
                    // the user is sent to the subscription screen.
                    cameraFragment2.getPreferenceUtil().setCamera(cameraHistoryData);
                    // With a subscription the results screen opens with the list under key "data",
                    // and the scanning and interrupted flags, the progress and the result view are
                    // reset so the next scan starts from zero.
                    if (((GoogleUtil) cameraFragment2.googleUtil.getValue()).isHaveSub()) {
                        List shownResults = (List) cameraFragment2.getViewModel().resultsData.getValue();
                        if (shownResults == null) {
                            shownResults = CollectionsKt.emptyList();
                        }
                        cameraFragment2.navigateToDestination(R.id.cameraResultFragment, BundleKt.bundleOf(new Pair("data", shownResults)));
                        cameraFragment2.getViewModel().scanningData.setValue(Boolean.FALSE);
                        cameraFragment2.getViewModel().interrupted.setValue(Boolean.FALSE);
                        ScanViewModel viewModel = cameraFragment2.getViewModel();
                        viewModel.progressData.setValue(0);
                        // postValue applies later on the main thread, unlike the setValue calls
                        // above, which take effect at once.
                        viewModel.resultsView.postValue(new ArrayList());
                    } else {
                        cameraFragment2.navigateToDestination(R.id.subFragment, BundleKt.bundleOf());
                    }
                } else if (Intrinsics.areEqual(scanState, ScanState.PAUSED)) {
                    // A paused scan opens the list of devices found so far for subscribers; others
                    // go to the subscription screen, as on finish.
                    if (((GoogleUtil) cameraFragment2.googleUtil.getValue()).isHaveSub()) {
                        List foundSoFar = (List) cameraFragment2.getViewModel().resultsData.getValue();
                        if (foundSoFar == null) {
                            foundSoFar = CollectionsKt.emptyList();
                        }
                        cameraFragment2.navigateToDestination(R.id.cameraListFragment, BundleKt.bundleOf(new Pair("data", foundSoFar)));
                    } else {
                        cameraFragment2.navigateToDestination(R.id.subFragment, BundleKt.bundleOf());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
