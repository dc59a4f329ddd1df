package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.fragment.CameraHistoryFragment;

/**
 * Base for the history screen binding. It holds the list and container views and the fragment that
 * click handling reaches.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public CameraHistoryFragment fragment;
   public final LinearLayout rootLayout;
   public final RecyclerView recyclerView;
   public final FrameLayout containerFrame;
   /** The list, as the history screen names it: the same view as recyclerView. */
   public final RecyclerView historyList;

   public HistoryBaseBinding(View view, LinearLayout rootLayout, RecyclerView recyclerView, FrameLayout containerFrame) {
      // Zero observed local fields, which fits a subclass whose onFieldChange never marks a change.
      super(null, view, 0);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.containerFrame = containerFrame;
      this.historyList = recyclerView;
   }
}
