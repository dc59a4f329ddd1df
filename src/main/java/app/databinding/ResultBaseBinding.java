/*
 * Holds the result screen's root, list and container frame along with two fragment fields. It
 * passes zero observed LiveData slots to ViewDataBinding, so no value change here can mark a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.fragment.CameraResultFragment;

public abstract class ResultBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   /**
    * Public and not set in this class; it stays null until code outside assigns it.
    */
   public CameraResultFragment fragment;
   /** The fragment again, under the name the row click reads; CameraResultFragment sets both. */
   public CameraResultFragment resultFragment;
   public final LinearLayout rootLayout;
   public final RecyclerView recyclerView;
   public final FrameLayout containerFrame;

   public ResultBaseBinding(View view, LinearLayout rootLayout, RecyclerView recyclerView, FrameLayout containerFrame) {
      super(null, view, 0);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.containerFrame = containerFrame;
   }
}
