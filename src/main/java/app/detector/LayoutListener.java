/*
 * One global-layout callback whose kind picks the owner type and what it does. Kinds 0 to 2 wait
 * until a view has a measured width, then set its height to that width so it becomes a square, and
 * for kinds 0 and 1 they also size an icon to the same square. After that they unregister the
 * listener stored on the fragment. Kinds 3 and 4 keep a non-modal popup placed beside its anchor,
 * or close it once the anchor is gone. Kind 5 applies text direction to a spinner a single time,
 * and any other kind shows or dismisses a ForwardingPopup depending on whether its anchor is
 * visible.
 */
package app.detector;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.databinding.AbstractSpeedBinding;
import app.databinding.BluetoothBaseBinding;
import app.databinding.ScanBaseBinding;

import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.fragment.CameraFragment;
import com.obbevex.spy.finder.fragment.SpeedFragment;

import menu.CascadingMenuInfo;
import menu.CascadingMenuPopup;
import menu.PopupHelper;

import widget.ForwardingPopup;
import widget.PopupSpinner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
  /**
   * Chooses which branch of onGlobalLayout runs; it also fixes the type that owner is cast to.
   */
  public final int kind;
  public final Object owner;

  public LayoutListener(int kind, Object owner)
  {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onGlobalLayout() {
    // Every fragment branch reads its binding field again before each use and throws through
    // throwUninitializedPropertyAccessException if the binding is null, so those kinds may only
    // fire while the fragment holds its binding.
    switch(kind) {
      case 0:
      {
        BluetoothFragment bluetoothFragment = (BluetoothFragment) this.owner;
        BluetoothBaseBinding bluetoothBaseBinding = bluetoothFragment.mBinding;
        if (bluetoothBaseBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // A width of 0 means the view has not been measured yet. The listener then stays
        // registered, so a later layout pass tries again.
        if (bluetoothBaseBinding.scanBackground.getMeasuredWidth() != 0) {
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewGroup.LayoutParams layoutParams = bluetoothBaseBinding.scanBackground.getLayoutParams();
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          // Height is copied from width, so a background measured 600 pixels wide becomes 600 by
          // 600.
          layoutParams.height = bluetoothBaseBinding.scanBackground.getMeasuredWidth();
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          bluetoothBaseBinding.scanBackground.setLayoutParams(layoutParams);
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          // Invalidation makes the view redraw right away with the new size.
          bluetoothBaseBinding.scanBackground.invalidate();
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewTreeObserver viewTreeObserver = bluetoothBaseBinding.scanBackground.getViewTreeObserver();
          // Removal only works if the fragment's listener field is this same instance that was
          // registered on scanBackground's observer. Otherwise the callback stays attached and
          // fires on every layout.
          LayoutListener layoutListener = bluetoothFragment.listener;
          if (layoutListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          // The icon uses the square's side for both its width and its height, so a 600-pixel
          // square gives a 600-by-600 icon.
          ViewGroup.LayoutParams iconLayoutParams = bluetoothBaseBinding.iconView.getLayoutParams();
          iconLayoutParams.height = layoutParams.height;
          iconLayoutParams.width = layoutParams.height;
          bluetoothBaseBinding = bluetoothFragment.mBinding;
          if (bluetoothBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          bluetoothBaseBinding.iconView.setLayoutParams(iconLayoutParams);
        }
        return;
      }

      case 1:
      {
        CameraFragment cameraFragment = (CameraFragment) owner;
        ScanBaseBinding scanBaseBinding = cameraFragment.binding;
        if (scanBaseBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // Same one-time squaring as kind 0, here for scanBgView with scanIcon following its size.
        if (scanBaseBinding.scanBgView.getMeasuredWidth() != 0) {
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewGroup.LayoutParams scanBgParams = scanBaseBinding.scanBgView.getLayoutParams();
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          scanBgParams.height = scanBaseBinding.scanBgView.getMeasuredWidth();
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          scanBaseBinding.scanBgView.setLayoutParams(scanBgParams);
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          scanBaseBinding.scanBgView.invalidate();
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewTreeObserver viewTreeObserver = scanBaseBinding.scanBgView.getViewTreeObserver();
          // As in kind 0, the fragment's listener field must hold this instance for the removal to
          // match.
          LayoutListener layoutListener = cameraFragment.listener;
          if (layoutListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewGroup.LayoutParams scanIconLayoutParams = scanBaseBinding.scanIcon.getLayoutParams();
          scanIconLayoutParams.height = scanBgParams.height;
          scanIconLayoutParams.width = scanBgParams.height;
          scanBaseBinding = cameraFragment.binding;
          if (scanBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          scanBaseBinding.scanIcon.setLayoutParams(scanIconLayoutParams);
        }
        return;
      }

      case 2:
      {
        SpeedFragment speedFragment = (SpeedFragment) this.owner;
        AbstractSpeedBinding abstractSpeedBinding = speedFragment.binding;
        if (abstractSpeedBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // The layout params are fetched before the width check, but they are only changed and
        // applied once the dashboard has been measured.
        ViewGroup.LayoutParams dashboardParams = abstractSpeedBinding.dashboard.getLayoutParams();
        abstractSpeedBinding = speedFragment.binding;
        if (abstractSpeedBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        if (abstractSpeedBinding.dashboard.getMeasuredWidth() != 0) {
          abstractSpeedBinding = speedFragment.binding;
          if (abstractSpeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          dashboardParams.height = abstractSpeedBinding.dashboard.getMeasuredWidth();
          abstractSpeedBinding = speedFragment.binding;
          if (abstractSpeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          abstractSpeedBinding.dashboard.setLayoutParams(dashboardParams);
          abstractSpeedBinding = speedFragment.binding;
          if (abstractSpeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          abstractSpeedBinding.dashboard.invalidate();
          abstractSpeedBinding = speedFragment.binding;
          if (abstractSpeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ViewTreeObserver viewTreeObserver = abstractSpeedBinding.dashboard.getViewTreeObserver();
          // For this kind the instance to remove is read from globalLayoutListener, not from a
          // field named listener, and the dashboard has no icon to resize.
          LayoutListener layoutListener = speedFragment.globalLayoutListener;
          if (layoutListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        return;
      }

      case 3:
        CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup)this.owner;
        // Only a showing popup whose first menu window is non-modal is handled. Modal popups and
        // an empty menu list are left alone.
        if ((cascadingMenuPopup.isShowing()) && (cascadingMenuPopup.infos.size() > 0) && (!((CascadingMenuInfo)cascadingMenuPopup.infos.get(0)).window.isModal())) {
          View view = cascadingMenuPopup.anchorView;
          // If the anchor is missing or not shown on screen, the whole cascade closes, because its
          // windows would have nothing to sit beside.
          if ((view == null) || (!view.isShown()))
          {
            cascadingMenuPopup.dismiss();
            return;
          }
          // Showing an already visible window again refreshes its placement, so every submenu
          // follows the anchor after a layout change.
          Iterator<CascadingMenuInfo> iterator = cascadingMenuPopup.infos.iterator();
          while (iterator.hasNext()) {
            iterator.next().window.show();
          }
        }
        return;
      case 4:
        PopupHelper popupHelper = (PopupHelper) this.owner;
        // Single-window version of kind 3, with the same non-modal and anchor visibility rules.
        if ((popupHelper.isShowing()) && (!popupHelper.window.isModal())) {
          View view = popupHelper.anchorView;
          if ((view == null) || (!view.isShown()))
          {
            popupHelper.dismiss();
            return;
          }
          popupHelper.window.show();
        }
        return;
      case 5:
        PopupSpinner popupSpinner = (PopupSpinner) this.owner;
        // Direction is applied to textLayout only while the internal popup is closed, and it uses
        // the spinner's current text direction and alignment.
        if (!popupSpinner.getInternalPopup().isShowing()) {
          int direction = popupSpinner.getTextDirection();
          int alignment = popupSpinner.getTextAlignment();
          popupSpinner.textLayout.applyTextDirection(direction, alignment);
        }
        // The listener removes itself on this first callback whether or not direction was applied,
        // so this kind runs once.
        ViewTreeObserver viewTreeObserver = popupSpinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
          viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        return;
      default:
        ForwardingPopup forwardingPopup = (ForwardingPopup) this.owner;
        View anchor = forwardingPopup.anchorView;
        // getGlobalVisibleRect writes into the popup's visibleRect and returns false when no part
        // of the anchor is on screen.
        if ((anchor.isAttachedToWindow()) && (anchor.getGlobalVisibleRect(forwardingPopup.visibleRect))) {
          // show and update keep the popup open and move it with the anchor's new position.
          forwardingPopup.show();
          forwardingPopup.update();
          return;
        }
        // Reached when the anchor is detached or has no visible area left.
        forwardingPopup.dismiss();
    }
  }
}
