package app.ui.button;

import compat.AccessibilityDelegateCompat;

import accessibility.CollectionItemInfo;
import accessibility.NodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * Kind selects the host type: 0 is a toggle-group button, 1 is a CheckableImageButton, 2 is a
 * NavigationMenuItemView, and any other value is l_2. The target is cast to match, and a mismatch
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
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info)
  {
    View.AccessibilityDelegate accessibilityDelegate = this.delegate;
    switch(kind) {
      case 0:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        int j = MaterialButtonToggleGroup.B;
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
        materialButtonToggleGroup.getClass();
        // The index counts only earlier MaterialButton children for which c(k) holds. It stays -1
        // when the host is not found among the children.
        int i = -1;
        if ((host instanceof MaterialButton)) {
          j = 0;
          int k = 0;
          for (;;)
          {
            if (k >= materialButtonToggleGroup.getChildCount()) {
              break;
            }
            if (materialButtonToggleGroup.getChildAt(k) == host)
            {
              i = j;
              break;
            }
            int m = j;
            if ((materialButtonToggleGroup.getChildAt(k) instanceof MaterialButton))
            {
              m = j;
              if (materialButtonToggleGroup.c(k)) {
                m = j + 1;
              }
            }
            k++;
            j = m;
          }
        }
        // Reported as row 0 with span 1 and column i with span 1, so the buttons appear as a
        // single row.
        info.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, i, 1, ((MaterialButton)host).F));
        return;
        case 1:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
        info.nodeInfo.setCheckable(checkableImageButton.v);
        info.nodeInfo.setChecked(checkableImageButton.u);
        return;
        case 2:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCheckable(((NavigationMenuItemView) this.target).O);
        return;
        default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // Picks one of two hint strings depending on whether x0 is visible.
        l_2 pickerFragment = (l_2) this.target;
        info.nodeInfo.setHintText(pickerFragment.x0.getVisibility() == View.VISIBLE ? pickerFragment.L().getResources().getString(2131820760) : pickerFragment.L().getResources().getString(2131820758));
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
        event.setChecked(((CheckableImageButton) this.target).u);
        break;
        default:
        super.onInitializeAccessibilityEvent(host, event);
    }
  }
}
