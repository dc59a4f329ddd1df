package app.ui.button;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import com.obbevex.spy.finder.R;

/**
 * Kind selects the host type: 0 is a toggle-group button, 1 is a CheckableImageButton, 2 is a
 * NavigationMenuItemView, and any other value is a MaterialCalendar. The target is cast to match, and a mismatch
 * throws ClassCastException.
 */
public final class AccessibilityAdapter extends AccessibilityDelegateCompat
{
  public final Object target;
  public final int kind;

  public AccessibilityAdapter(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
  {
    switch(kind) {
      case 0:
        super.onInitializeAccessibilityNodeInfo(host, info);
        int counted = com.google.android.material.R.style.Widget_MaterialComponents_MaterialButtonToggleGroup;
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
        materialButtonToggleGroup.getClass();
        // The index counts only earlier MaterialButton children that are not GONE. It stays -1
        // when the host is not found among the children.
        int column = -1;
        if ((host instanceof MaterialButton)) {
          counted = 0;
          int k = 0;
          for (;;)
          {
            if (k >= materialButtonToggleGroup.getChildCount()) {
              break;
            }
            if (materialButtonToggleGroup.getChildAt(k) == host)
            {
              column = counted;
              break;
            }
            int nextCount = counted;
            if ((materialButtonToggleGroup.getChildAt(k) instanceof MaterialButton))
            {
              nextCount = counted;
              if (materialButtonToggleGroup.getChildAt(k).getVisibility() != View.GONE) {
                nextCount = counted + 1;
              }
            }
            k++;
            counted = nextCount;
          }
        }
        // Reported as row 0 with span 1 and the counted column with span 1, so the buttons appear as a
        // single row.
        info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, column, 1, false, ((MaterialButton)host).isChecked()));
        return;
        case 1:
        super.onInitializeAccessibilityNodeInfo(host, info);
        CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
        info.setCheckable(checkableImageButton.isCheckable());
        info.setChecked(checkableImageButton.isChecked());
        return;
        case 2:
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(((NavigationMenuItemView) this.target).getItemData().isCheckable());
        return;
        default:
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Picks one of two hint strings depending on whether the day selector is visible.
        MaterialCalendar pickerFragment = (MaterialCalendar) this.target;
        info.setHintText(pickerFragment.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_day_selector_frame).getVisibility() == View.VISIBLE ? pickerFragment.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_year_selection) : pickerFragment.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_day_selection));
    }
  }

  /**
   * Only kind 1 adds checked state to events; every other kind uses the default behaviour.
   */
  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    switch(kind) {
      case 1:
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(((CheckableImageButton) this.target).isChecked());
        break;
        default:
        super.onInitializeAccessibilityEvent(host, event);
    }
  }
}
