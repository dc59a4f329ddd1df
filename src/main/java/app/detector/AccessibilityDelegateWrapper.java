/*
 * Adds accessibility behaviour to a view, chosen by the mode given at construction, and casts
 * target to whatever type that mode needs. In mode 2 the node info built by the default delegate
 * is linked to a text input layout's edit text. Modes 0 and 1 follow each sent accessibility event
 * with a short vibration from a fragment's vibrator. Any other mode, and any callback a mode does
 * not handle, passes straight to the default delegate.
 */
package app.detector;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Selects the behaviour in both overridden callbacks and is fixed for the delegate's lifetime.
     */
    public final int mode;
    /**
     * Cast only when a callback runs, so a target of the wrong type for the mode fails with a
     * ClassCastException there, not at construction.
     */
    public final Object target;

    public AccessibilityDelegateWrapper(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 2:
                // The default delegate fills the node first, so the label set below is the last
                // value written.
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Mode 2 needs target to be a TextInputLayout. The node is labelled by its edit text only when
                // that edit text exists.
                EditText editText = ((TextInputLayout) this.target).getEditText();
                if (editText != null) {
                    info.setLabeledBy(editText);
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        switch (this.mode) {
            // Modes 0 and 1 need a BaseFragment and vibrate after every accessibility event. If
            // the vibrator is null, the call ends in an exception instead.
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                // The event is sent before the vibration, so it still goes out even when the
                // missing vibrator then throws.
                super.sendAccessibilityEvent(host, eventType);
                Vibrator vibrator = ((BaseFragment) this.target).vibrator;
                if (vibrator != null) {
                    // A 100 ms pulse at the default amplitude.
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vibrator");
                    throw null;
                }
            // Behaves the same as mode 0, step for step.
            case 1:
                Intrinsics.checkNotNullParameter(host, "host");
                super.sendAccessibilityEvent(host, eventType);
                Vibrator fragmentVibrator = ((BaseFragment) this.target).vibrator;
                if (fragmentVibrator != null) {
                    fragmentVibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vibrator");
                    throw null;
                }
            default:
                super.sendAccessibilityEvent(host, eventType);
                return;
        }
    }
}
