package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import state.StateCreator;

import savedstate.SavedStateBase;

public final class ButtonGroupState extends SavedStateBase
{
  public static final Parcelable.Creator<ButtonGroupState> CREATOR = new StateCreator(1);
  public boolean checked;

  public ButtonGroupState(Parcel parcel, ClassLoader loader)
  {
    super(parcel, loader);
    if (loader == null) {
      ButtonGroupState.class.getClassLoader();
    }
    // Read after the superclass state, in the same order writeToParcel writes it; only the value 1
    // restores checked.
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
    parcel.writeInt(checked ? 1 : 0);
  }
}
