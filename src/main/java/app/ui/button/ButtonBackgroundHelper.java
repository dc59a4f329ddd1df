/*
 * Builds and updates the background of a MaterialButton. That background is a RippleDrawable
 * wrapping an InsetDrawable, which holds a LayerDrawable with a surface-stroke shape at index 0
 * and the tinted background shape at index 1; the ripple uses a white mask in the same shape.
 * rebuildBackground creates the whole stack from the fields. getShape and getRippleForeground find
 * layers inside that stack, so updateShapeAppearance and updateStroke can change the existing
 * drawables in place. Before rebuildBackground runs, those getters return null and the updates do
 * nothing.
 */
package app.ui.button;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import app.compat.LibraryInternals;

import com.google.android.material.button.MaterialButton;

public final class ButtonBackgroundHelper
{
  public final MaterialButton button;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public ShapeAppearanceModel shapeAppearance;
  public int strokeWidth;
  public ColorStateList rippleColor;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode tintMode;
  public ColorStateList strokeColor;
  public boolean useStrokeFromTheme = false;
  public RippleDrawable rippleDrawable;
  public MaterialShapeDrawable rippleMask;
  public int rippleMask2;
  public int elevation;
  public boolean backgroundSet = false;
  public boolean checkable;
  public boolean rippleDisabled = false;
  public boolean shouldDrawStroke = true;

  public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel)
  {
    button = materialButton;
    shapeAppearance = shapeAppearanceModel;
  }

  /**
   * Returns layer 2 when the ripple has more than two layers, else layer 1. For the stack built
   * here, with content plus mask, that is the mask shape.
   */
  public final Shapeable getRippleForeground()
  {
    if ((this.rippleDrawable == null) || (this.rippleDrawable.getNumberOfLayers() <= 1)) {
      return null;
    }
    if (this.rippleDrawable.getNumberOfLayers() > 2) {
      return (Shapeable) this.rippleDrawable.getDrawable(2);
    }
    return (Shapeable) this.rippleDrawable.getDrawable(1);
  }

  /**
   * With surface true this returns the stroke layer at index 0, and with surface false the
   * background layer at index 1. It returns null until the ripple exists.
   */
  public final MaterialShapeDrawable getShape(boolean surface)
  {
    if ((this.rippleDrawable == null) || (this.rippleDrawable.getNumberOfLayers() <= 0)) {
      return null;
    }
    return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
  }

  /**
   * The model is saved first, so a later rebuildBackground uses it even if no drawables exist yet.
   */
  public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel)
  {
    shapeAppearance = shapeAppearanceModel;
    if (getShape(false) != null) {
      getShape(false).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getShape(true) != null) {
      getShape(true).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getRippleForeground() != null) {
      getRippleForeground().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  public final void updateStroke()
  {
    int noColor;
    int overlayColor;
    MaterialShapeDrawable shapeDrawable;
    if (getShape(false) != null)
    {
      shapeDrawable = getShape(false);
      float width = strokeWidth;
      ColorStateList colorList = strokeColor;
      shapeDrawable.setStrokeWidth(width);
      shapeDrawable.invalidateSelf();
      // The color is set only when the list object differs from the current one.
      if (shapeDrawable.getStrokeColor() != colorList)
      {
        shapeDrawable.setStrokeColor(colorList);
      }
      // The surface layer takes the same width, but its stroke is colorSurface when
      // useStrokeFromTheme is on and transparent (0) otherwise.
      if (getShape(true) != null)
      {
        shapeDrawable = getShape(true);
        width = strokeWidth;
        noColor = 0;
        overlayColor = noColor;
        if (useStrokeFromTheme) {
          overlayColor = MaterialColors.getColor(button, com.google.android.material.R.attr.colorSurface);
        }
        shapeDrawable.setStrokeWidth(width);
        shapeDrawable.invalidateSelf();
        colorList = ColorStateList.valueOf(overlayColor);
        if (shapeDrawable.getStrokeColor() != colorList)
        {
          shapeDrawable.setStrokeColor(colorList);
        }
      }
    }
  }

  /**
   * Padding moves by the change in inset, so the content keeps its place inside the drawn area.
   * For example, with paddingTop 16, an old insetTop of 6 and a new top of 10, paddingTop becomes
   * 20.
   */
  public final void updatePadding(int top, int bottom)
  {
    View view = button;
    int paddingStart = view.getPaddingStart();
    int paddingTop = view.getPaddingTop();
    int paddingEnd = view.getPaddingEnd();
    int paddingBottom = view.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    // The background is rebuilt only when no custom one was set, because the InsetDrawable reads
    // the insets at construction.
    if (!backgroundSet) {
      rebuildBackground();
    }
    view.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
  }

  public final void rebuildBackground()
  {
    int noColor = 0;
    MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
    MaterialButton materialButton = button;
    backgroundDrawable.initializeElevationOverlay(materialButton.getContext());
    DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
    if (tintMode != null) {
      DrawableCompat.setTintMode(backgroundDrawable, tintMode);
    }
    float width = strokeWidth;
    ColorStateList colorList = strokeColor;
    backgroundDrawable.setStrokeWidth(width);
    backgroundDrawable.invalidateSelf();
    if (backgroundDrawable.getStrokeColor() != colorList)
    {
      backgroundDrawable.setStrokeColor(colorList);
    }
    MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);
    // This layer only draws a stroke, so its fill is transparent and the background underneath
    // stays visible.
    strokeDrawable.setTint(Color.TRANSPARENT);
    width = strokeWidth;
    int overlayColor = noColor;
    if (useStrokeFromTheme) {
      overlayColor = MaterialColors.getColor(materialButton, com.google.android.material.R.attr.colorSurface);
    }
    strokeDrawable.setStrokeWidth(width);
    strokeDrawable.invalidateSelf();
    ColorStateList strokeColorList = ColorStateList.valueOf(overlayColor);
    if (strokeDrawable.getStrokeColor() != strokeColorList)
    {
      strokeDrawable.setStrokeColor(strokeColorList);
    }
    MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
    rippleMask = maskDrawable;
    // The mask is white because only its shape and coverage matter for clipping the ripple.
    DrawableCompat.setTint(maskDrawable, Color.WHITE);
    colorList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    // The stroke layer comes first in the array, so it is drawn below the background; this order
    // sets the indexes that getShape relies on.
    InsetDrawable insetDrawable = new InsetDrawable(new LayerDrawable(new Drawable[] { strokeDrawable, backgroundDrawable }), insetLeft, insetTop, insetRight, insetBottom);
    maskDrawable = rippleMask;
    rippleDrawable = new RippleDrawable(colorList, insetDrawable, maskDrawable);
    // The ripple is installed through MaterialButton's own setInternalBackground instead of
    // setBackground.
    LibraryInternals.call(materialButton, MaterialButton.class, "setInternalBackground", new Class<?>[] { Drawable.class }, rippleDrawable);
    // getShape(false) finds the background layer in the new ripple, which then takes the stored
    // elevation and the button's current drawable state.
    backgroundDrawable = getShape(false);
    if (backgroundDrawable != null)
    {
      backgroundDrawable.setElevation(elevation);
      backgroundDrawable.setState(materialButton.getDrawableState());
    }
  }
}
