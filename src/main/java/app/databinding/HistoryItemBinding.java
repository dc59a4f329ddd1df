/*
 * Keeps the history screen's layout wired up: it fills the views from a four-slot array, attaches
 * a back-button listener on the first pass and after invalidateAll, and sends any click to the
 * fragment's navigateUp. Nothing is observed and setVariable accepts no id, so setHistoryFragment
 * is the only way to give it a fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detector.BaseFragment;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.CameraHistoryFragment;
import callback.ClickListener;
import callback.ClickHandler;

public final class HistoryItemBinding extends HistoryBaseBinding implements ClickHandler {
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long dirtyFlags;
   public final ImageView backButton;
   public final ClickListener backClickListener;

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      // topView goes to slot 2 and recyclerView to slot 3. Slot 0 is the root and slot 1 is the
      // back button.
      VIEWS_WITH_IDS.put(R.id.topView, 2);
      VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
   }

   public HistoryItemBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEWS_WITH_IDS));
   }

   private HistoryItemBinding(View view, Object[] bindings) {
      super(view, (LinearLayout)bindings[0], (RecyclerView)bindings[3], (FrameLayout)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.backButton = (ImageView)bindings[1];
      this.backButton.setTag(null);
      this.setRootTag(view);
      this.backClickListener = new ClickListener(this, 1);
      synchronized(this) {
         // Bit 2 is the only flag this class tests, so it marks the first pass and every full
         // refresh.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((dirtyFlags & 2L) != 0L) {
         this.backButton.setOnClickListener(this.backClickListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      // sourceId is ignored because the back button has the only listener.
      BaseFragment baseFragment = this.fragment;
      if(baseFragment != null) {
         baseFragment.navigateUp();
      }

   }

   /**
    * Sets the field without marking a bit, since executeBindings reads nothing from the fragment
    * and onClick reads it at click time.
    */
   public final void setHistoryFragment(CameraHistoryFragment historyFragment) {
      this.fragment = historyFragment;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
