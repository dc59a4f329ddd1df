package ui.chip;

import android.widget.CompoundButton;

import app.compat.LibraryInternals;

import com.google.android.material.chip.Chip;

/**
 * Passes each checked change on to the chip's internal checked-change listener; with none set,
 * the change is dropped.
 */
public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener listener;
        listener = (CompoundButton.OnCheckedChangeListener) LibraryInternals.get(this.chip, Chip.class, "onCheckedChangeListenerInternal");
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
