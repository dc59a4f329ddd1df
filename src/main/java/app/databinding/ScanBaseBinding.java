/*
 * Base class for the scan screen binding. It holds five views taken from the slot array, the same
 * views again under a second set of names, and the ScanViewModel that the subclass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.scan.ScanViewModel;

import com.obbevex.spy.finder.view.ScanBgView;

public abstract class ScanBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public ScanViewModel viewModel;
   public final ScanBgView scanBackground;
   public final LinearLayout rootLayout;
   public final FrameLayout contentFrame;
   public final ImageView scanImage;
   public final FrameLayout containerFrame;
   /**
    * The same views under the names the scan screen reads: the background, the icon and the frame
    * that the found-device images go in.
    */
   public final ScanBgView scanBgView;
   public final ImageView scanIcon;
   public final FrameLayout scanLayout;

   public ScanBaseBinding(View view, ScanBgView scanBackground, LinearLayout rootLayout, FrameLayout contentFrame, ImageView scanImage, FrameLayout containerFrame) {
      // Six observed slots, one for each LiveData that ScanBinding registers under ids 0 to 5.
      super(null, view, 6);
      this.scanBackground = scanBackground;
      this.rootLayout = rootLayout;
      this.contentFrame = contentFrame;
      this.scanImage = scanImage;
      this.containerFrame = containerFrame;
      this.scanBgView = scanBackground;
      this.scanIcon = scanImage;
      this.scanLayout = contentFrame;
   }

   /**
    * ScanBinding's version stores the model, marks bit 0x40 and requests a rebind.
    */
   public abstract void setViewModel(ScanViewModel viewModel);
}
