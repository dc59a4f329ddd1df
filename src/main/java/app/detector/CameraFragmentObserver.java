package app.detector;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.A_2;

import app.databinding.ScanBaseBinding;
import app.scan.ScanEvent;
import app.scan.ScanState;
import app.scan.ScanViewModel;

import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.fragment.CameraFragment;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.view.ScanBgView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mode 0 observes scan progress, mode 1 observes the camera list, and any other mode observes scan
 * state.
 */
public final class CameraFragmentObserver extends v3.i_2 implements u3.l_2 {
    public final int mode;
    public final CameraFragment fragment;

    public CameraFragmentObserver(CameraFragment cameraFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                int intValue = (int) ((Number) num).floatValue();
                CameraFragment cameraFragment = this.fragment;
                ScanBaseBinding binding = cameraFragment.binding;
                if (binding == null) {
                    v3.h_2.i("mBinding");
                    throw null;
                }
                // One more frame image is placed for every 20 percent of progress
                if (binding.scanLayout.getChildCount() * 20 <= intValue) {
                    // Images are added one per update at most. With 2 images placed, a third is
                    // added once progress reaches 40, even if progress jumps straight to 80.
                    ImageView imageView = new ImageView(cameraFragment.L());
                    Integer[] numArr = {Integer.valueOf(2131165358), Integer.valueOf(2131165360), Integer.valueOf(2131165359)};
                    x3.d_2 random = a.a_2.b(System.currentTimeMillis());
                    ScanBaseBinding binding2 = cameraFragment.binding;
                    if (binding2 == null) {
                        v3.h_2.i("mBinding");
                        throw null;
                    }
                    // The 100 px keeps images off the far edge. A layout that is unmeasured or
                    // under 100 px gets a range of 300 instead.
                    int measuredHeight = binding2.scanLayout.getMeasuredHeight() - 100;
                    if (measuredHeight < 0) {
                        measuredHeight = 300;
                    }
                    ScanBaseBinding binding3 = cameraFragment.binding;
                    if (binding3 == null) {
                        v3.h_2.i("mBinding");
                        throw null;
                    }
                    int measuredWidth = binding3.scanLayout.getMeasuredWidth() - 100;
                    if (measuredWidth < 0) {
                        measuredWidth = 300;
                    }
                    int topMargin = random.c(measuredHeight);
                    int startMargin = random.c(measuredWidth);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams.topMargin = topMargin;
                    layoutParams.setMarginStart(startMargin);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAlpha(0.5f);
                    imageView.setImageResource(numArr[random.c(3)].intValue());
                    ScanBaseBinding binding4 = cameraFragment.binding;
                    if (binding4 == null) {
                        v3.h_2.i("mBinding");
                        throw null;
                    }
                    binding4.scanLayout.addView(imageView);
                }
                A_2 textData = cameraFragment.getViewModel().progressText;
                String string = cameraFragment.L().getResources().getString(2131820625);
                v3.h_2.d("getString(...)", string);
                // The percent sign is added before formatting, so 40 goes into the resource string
                // as "40%".
                textData.i(String.format(string, Arrays.copyOf(new Object[]{num + "%"}, 1)));
                return h3.t_2.a;
            case 1:
                // The list contents are ignored. Any emission pauses the rotation, stops the
                // background animation and empties both of its lists.
                List list = (List) obj;
                Animator animator = this.fragment.rotateAnimation;
                if (animator == null) {
                    v3.h_2.i("rotateAnimation");
                    throw null;
                }
                animator.pause();
                ScanBaseBinding binding5 = this.fragment.binding;
                if (binding5 == null) {
                    v3.h_2.i("mBinding");
                    throw null;
                }
                ScanBgView scanBgView = binding5.scanBgView;
                scanBgView.running = false;
                scanBgView.itemList.clear();
                scanBgView.cacheList.clear();
                return h3.t_2.a;
            default:
                // IDLE marks scanning. FINISHED saves history and navigates. PAUSED navigates
                // without saving or resetting.
                ScanState scanState = (ScanState) obj;
                boolean isIdle = v3.h_2.a(scanState, ScanEvent.IDLE);
                CameraFragment cameraFragment2 = this.fragment;
                if (isIdle) {
                    cameraFragment2.setScanning(true);
                } else if (v3.h_2.a(scanState, ScanEvent.FINISHED)) {
                    List list2 = (List) cameraFragment2.getViewModel().cameraList.d();
                    if (list2 == null) {
                        // A missing list falls back to i3.t_2.c, so history always gets a list.
                        list2 = i3.t_2.c;
                    }
                    String str = (String) cameraFragment2.getViewModel().scanTitle.d();
                    // The time is stored in seconds, so 12345 ms becomes 12. A missing title is
                    // stored as "".
                    CameraHistoryData cameraHistoryData = new CameraHistoryData(list2, System.currentTimeMillis() / 1000, str != null ? str : "");
                    // History is saved before the subscription check, so it is kept whichever
                    // screen comes next.
                    cameraFragment2.getPreferenceUtil().setCamera(cameraHistoryData);
                    if (((GoogleUtil) cameraFragment2.googleUtil.getValue()).isHaveSub()) {
                        List list3 = (List) cameraFragment2.getViewModel().cameraList.d();
                        if (list3 == null) {
                            list3 = i3.t_2.c;
                        }
                        // The scan state is reset only after navigating with the list under
                        // "data". A later scan then starts at progress 0 with an empty device
                        // list.
                        cameraFragment2.navigateToDestination(2131296588, x1.a_2.d(new h3.f("data", list3)));
                        cameraFragment2.getViewModel().scanning.i(Boolean.FALSE);
                        cameraFragment2.getViewModel().paused.i(Boolean.FALSE);
                        ScanViewModel viewModel = cameraFragment2.getViewModel();
                        viewModel.progress.i(0);
                        viewModel.deviceList.g(new ArrayList());
                    } else {
                        // Without a subscription, no arguments are passed and the scan state is
                        // left as it was.
                        cameraFragment2.navigateToDestination(2131296597, x1.a_2.c());
                    }
                } else if (v3.h_2.a(scanState, ScanEvent.PAUSED)) {
                    if (((GoogleUtil) cameraFragment2.googleUtil.getValue()).isHaveSub()) {
                        List list4 = (List) cameraFragment2.getViewModel().cameraList.d();
                        if (list4 == null) {
                            list4 = i3.t_2.c;
                        }
                        cameraFragment2.navigateToDestination(2131296587, x1.a_2.d(new h3.f("data", list4)));
                    } else {
                        cameraFragment2.navigateToDestination(2131296597, x1.a_2.c());
                    }
                }
                return h3.t_2.a;
        }
    }
}
