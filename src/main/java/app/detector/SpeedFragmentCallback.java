/*
 * Handles values for the speed test screen, and mode picks the input: mode 0 takes server data and
 * copies its download, upload and ping URLs and paths into the fragment, and any other mode takes
 * a measured speed to display. The speed is capped, rounded to two decimals, and written to the
 * jitter text, the progress gauge and either the download or the upload speed, by test state.
 */
package app.detector;

import app.databinding.AbstractSpeedBinding;

import com.obbevex.spy.finder.data.UrlData;
import com.obbevex.spy.finder.fragment.SpeedFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedFragmentCallback extends Lambda implements Function1 {
    public final int mode;
    public final SpeedFragment fragment;

    public SpeedFragmentCallback(SpeedFragment speedFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = speedFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                UrlData urlData = (UrlData) value;
                // Each value is null-checked before it is stored, so a missing URL or path throws
                // partway through, with the earlier fields already replaced.
                Intrinsics.checkNotNullParameter(urlData, "d");
                String downUrl = urlData.getDownUrl();
                SpeedFragment speedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(downUrl, "<set-?>");
                speedFragment.downUrl = downUrl;
                String uploadUrl = urlData.getUploadUrl();
                Intrinsics.checkNotNullParameter(uploadUrl, "<set-?>");
                speedFragment.uploadUrl = uploadUrl;
                String downPath = urlData.getDownPath();
                Intrinsics.checkNotNullParameter(downPath, "<set-?>");
                speedFragment.downPath = downPath;
                String uploadPath = urlData.getUploadPath();
                Intrinsics.checkNotNullParameter(uploadPath, "<set-?>");
                speedFragment.uploadPath = uploadPath;
                String pingUrl = urlData.getPingUrl();
                Intrinsics.checkNotNullParameter(pingUrl, "<set-?>");
                speedFragment.pingUrl = pingUrl;
                String pingPath = urlData.getPingPath();
                Intrinsics.checkNotNullParameter(pingPath, "<set-?>");
                speedFragment.pingPath = pingPath;
                return Unit.INSTANCE;
            default:
                Float speed = (Float) value;
                SpeedFragment fragment = this.fragment;
                try {
                    // Speeds above 160 become 160; others are rounded through US-locale
                    // formatting, so 12.3456 becomes 12.35 with a dot separator that parseFloat
                    // accepts.
                    float rounded = speed.floatValue() > 160.0f ? 160.0f : Float.parseFloat(String.format(Locale.US, "%.2f", speed));
                    fragment.jitterText.postValue(String.valueOf(rounded));
                    AbstractSpeedBinding speedBinding = fragment.binding;
                    if (speedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The gauge gets five eighths of the speed, so the 160 cap maps to 100 and 80
                    // maps to 50.
                    speedBinding.speedProgress.setProgress(Float.parseFloat(String.format(Locale.US, "%.2f", (5 * rounded) / 8.0f)));
                    Integer state = (Integer) fragment.testState.getValue();
                    // Only state 1 writes the download speed; any other state, or no state yet,
                    // writes the upload speed.
                    if (state == null || state.intValue() != 1) {
                        fragment.uploadSpeed.setValue(String.valueOf(rounded));
                    } else {
                        fragment.downloadSpeed.setValue(String.valueOf(rounded));
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
