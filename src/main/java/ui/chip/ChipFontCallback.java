/*
 * Font-load callback with two modes chosen by type, and the target's class depends on the mode. In
 * mode 0, a retrieved font makes the Chip set its text again, then re-layout and redraw, while a
 * failed load does nothing. In any other mode, the TextDrawableHelper's text width is marked
 * dirty, and the ChipDrawable it holds weakly as its delegate is told the text size changed and is
 * invalidated. This happens on every failure, and on success only when the font was not resolved
 * synchronously.
 */
package ui.chip;

import android.graphics.Typeface;

import app.compat.LibraryInternals;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import com.google.android.material.resources.TextAppearanceFontCallback;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.internal.TextDrawableHelper;

import java.lang.ref.WeakReference;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    // 0: target is a Chip; otherwise target is a TextDrawableHelper.
    public final int type;
    public final Object target;

    public ChipFontCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    private final void ignore(int reason) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (type) {
            case 0:
                break;
            default: {
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.setTextWidthDirty(true);
                // The delegate sits in a private WeakReference read by name, so it may already be
                // gone, hence the null check; if it is not a ChipDrawable, the cast throws.
                TextDrawableDelegate delegate = (TextDrawableDelegate) ((WeakReference<?>) LibraryInternals.get(helper, TextDrawableHelper.class, "delegate")).get();
                if (delegate != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) delegate;
                    chipDrawable.onTextSizeChange();
                    chipDrawable.invalidateSelf();
                }
                break;
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
        switch (type) {
            case 0: {
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // shouldDrawText is private and is called by name; when it returns true, the
                // drawable's text is used, otherwise the chip's own text is set back.
                chip.setText((Boolean) LibraryInternals.call(chipDrawable, ChipDrawable.class, "shouldDrawText", new Class<?>[0]) ? chipDrawable.getText() : chip.getText());
                // Setting the text alone does not re-measure for the new font: requestLayout
                // recomputes the size and invalidate redraws.
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default:
                // When the font was resolved synchronously, the re-measure and redraw are skipped
                // here.
                if (!fontResolvedSynchronously) {
                    TextDrawableHelper helper = (TextDrawableHelper) this.target;
                    helper.setTextWidthDirty(true);
                    TextDrawableDelegate delegate = (TextDrawableDelegate) ((WeakReference<?>) LibraryInternals.get(helper, TextDrawableHelper.class, "delegate")).get();
                    if (delegate != null) {
                        ChipDrawable chipDrawable = (ChipDrawable) delegate;
                        chipDrawable.onTextSizeChange();
                        chipDrawable.invalidateSelf();
                    }
                }
                return;
        }
    }
}
