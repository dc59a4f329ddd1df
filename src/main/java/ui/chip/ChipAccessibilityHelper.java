package ui.chip;

import accessibility.VirtualViewHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    /**
     * Virtual view 0 is always listed. View 1 is listed only when c() holds, the close icon is
     * visible, and y is set.
     */
    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(Integer.valueOf(0));
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.v;
            if (((chipDrawable != null && chipDrawable.closeIconVisible) ? 1 : 0) != 0 && chip.y != null) {
                virtualViewIds.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        CharSequence text;
        // Id 1 gets the close icon's description, bounds and a click action. Any other id gets an
        // empty description and Chip.N bounds.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.info.setContentDescription(closeIconContentDescription);
            } else {
                text = chip.getText();
                Context context = chip.getContext();
                CharSequence chipText = text;
                // isEmpty is also true for null, so a null text is formatted as an empty string
                // and the result trimmed.
                if (TextUtils.isEmpty(text)) {
                    chipText = "";
                }
                node.info.setContentDescription(context.getString(2131820721, chipText).trim());
            }
            node.info.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.CLICK);
            node.info.setEnabled(chip.isEnabled());
            return;
        }
        node.info.setContentDescription("");
        node.info.setBoundsInParent(Chip.N);
    }
}
