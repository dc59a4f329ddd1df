package app.ui.button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * Sorts by checked state (unchecked first), then by pressed state (unpressed first), then by child index, so ties
 * keep their layout order.
 */
public final class ButtonOrderComparator implements Comparator<MaterialButton>
{
  public final MaterialButtonToggleGroup toggleGroup;

  public ButtonOrderComparator(MaterialButtonToggleGroup group)
  {
    toggleGroup = group;
  }

  @Override
  public final int compare(MaterialButton first, MaterialButton second)
  {
    int order = Boolean.compare(first.isChecked(), second.isChecked());
    if (order != 0) {
      return order;
    }
    order = Boolean.compare(first.isPressed(), second.isPressed());
    if (order != 0) {
      return order;
    }
    return Integer.compare(toggleGroup.indexOfChild(first), toggleGroup.indexOfChild(second));
  }
}
