package app.ui.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * Sorts by F (false first), then by pressed state (unpressed first), then by child index, so ties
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
    int i = Boolean.valueOf(first.isChecked()).compareTo(Boolean.valueOf(second.isChecked()));
    if (i != 0) {
      return i;
    }
    i = Boolean.valueOf(first.isPressed()).compareTo(Boolean.valueOf(second.isPressed()));
    if (i != 0) {
      return i;
    }
    return Integer.valueOf(toggleGroup.indexOfChild(first)).compareTo(Integer.valueOf(toggleGroup.indexOfChild(second)));
  }
}
