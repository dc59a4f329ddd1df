/*
 * Saved view state that stores a single checked flag after the parent state. The parcel
 * constructor reads it back in the same order that writeToParcel writes it, and CREATOR builds
 * instances both with and without a class loader.
 */
package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ButtonGroupState extends AbsSavedState
{
  public static final Parcelable.Creator<ButtonGroupState> CREATOR = new Parcelable.ClassLoaderCreator<ButtonGroupState>() {
    @Override
    public ButtonGroupState createFromParcel(Parcel parcel, ClassLoader loader) {
      return new ButtonGroupState(parcel, loader);
    }

    @Override
    public ButtonGroupState createFromParcel(Parcel parcel) {
      return new ButtonGroupState(parcel, null);
    }

    @Override
    public ButtonGroupState[] newArray(int size) {
      return new ButtonGroupState[size];
    }
  };
  public boolean checked;

  public ButtonGroupState(Parcel parcel, ClassLoader loader)
  {
    super(parcel, loader);
    if (loader == null) {
      ButtonGroupState.class.getClassLoader();
    }
    // The flag is stored as an int, with 1 for true and 0 for false, so any value other than 1
    // reads back as unchecked.
    checked = (parcel.readInt() == 1);
  }

  public ButtonGroupState(Parcelable superState)
  {
    super(superState);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    super.writeToParcel(parcel, flags);
    // This write must stay after super.writeToParcel to match the read order in the constructor.
    parcel.writeInt(checked ? 1 : 0);
  }
}
