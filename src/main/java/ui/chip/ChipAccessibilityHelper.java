/*
 * Exposes a Material Chip to accessibility services as up to two virtual views through
 * ExploreByTouchHelper: id 0 for the chip itself and id 1 for its close icon.
 * getVisibleVirtualViews decides which ids exist, and onPopulateNodeForVirtualView fills the node
 * for each one. Private Chip members, such as the close-icon click listener and its touch bounds,
 * are reached by name through LibraryInternals. The class is abstract, so the other
 * ExploreByTouchHelper callbacks come from a subclass.
 */
package ui.chip;

import androidx.customview.widget.ExploreByTouchHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import app.compat.LibraryInternals;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import com.obbevex.spy.finder.R;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public abstract class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        // hostView is the view the helper is attached to, while chip is the one whose icon, text
        // and state are read.
        super(hostView);
        this.chip = chip;
    }

    /**
     * Virtual view 0 is always listed. View 1 is listed only when the chip has a close icon, it is
     * visible, and a close-icon click listener is set.
     */
    @Override
    public final void getVisibleVirtualViews(List virtualViewIds) {
        virtualViewIds.add(Integer.valueOf(0));
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            // The listener is a private Chip field read by name; a visible icon with no listener
            // gets no virtual view, so accessibility services never focus it.
            if (chipDrawable != null && chipDrawable.isCloseIconVisible() && LibraryInternals.get(chip, Chip.class, "onCloseIconClickListener") != null) {
                virtualViewIds.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        CharSequence text;
        // Id 1 gets the close icon's description, bounds and a click action. Any other id gets an
        // empty description and empty bounds.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                text = chip.getText();
                Context context = chip.getContext();
                CharSequence chipText = text;
                if (TextUtils.isEmpty(text)) {
                    chipText = "";
                }
                // With no explicit description, the chip's text is formatted into a string
                // resource, an empty text becoming "", and the result is trimmed.
                node.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, chipText).trim());
            }
            // The touch bounds come from a private no-argument Chip method called by name, and its
            // result is cast to Rect.
            node.setBoundsInParent((Rect) LibraryInternals.call(chip, Chip.class, "getCloseIconTouchBoundsInt", new Class<?>[0]));
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            // The node's enabled state follows the chip's, so a disabled chip's close icon is
            // reported as disabled.
            node.setEnabled(chip.isEnabled());
            return;
        }
        node.setContentDescription("");
        node.setBoundsInParent(new Rect());
    }
}
