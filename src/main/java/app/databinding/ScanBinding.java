/*
 * Keeps the scan screen in step with a ScanViewModel. Six LiveData values drive the subtitle, the
 * interrupted flag, the finished flag, the progress value, the found-device count and the result
 * text, and five clicks go back to the model. onFieldChange marks one bit per value (1, 2, 4, 8,
 * 0x10, 0x20), setViewModel marks 0x40, and invalidateAll marks 0x80. executeBindings refreshes
 * only the views whose mask meets the marked bits. The progress, restart, scanning and finished
 * views are all decided from the finished and interrupted flags together, so a change in the
 * finished flag also re-reads the interrupted value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import text.TextBindingAdapter;
import app.permission.PermissionRequest;
import app.permission.PermissionViewModel;
import app.scan.ScanState;
import app.scan.ScanViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import app.util.BindingAdapters;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.view.ScanBgView;

public final class ScanBinding extends ScanBaseBinding implements ClickHandler {
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long dirtyFlags;
   public final ImageView permissionButton;
   public final TextView resultLabel;
   public final LinearLayout hintLayout;
   public final TextView resetButton;
   public final TextView scanButton;
   public final ImageView pauseButton;
   public final TextView subtitleLabel;
   public final ImageView finishedIcon;
   public final LinearLayout progressLayout;
   public final TextView foundCountLabel;
   public final TextView restartButton;
   public final LinearLayout scanningLayout;
   public final ProgressBar progressBar;
   public final ClickListener resetClickListener;
   public final ClickListener restartClickListener;
   public final ClickListener permissionClickListener;
   public final ClickListener scanClickListener;
   public final ClickListener pauseClickListener;

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      // topView, bgView, scanIcon and headerFrame go to slots 14 to 17. Slots 0 to 13 are the root
      // and the views cast in the private constructor.
      VIEWS_WITH_IDS.put(R.id.topView, 14);
      VIEWS_WITH_IDS.put(R.id.bgView, 15);
      VIEWS_WITH_IDS.put(R.id.scanIcon, 16);
      VIEWS_WITH_IDS.put(R.id.headerFrame, 17);
   }

   public ScanBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 18, null, VIEWS_WITH_IDS));
   }

   private ScanBinding(View view, Object[] bindings) {
      // Slot 17 (headerFrame) becomes contentFrame and slot 14 (topView) becomes containerFrame
      // when passed to the base class.
      super(view, (ScanBgView)bindings[15], (LinearLayout)bindings[0], (FrameLayout)bindings[17], (ImageView)bindings[16], (FrameLayout)bindings[14]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.permissionButton = (ImageView)bindings[1];
      this.permissionButton.setTag(null);
      this.resultLabel = (TextView)bindings[10];
      this.resultLabel.setTag(null);
      this.hintLayout = (LinearLayout)bindings[11];
      this.hintLayout.setTag(null);
      this.resetButton = (TextView)bindings[12];
      this.resetButton.setTag(null);
      this.scanButton = (TextView)bindings[13];
      this.scanButton.setTag(null);
      this.pauseButton = (ImageView)bindings[2];
      this.pauseButton.setTag(null);
      this.subtitleLabel = (TextView)bindings[3];
      this.subtitleLabel.setTag(null);
      this.finishedIcon = (ImageView)bindings[4];
      this.finishedIcon.setTag(null);
      this.progressLayout = (LinearLayout)bindings[5];
      this.progressLayout.setTag(null);
      this.foundCountLabel = (TextView)bindings[6];
      this.foundCountLabel.setTag(null);
      this.restartButton = (TextView)bindings[7];
      this.restartButton.setTag(null);
      this.scanningLayout = (LinearLayout)bindings[8];
      this.scanningLayout.setTag(null);
      this.progressBar = (ProgressBar)bindings[9];
      this.progressBar.setTag(null);
      this.setRootTag(view);
      // Each number is the onClick case that handles the view: 1 permission, 2 pause, 3 restart, 4
      // reset and 5 scan.
      this.resetClickListener = new ClickListener(this, 4);
      this.restartClickListener = new ClickListener(this, 3);
      this.permissionClickListener = new ClickListener(this, 1);
      this.scanClickListener = new ClickListener(this, 5);
      this.pauseClickListener = new ClickListener(this, 2);
      // 0x80 is in every mask that executeBindings tests, so the first pass reads all six values
      // and attaches the listeners.
      synchronized(this) {
         this.dirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The copy and clear happen in one locked step, so bits marked while the views are updating
      // are kept for the next pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ScanViewModel viewModel = this.viewModel;
      boolean interrupted;
      boolean hintVisible;
      boolean notInterrupted;
      boolean finished;
      boolean notFinished;
      boolean scanningVisible;
      int progress;
      String resultValue;
      String foundCount;
      Boolean interruptedValue;
      String subtitle;
      MutableLiveData interruptedLiveData;
      // 0xff covers bits 1 through 0x80. With none of them set, every value stays null, false or
      // zero and no view is changed.
      if ((0xffL & dirtyFlags) != 0L) {
         // Each group's mask is its own bit plus 0x40 and 0x80: 0xc1 subtitle, 0xc2 interrupted,
         // 0xc4 and 0xc6 finished, 0xc8 progress, 0xd0 count, 0xe0 result.
         if ((dirtyFlags & 0xc1L) != 0L) {
            MutableLiveData subtitleLiveData;
            if (viewModel != null) {
               subtitleLiveData = viewModel.subtitle;
            } else {
               subtitleLiveData = null;
            }
            // The slot number passed here is the localFieldId that onFieldChange receives for this
            // LiveData.
            this.updateLiveDataRegistration(0, subtitleLiveData);
            String subtitleValue = subtitleLiveData != null ? (String) subtitleLiveData.getValue() : null;
            // The label is the wifi string followed by the value. Java string concatenation writes
            // a null value, or a missing model, as the text null.
            subtitle = this.subtitleLabel.getResources().getString(R.string.wifi) + subtitleValue;
         } else {
            subtitle = null;
         }
         if ((dirtyFlags & 0xc2L) != 0L) {
            if (viewModel != null) {
               interruptedLiveData = viewModel.interrupted;
            } else {
               interruptedLiveData = null;
            }
            this.updateLiveDataRegistration(1, interruptedLiveData);
            if (interruptedLiveData != null) {
               interruptedValue = (Boolean) interruptedLiveData.getValue();
            } else {
               interruptedValue = null;
            }
            // safeUnbox turns a missing flag into false, so with no model the hint flag is true.
            interrupted = ViewDataBinding.safeUnbox(interruptedValue);
            hintVisible = !interrupted;
            notInterrupted = hintVisible;
         } else {
            interruptedLiveData = null;
            interruptedValue = null;
            interrupted = false;
            hintVisible = false;
            notInterrupted = false;
         }
         // 0xc6 includes the interrupted bit 2 as well as the finished bit 4, because the progress
         // and restart flags computed later depend on both.
         long finishedFlags = dirtyFlags & 0xc6L;
         if (finishedFlags != 0L) {
            MutableLiveData finishedLiveData;
            if (viewModel != null) {
               finishedLiveData = viewModel.finished;
            } else {
               finishedLiveData = null;
            }
            this.updateLiveDataRegistration(2, finishedLiveData);
            finished = ViewDataBinding.safeUnbox(finishedLiveData != null ? (Boolean) finishedLiveData.getValue() : null);
            if (finishedFlags != 0L) {
               dirtyFlags |= finished ? 512L : 256L;
            }
            notFinished = !finished;
            // A scan that is not finished sets 0x800 here and 0x100 above. Either bit sends this
            // pass into the interrupted re-read below.
            if ((dirtyFlags & 0xc6L) != 0L) {
               if (notFinished) {
                  dirtyFlags |= 0x800L;
               } else {
                  dirtyFlags |= 0x400L;
               }
            }
            // scanningVisible copies notFinished only when the 0xc4 group is marked, which is the
            // same guard as the view update that uses it.
            if ((dirtyFlags & 0xc4L) != 0L) {
               scanningVisible = notFinished;
            } else {
               scanningVisible = false;
            }
         } else {
            finished = false;
            notFinished = false;
            scanningVisible = false;
         }
         if ((dirtyFlags & 0xc8L) != 0L) {
            MutableLiveData progressLiveData;
            if (viewModel != null) {
               progressLiveData = viewModel.progressData;
            } else {
               progressLiveData = null;
            }
            this.updateLiveDataRegistration(3, progressLiveData);
            // A missing model, LiveData or value gives progress 0.
            progress = ViewDataBinding.safeUnbox(progressLiveData != null ? (Integer) progressLiveData.getValue() : null);
         } else {
            progress = 0;
         }
         if ((dirtyFlags & 0xd0L) != 0L) {
            MutableLiveData foundCountLiveData;
            if (viewModel != null) {
               foundCountLiveData = viewModel.foundCount;
            } else {
               foundCountLiveData = null;
            }
            this.updateLiveDataRegistration(4, foundCountLiveData);
            Integer count = foundCountLiveData != null ? (Integer) foundCountLiveData.getValue() : null;
            // Example: a count of 3 gives the devices_found string, then the separator string,
            // then 3. A null count is written as null.
            foundCount = this.foundCountLabel.getResources().getString(R.string.devices_found) + this.foundCountLabel.getResources().getString(R.string.separator) + count;
         } else {
            foundCount = null;
         }
         if ((dirtyFlags & 0xe0L) != 0L) {
            MutableLiveData resultLiveData;
            if (viewModel != null) {
               resultLiveData = viewModel.resultText;
            } else {
               resultLiveData = null;
            }
            this.updateLiveDataRegistration(5, resultLiveData);
            if (resultLiveData != null) {
               resultValue = (String) resultLiveData.getValue();
            } else {
               resultValue = null;
            }
         } else {
            resultValue = null;
         }
      } else {
         subtitle = null;
         resultValue = null;
         foundCount = null;
         finished = false;
         interruptedLiveData = null;
         interrupted = false;
         hintVisible = false;
         notFinished = false;
         scanningVisible = false;
         progress = 0;
         interruptedValue = null;
         notInterrupted = false;
      }
      boolean shownWhenFinished;
      // This branch runs only when the scan is not finished. The interrupted LiveData is fetched
      // and registered again, so a pass caused only by the finished bit still has the current
      // interrupted value. With no model, the value read earlier is used, or false if none was
      // read.
      if ((dirtyFlags & 0x900L) != 0L) {
         if (viewModel != null) {
            interruptedLiveData = viewModel.interrupted;
         }
         shownWhenFinished = true;
         this.updateLiveDataRegistration(1, interruptedLiveData);
         interrupted = ViewDataBinding.safeUnbox(interruptedLiveData != null ? (Boolean) interruptedLiveData.getValue() : interruptedValue);
         if ((dirtyFlags & 0x800L) != 0L) {
            notInterrupted = !interrupted;
         }
      } else {
         shownWhenFinished = true;
      }
      long visibilityFlags = dirtyFlags & 0xc6L;
      boolean restartVisible;
      boolean progressVisible;
      if (visibilityFlags != 0L) {
         // Worked cases: finished gives restart true and progress false. Not finished and
         // interrupted gives restart true and progress false. Not finished and not interrupted
         // gives restart false and progress true.
         restartVisible = !finished ? interrupted : shownWhenFinished;
         progressVisible = notFinished ? notInterrupted : false;
      } else {
         progressVisible = false;
         restartVisible = false;
      }
      // 0x80 is set only by the constructor and invalidateAll, so the listeners are attached on
      // the first pass and on a full refresh, never on a data change.
      if ((0x80L & dirtyFlags) != 0L) {
         this.permissionButton.setOnClickListener(this.permissionClickListener);
         this.resetButton.setOnClickListener(this.resetClickListener);
         this.scanButton.setOnClickListener(this.scanClickListener);
         this.pauseButton.setOnClickListener(this.pauseClickListener);
         this.restartButton.setOnClickListener(this.restartClickListener);
      }
      if ((0xe0L & dirtyFlags) != 0L) {
         TextBindingAdapter.setText(this.resultLabel, resultValue);
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
         // The hint flag is the inverse of interrupted, whether or not the scan has finished.
         BindingAdapters.setVisible(this.hintLayout, hintVisible);
      }
      if ((dirtyFlags & 0xc1L) != 0L) {
         TextBindingAdapter.setText(this.subtitleLabel, subtitle);
      }
      if ((0xc4L & dirtyFlags) != 0L) {
         // finishedIcon and scanningLayout receive opposite flags, because under this mask
         // scanningVisible equals !finished.
         BindingAdapters.setVisible(this.finishedIcon, finished);
         BindingAdapters.setVisible(this.scanningLayout, scanningVisible);
      }
      if (visibilityFlags != 0L) {
         BindingAdapters.setVisible(this.progressLayout, progressVisible);
         BindingAdapters.setVisible(this.restartButton, restartVisible);
      }
      if ((0xd0L & dirtyFlags) != 0L) {
         TextBindingAdapter.setText(this.foundCountLabel, foundCount);
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
         this.progressBar.setProgress(progress);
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

   // Local field ids follow the order of the live data registrations in executeBindings.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only fieldId 0 marks a change. Slots 0 to 5 set bits 1, 2, 4, 8, 0x10 and 0x20 in that
      // order, and any other slot returns false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     }
                     if (fieldId == 0) {
                        synchronized(this) {
                           this.dirtyFlags |= 0x20L;
                           changed = true;
                        }
                     }

                     return changed;
                  }
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }

                  return changed;
               }
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }

               return changed;
            }
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         }
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void onClick(int sourceId) {
      // The model is read at click time, so a click with no model does nothing. Case 2 posts
      // PAUSED and case 5 posts SCANNING to stateEvent, cases 3 and 4 both call reset, and any
      // other id is ignored.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId != 3) {
               if (sourceId != 4) {
                  if (sourceId == 5) {
                     ScanViewModel scanViewModel = this.viewModel;
                     if(scanViewModel != null) {
                        ScanState state = ScanState.SCANNING;
                        scanViewModel.stateEvent.postValue(state);
                     }
                  }
               } else {
                  ScanViewModel scanViewModel = this.viewModel;
                  if(scanViewModel != null) {
                     scanViewModel.reset();
                  }
               }
            } else {
               ScanViewModel scanViewModel = this.viewModel;
               if(scanViewModel != null) {
                  scanViewModel.reset();
               }
            }
         } else {
            ScanViewModel scanViewModel = this.viewModel;
            if(scanViewModel != null) {
               ScanState state = ScanState.PAUSED;
               scanViewModel.stateEvent.postValue(state);
            }
         }
      } else {
         // The scan model is used here through its PermissionViewModel type. The request carries
         // the list returned by BindingAdapters.requiredPermissions.
         PermissionViewModel permissionViewModel = this.viewModel;
         if(permissionViewModel != null) {
            PermissionRequest request = new PermissionRequest(BindingAdapters.requiredPermissions());
            permissionViewModel.permissionEvent.postValue(request);
         }
      }

   }

   /**
    * Bit 0x40 is in all six group masks, so a new model causes every LiveData to be re-read and
    * re-registered. Property id 2 matches the id that setVariable accepts.
    */
   @Override
   public final void setViewModel(ScanViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 0x40L;
      }
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Assigning 0x80 replaces any pending bits, but 0x80 already covers all of them.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 128L;
      }
      this.requestRebind();
   }

   /**
    * Only variable id 2 is handled. A non-null value that is not a ScanViewModel throws
    * ClassCastException at the cast.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (variableId != 2) {
         return false;
      }
      this.setViewModel((ScanViewModel) value);
      return true;
   }
}
