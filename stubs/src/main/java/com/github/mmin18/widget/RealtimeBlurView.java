/*
 * Stand-in for RealtimeBlurView (com.github.mmin18.widget, the "realtimeblurview" library), which
 * no registry serves. The real view paints a live blur of what lies behind it under an overlay
 * colour; this one is a plain view that shows its own background, so a layout gives it the
 * dimming colour. The app only inflates it and shows or hides it, so it holds just the layout
 * constructor.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
