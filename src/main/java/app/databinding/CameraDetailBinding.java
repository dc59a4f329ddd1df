/*
 * Keeps the camera detail screen in step with a CameraDetailFragment. It fills the device's name,
 * addresses, type icon and extra text, highlights one of two option buttons, and forwards seven
 * clicks to the fragment. Changes are recorded as bits in dirtyFlags: onFieldChange sets 1 for the
 * extra text, 2 for the selected option and 4 for the camera data, setFragment sets 8, and
 * invalidateAll sets 16. executeBindings then takes and clears those bits and updates only the
 * views whose inputs are marked. Bits 8 and 16 appear in every mask, so a new fragment or a full
 * refresh redraws everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import text.TextBindingAdapter;
import app.detector.BaseFragment;
import androidx.core.content.ContextCompat;
import callback.ClickHandler;
import callback.ClickListener;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.fragment.CameraDetailFragment;

public final class CameraDetailBinding extends CameraDetailBaseBinding implements ClickHandler {
   /**
    * Maps topView's id to slot 18 of the 19-slot array that mapBindings fills. Slots 0 to 17 hold
    * the root and the bound views, in the order the private constructor casts them.
    */
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Holds the pending-change bits. executeBindings, hasPendingBindings, onFieldChange and the
    * setters read and write it only inside synchronized(this).
    */
   public long dirtyFlags;
   public final ImageView backButton;
   public final LinearLayout firstInfoRow;
   public final LinearLayout secondInfoRow;
   public final LinearLayout thirdInfoRow;
   public final LinearLayout fourthInfoRow;
   public final TextView ipAddressText;
   public final TextView hardwareAddressText;
   public final TextView nameText;
   public final TextView extraInfoText;
   public final TextView titleText;
   public final ImageView deviceIcon;
   public final LinearLayout firstOption;
   public final ImageView firstOptionIcon;
   public final TextView firstOptionText;
   public final LinearLayout secondOption;
   public final ImageView secondOptionIcon;
   public final TextView secondOptionText;
   /**
    * The number given to each listener is the onClick case that handles its view: 1 is the back
    * button, 2 and 3 are the two options, and 4 to 7 are the four info rows.
    */
   public final ClickListener thirdInfoRowClickListener;
   public final ClickListener firstInfoRowClickListener;
   public final ClickListener firstOptionClickListener;
   public final ClickListener secondOptionClickListener;
   public final ClickListener fourthInfoRowClickListener;
   public final ClickListener secondInfoRowClickListener;
   public final ClickListener backClickListener;

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.topView, 18);
   }

   public CameraDetailBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 19, null, VIEWS_WITH_IDS));
   }

   private CameraDetailBinding(View view, Object[] bindings) {
      // Slot 0 is the root LinearLayout and slot 18 is the topView frame; both go to the base
      // class. The remaining slots are cast to the view types of the fields below, so a layout
      // whose views differ in type at those slots fails here with ClassCastException.
      super(view, (LinearLayout)bindings[0], (FrameLayout)bindings[18]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.backButton = (ImageView)bindings[1];
      this.backButton.setTag(null);
      this.firstInfoRow = (LinearLayout)bindings[10];
      this.firstInfoRow.setTag(null);
      this.secondInfoRow = (LinearLayout)bindings[11];
      this.secondInfoRow.setTag(null);
      this.thirdInfoRow = (LinearLayout)bindings[12];
      this.thirdInfoRow.setTag(null);
      this.fourthInfoRow = (LinearLayout)bindings[13];
      this.fourthInfoRow.setTag(null);
      this.ipAddressText = (TextView)bindings[14];
      this.ipAddressText.setTag(null);
      this.hardwareAddressText = (TextView)bindings[15];
      this.hardwareAddressText.setTag(null);
      this.nameText = (TextView)bindings[16];
      this.nameText.setTag(null);
      this.extraInfoText = (TextView)bindings[17];
      this.extraInfoText.setTag(null);
      this.titleText = (TextView)bindings[2];
      this.titleText.setTag(null);
      this.deviceIcon = (ImageView)bindings[3];
      this.deviceIcon.setTag(null);
      this.firstOption = (LinearLayout)bindings[4];
      this.firstOption.setTag(null);
      this.firstOptionIcon = (ImageView)bindings[5];
      this.firstOptionIcon.setTag(null);
      this.firstOptionText = (TextView)bindings[6];
      this.firstOptionText.setTag(null);
      this.secondOption = (LinearLayout)bindings[7];
      this.secondOption.setTag(null);
      this.secondOptionIcon = (ImageView)bindings[8];
      this.secondOptionIcon.setTag(null);
      this.secondOptionText = (TextView)bindings[9];
      this.secondOptionText.setTag(null);
      this.setRootTag(view);
      this.thirdInfoRowClickListener = new ClickListener(this, 6);
      this.firstInfoRowClickListener = new ClickListener(this, 4);
      this.firstOptionClickListener = new ClickListener(this, 2);
      this.secondOptionClickListener = new ClickListener(this, 3);
      this.fourthInfoRowClickListener = new ClickListener(this, 7);
      this.secondInfoRowClickListener = new ClickListener(this, 5);
      this.backClickListener = new ClickListener(this, 1);
      // Setting only bit 16 marks every view group for the first executeBindings, because 16 is
      // part of each mask that method tests. The -1 assigned earlier is overwritten before the
      // rebind is requested.
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      // Copying the flags and zeroing the field in one locked step means a change marked while the
      // views are updating sets fresh bits, which the next pass handles.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CameraDetailFragment fragment = this.fragment;
      int isTypeOne = 1;
      String extraInfo;
      Drawable firstOptionDrawable;
      String name;
      String ipAddress;
      float firstOptionAlpha;
      String hardwareAddress;
      int deviceTypeValue;
      int isTypeZero;
      Drawable secondOptionDrawable;
      float secondOptionAlpha;
      // 0x1f covers bits 1, 2, 4, 8 and 16. With none of them set, every value falls back to null
      // or zero, and because each view update below has its own mask, no view is touched.
      if ((0x1fL & dirtyFlags) != 0L) {
         // 0x19 is bits 1, 8 and 16. The extra text is re-read when its LiveData changed, when the
         // fragment was replaced, or on a full refresh.
         if ((dirtyFlags & 0x19L) != 0L) {
            MutableLiveData extraInfoLiveData;
            if (fragment != null) {
               extraInfoLiveData = fragment.extraInfo;
            } else {
               extraInfoLiveData = null;
            }
            // Slot 0 here must match the localFieldId 0 branch of onFieldChange, which sets bit 1.
            // Likewise slot 1 sets bit 2 and slot 2 sets bit 4.
            this.updateLiveDataRegistration(0, extraInfoLiveData);
            if (extraInfoLiveData != null) {
               extraInfo = (String) extraInfoLiveData.getValue();
            } else {
               extraInfo = null;
            }
         } else {
            extraInfo = null;
         }
         long optionFlags = dirtyFlags & 0x1aL;
         if (optionFlags != 0L) {
            MutableLiveData selectedOptionLiveData;
            if (fragment != null) {
               selectedOptionLiveData = fragment.selectedOption;
            } else {
               selectedOptionLiveData = null;
            }
            this.updateLiveDataRegistration(1, selectedOptionLiveData);
            // safeUnbox turns a missing fragment, LiveData or value into 0, so with nothing set
            // the first option appears selected.
            int selectedOption = ViewDataBinding.safeUnbox(selectedOptionLiveData != null ? (Integer) selectedOptionLiveData.getValue() : null);
            int firstSelected;
            // Worked example: a value of 0 gives the first option alpha 1.0 with
            // option_one_selected and the second alpha 0.5 with option_two. A value of 1 gives the
            // reverse. Any other value, such as 2, leaves both at 0.5 with their plain icons.
            if (selectedOption == 0) {
               firstSelected = 1;
            } else {
               firstSelected = 0;
            }
            int secondSelected;
            if (selectedOption == 1) {
               secondSelected = 1;
            } else {
               secondSelected = 0;
            }
            if (optionFlags != 0L) {
               dirtyFlags |= firstSelected != 0 ? 4160L : 2080L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
               dirtyFlags |= secondSelected != 0 ? 16640L : 8320L;
            }
            secondOptionAlpha = 0.5F;
            firstOptionAlpha = firstSelected != 0 ? 1.0F : 0.5F;
            firstOptionDrawable = ContextCompat.getDrawable(this.firstOptionIcon.getContext(), firstSelected != 0 ? R.drawable.option_one_selected : R.drawable.option_one);
            secondOptionDrawable = ContextCompat.getDrawable(this.secondOptionIcon.getContext(), secondSelected != 0 ? R.drawable.option_two_selected : R.drawable.option_two);
            if (secondSelected != 0) {
               secondOptionAlpha = 1.0F;
            }
         } else {
            firstOptionDrawable = null;
            secondOptionDrawable = null;
            firstOptionAlpha = 0.0F;
            secondOptionAlpha = 0.0F;
         }
         // 0x1c is bits 4, 8 and 16. A null fragment, LiveData or CameraData leaves the name and
         // both addresses null, and safeUnbox makes the device type 0.
         long dataFlags = dirtyFlags & 0x1cL;
         if (dataFlags != 0L) {
            MutableLiveData cameraDataLiveData;
            if (fragment != null) {
               cameraDataLiveData = fragment.cameraData;
            } else {
               cameraDataLiveData = null;
            }
            this.updateLiveDataRegistration(2, cameraDataLiveData);
            CameraData data;
            if (cameraDataLiveData != null) {
               data = (CameraData) cameraDataLiveData.getValue();
            } else {
               data = null;
            }
            Integer deviceType;
            if (data != null) {
               ipAddress = data.getIpAddress();
               hardwareAddress = data.getHardwareAddress();
               deviceType = data.getDeviceType();
               name = data.getName();
            } else {
               name = null;
               ipAddress = null;
               hardwareAddress = null;
               deviceType = null;
            }
            deviceTypeValue = ViewDataBinding.safeUnbox(deviceType);
            if (deviceTypeValue == 0) {
               isTypeZero = 1;
            } else {
               isTypeZero = 0;
            }
            // Bit 0x200 marks a device type other than 0 and lets the icon step below choose
            // between phone and other.
            if (dataFlags != 0L) {
               if (isTypeZero != 0) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
         } else {
            name = null;
            deviceTypeValue = 0;
            isTypeZero = 0;
            ipAddress = null;
            hardwareAddress = null;
         }
      } else {
         name = null;
         extraInfo = null;
         firstOptionAlpha = 0.0F;
         firstOptionDrawable = null;
         deviceTypeValue = 0;
         isTypeZero = 0;
         ipAddress = null;
         hardwareAddress = null;
         secondOptionAlpha = 0.0F;
         secondOptionDrawable = null;
      }
      // The icon is chosen in two steps. Here, for a type other than 0, type 1 gets device_phone
      // and any other value gets device_other. Then type 0 gets device_camera. Examples: type 2
      // gives device_other, and a null CameraData unboxes to 0 and gives device_camera.
      long typeFlags = dirtyFlags & 0x200L;
      Drawable deviceDrawable;
      if (typeFlags != 0L) {
         if (deviceTypeValue != 1) {
            isTypeOne = 0;
         }
         if (typeFlags != 0L) {
            dirtyFlags |= isTypeOne != 0 ? 65536L : 32768L;
         }
         deviceDrawable = ContextCompat.getDrawable(this.deviceIcon.getContext(), isTypeOne != 0 ? R.drawable.device_phone : R.drawable.device_other);
      } else {
         deviceDrawable = null;
      }
      // When the camera data is not marked, the drawable is dropped and the icon is not set,
      // because it is applied only under this same mask.
      long cameraDataFlags = dirtyFlags & 0x1cL;
      if (cameraDataFlags != 0L) {
         if (isTypeZero != 0) {
            deviceDrawable = ContextCompat.getDrawable(this.deviceIcon.getContext(), R.drawable.device_camera);
         }
      } else {
         deviceDrawable = null;
      }
      // Bit 16 is set only by the constructor and invalidateAll, so the listeners are attached on
      // the first pass and again on a full refresh, never on a data change.
      if ((dirtyFlags & 0x10L) != 0L) {
         this.backButton.setOnClickListener(this.backClickListener);
         this.firstInfoRow.setOnClickListener(this.firstInfoRowClickListener);
         this.secondInfoRow.setOnClickListener(this.secondInfoRowClickListener);
         this.thirdInfoRow.setOnClickListener(this.thirdInfoRowClickListener);
         this.fourthInfoRow.setOnClickListener(this.fourthInfoRowClickListener);
         this.firstOption.setOnClickListener(this.firstOptionClickListener);
         this.secondOption.setOnClickListener(this.secondOptionClickListener);
      }
      if (cameraDataFlags != 0L) {
         TextBindingAdapter.setText(this.ipAddressText, ipAddress);
         TextBindingAdapter.setText(this.hardwareAddressText, hardwareAddress);
         TextBindingAdapter.setText(this.nameText, name);
         TextBindingAdapter.setText(this.titleText, name);
         this.deviceIcon.setImageDrawable(deviceDrawable);
      }
      if ((0x19L & dirtyFlags) != 0L) {
         TextBindingAdapter.setText(this.extraInfoText, extraInfo);
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
         // View.setAlpha exists from API 11, so on older builds the alpha is skipped while the
         // icons are still swapped.
         if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.firstOptionIcon.setAlpha(firstOptionAlpha);
            this.firstOptionText.setAlpha(firstOptionAlpha);
            this.secondOptionIcon.setAlpha(secondOptionAlpha);
            this.secondOptionText.setAlpha(secondOptionAlpha);
         }
         this.firstOptionIcon.setImageDrawable(firstOptionDrawable);
         this.secondOptionIcon.setImageDrawable(secondOptionDrawable);
      }
   }

   /**
    * Returns true while any bit is marked, including bits set since the last pass began.
    */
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
      // Only fieldId 0 marks a change. Any other localFieldId, or any nonzero fieldId, returns
      // false and marks nothing.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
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
      // Each case reads this.fragment at click time, so a click before setFragment, or after it
      // has been set to null, does nothing. Cases 2 and 3 select options 0 and 1, and cases 4 to 7
      // pass row indices 0 to 3.
      CameraDetailFragment detailFragment;
      switch(sourceId) {
      case 1:
         BaseFragment baseFragment = this.fragment;
         if(baseFragment != null) {
            baseFragment.navigateUp();
         }
         break;
      case 2:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.selectOption(0);
         }
         break;
      case 3:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.selectOption(1);
         }
         break;
      case 4:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.onInfoRowClick(0);
         }
         break;
      case 5:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.onInfoRowClick(1);
         }
         break;
      case 6:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.onInfoRowClick(2);
         }
         break;
      case 7:
         detailFragment = this.fragment;
         if(detailFragment != null) {
            detailFragment.onInfoRowClick(3);
         }
         break;
      default:
         break;
      }

   }

   /**
    * Bit 8 is in the masks of all three LiveData groups, so a new fragment causes every value to
    * be re-read and re-registered. notifyPropertyChanged uses id 1, the same id that setVariable
    * accepts.
    */
   @Override
   public final void setFragment(CameraDetailFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   /**
    * Assigning 16 rather than ORing it drops other pending bits, but bit 16 already covers all of
    * them.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }
      this.requestRebind();
   }

   /**
    * Only variable id 1 is handled. A non-null value that is not a CameraDetailFragment throws
    * ClassCastException at the cast.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (variableId != 1) {
         return false;
      }
      this.setFragment((CameraDetailFragment) variable);
      return true;
   }
}
