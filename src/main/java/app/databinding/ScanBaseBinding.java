package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.scan.ScanViewModel;

import com.obbevex.spy.finder.view.ScanBgView;

/**
 * Base for the scan screen binding. It holds the views passed up from the bindings array and the
 * view model the subclass reads.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public ScanViewModel viewModel;
   public final ScanBgView scanBgView;
   public final LinearLayout rootLayout;
   public final FrameLayout scanLayout;
   public final ImageView scanIcon;
   public final FrameLayout containerFrame;

   public ScanBaseBinding(View view, ScanBgView scanBackground, LinearLayout rootLayout, FrameLayout contentFrame, ImageView scanImage, FrameLayout containerFrame) {
      // The 6 is the number of observed local fields and must cover registration slots 0 to 5 used
      // by ScanBinding.
      super(null, view, 6);
      this.scanBgView = scanBackground;
      this.rootLayout = rootLayout;
      this.scanLayout = contentFrame;
      this.scanIcon = scanImage;
      this.containerFrame = containerFrame;
   }

   public abstract void setViewModel(ScanViewModel viewModel);
}
