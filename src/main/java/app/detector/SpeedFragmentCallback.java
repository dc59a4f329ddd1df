package app.detector;

import app.databinding.AbstractSpeedBinding;

import com.obbevex.spy.finder.data.UrlData;
import com.obbevex.spy.finder.fragment.SpeedFragment;

import java.util.Arrays;
import java.util.Locale;

/**
 * Mode 0 stores the test server addresses. Any other mode shows a speed value.
 */
public final class SpeedFragmentCallback extends v3.i_2 implements u3.l_2 {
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
                v3.h_2.e("d", urlData);
                String str = urlData.getDownUrl();
                SpeedFragment speedFragment = this.fragment;
                speedFragment.getClass();
                v3.h_2.e("<set-?>", str);
                speedFragment.downUrl = str;
                String str2 = urlData.getUploadUrl();
                v3.h_2.e("<set-?>", str2);
                speedFragment.uploadUrl = str2;
                String str3 = urlData.getDownPath();
                v3.h_2.e("<set-?>", str3);
                speedFragment.downPath = str3;
                String str4 = urlData.getUploadPath();
                v3.h_2.e("<set-?>", str4);
                speedFragment.uploadPath = str4;
                String str5 = urlData.getPingUrl();
                v3.h_2.e("<set-?>", str5);
                speedFragment.pingUrl = str5;
                String str6 = urlData.getPingPath();
                v3.h_2.e("<set-?>", str6);
                speedFragment.pingPath = str6;
                return h3.t_2.a;
            default:
                Float speed = (Float) obj;
                SpeedFragment speedFragment2 = this.fragment;
                try {
                    // Speeds above 160 are pinned to 160. Other speeds are rounded to 2 decimals
                    // with Locale.US, so the decimal point parses back: 12.3456 becomes 12.35.
                    float rounded = speed.floatValue() > 160.0f ? 160.0f : Float.parseFloat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{speed}, 1)));
                    speedFragment2.currentSpeed.g(String.valueOf(rounded));
                    AbstractSpeedBinding speedBinding = speedFragment2.binding;
                    if (speedBinding == null) {
                        v3.h_2.i("mBinding");
                        throw null;
                    }
                    // The gauge gets 5/8 of the speed, so the 160 cap maps to 100 and 40 maps to
                    // 25.
                    speedBinding.speedProgress.setProgress(Float.parseFloat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf((5 * rounded) / 8.0f)}, 1))));
                    Integer num = (Integer) speedFragment2.testState.d();
                    // Only state 1 writes downloadSpeed. Any other state, null included, writes
                    // uploadSpeed.
                    if (num == null || num.intValue() != 1) {
                        speedFragment2.uploadSpeed.i(String.valueOf(rounded));
                    } else {
                        speedFragment2.downloadSpeed.i(String.valueOf(rounded));
                    }
                } catch (Exception unused) {
                }
                return h3.t_2.a;
        }
    }
}
