package app.detector;

import app.databinding.AbstractSpeedBinding;

import com.obbevex.spy.finder.data.UrlData;
import com.obbevex.spy.finder.fragment.SpeedFragment;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 stores the test server addresses. Any other mode shows a speed value.
 */
public final class SpeedFragmentCallback extends Lambda implements Function1 {
    public final int mode;
    public final SpeedFragment fragment;

    public SpeedFragmentCallback(SpeedFragment speedFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = speedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                UrlData urlData = (UrlData) obj;
                Intrinsics.checkNotNullParameter(urlData, "d");
                String str = urlData.getDownUrl();
                SpeedFragment speedFragment = this.fragment;
                speedFragment.getClass();
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                speedFragment.downUrl = str;
                String str2 = urlData.getUploadUrl();
                Intrinsics.checkNotNullParameter(str2, "<set-?>");
                speedFragment.uploadUrl = str2;
                String str3 = urlData.getDownPath();
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                speedFragment.downPath = str3;
                String str4 = urlData.getUploadPath();
                Intrinsics.checkNotNullParameter(str4, "<set-?>");
                speedFragment.uploadPath = str4;
                String str5 = urlData.getPingUrl();
                Intrinsics.checkNotNullParameter(str5, "<set-?>");
                speedFragment.pingUrl = str5;
                String str6 = urlData.getPingPath();
                Intrinsics.checkNotNullParameter(str6, "<set-?>");
                speedFragment.pingPath = str6;
                return Unit.INSTANCE;
            default:
                Float speed = (Float) obj;
                SpeedFragment speedFragment2 = this.fragment;
                try {
                    // Speeds above 160 are pinned to 160. Other speeds are rounded to 2 decimals
                    // with Locale.US, so the decimal point parses back: 12.3456 becomes 12.35.
                    float rounded = speed.floatValue() > 160.0f ? 160.0f : Float.parseFloat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{speed}, 1)));
                    speedFragment2.jitterText.postValue(String.valueOf(rounded));
                    AbstractSpeedBinding speedBinding = speedFragment2.binding;
                    if (speedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The gauge gets 5/8 of the speed, so the 160 cap maps to 100 and 40 maps to
                    // 25.
                    speedBinding.speedProgress.setProgress(Float.parseFloat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf((5 * rounded) / 8.0f)}, 1))));
                    Integer num = (Integer) speedFragment2.testState.getValue();
                    // Only state 1 writes downloadSpeed. Any other state, null included, writes
                    // uploadSpeed.
                    if (num == null || num.intValue() != 1) {
                        speedFragment2.uploadSpeed.setValue(String.valueOf(rounded));
                    } else {
                        speedFragment2.downloadSpeed.setValue(String.valueOf(rounded));
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
