/*
 * Callback with two arguments whose kind picks one of three jobs for its owner. Kind 0 turns a
 * Bluetooth device and its signal strength into a BlueData entry on a BluetoothFragment. Kind 1
 * responds to a fragment result by marking the current camera with status 2, saving that under its
 * IP address and refreshing the CameraDetailFragment. Any other kind serves as a Koin single
 * definition that hands back the owner as the Context. The owner must be of the type its kind
 * expects, or the cast throws ClassCastException.
 */
package app.detector;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import com.obbevex.spy.finder.data.BlueData;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.fragment.CameraDetailFragment;
import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;

import kotlin.Unit;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackHandler extends Lambda implements Function2
{
  public final Object owner;
  public final int kind;

  /**
   * Both arguments are stored as given; nothing is checked until invoke casts the owner for its
   * kind.
   */
  public CallbackHandler(int kind, Object owner)
  {
    super(2);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object first, Object second)
  {
    // Both arguments are cast per branch, so the caller must pass the pair that belongs to this
    // kind.
    switch(kind) {
      case 0:
        BluetoothDevice device = (BluetoothDevice) first;
        int rssi = ((Number) second).intValue();
        Intrinsics.checkNotNullParameter(device, "it");
        // The display name falls back in two steps. A null device name becomes "", and an empty
        // name is then replaced by the device address. For example, a device with no name is
        // listed under its address, while a named device keeps its name.
        String deviceName = "";
        String value = device.getName();
        String rawName = value;
        if (value == null) {
          rawName = deviceName;
        }
        deviceName = rawName;
        if (rawName.length() == 0)
        {
          value = device.getAddress();
          deviceName = value;
          Intrinsics.checkNotNullExpressionValue(value, "getAddress(...)");
        }
        // The address is read again here, so the address field is always filled even when the name
        // came from the device.
        value = device.getAddress();
        Intrinsics.checkNotNullExpressionValue(value, "getAddress(...)");
        BluetoothFragment bluetoothFragment = (BluetoothFragment) this.owner;
        BluetoothSearchUtil searchUtility = bluetoothFragment.getSearchUtil();
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        Intrinsics.checkNotNullExpressionValue(bluetoothClass, "getBluetoothClass(...)");
        // The device type comes from the fragment's search utility reading the device's Bluetooth
        // class, and the signal strength is passed through unchanged.
        bluetoothFragment.addDevice(new BlueData(deviceName, value, rssi, searchUtility.getDeviceType(bluetoothClass)));
        return Unit.INSTANCE;
      case 1:
        String requestKey = (String) first;
        Bundle bundle = (Bundle) second;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        CameraDetailFragment cameraDetailFragment = (CameraDetailFragment) owner;
        CameraData cameraData = (CameraData) cameraDetailFragment.cameraLiveData.getValue();
        Intrinsics.checkNotNull(cameraData);
        // The live-data value must be non-null at this point, or checkNotNull throws.
        cameraData.setStatus(2);
        PreferenceUtil preferenceUtil = cameraDetailFragment.getPreferenceUtil();
        // The value is read a second time, and after the status change it is the same camera.
        CameraData currentCamera = (CameraData) cameraDetailFragment.cameraLiveData.getValue();
        Intrinsics.checkNotNull(currentCamera);
        // An IP address of null is stored as "", so changeCamera always receives a non-null
        // string.
        second = currentCamera.getIpAddress();
        first = second;
        if (second == null) first = "";
        preferenceUtil.changeCamera(2, (String) first);
        cameraDetailFragment.refresh();
        return Unit.INSTANCE;
      // The scope and parameters are only checked for null; the result is the owner itself, so
      // each resolve returns the same Context.
      default:
        Scope scope = (Scope) first;
        ParametersHolder definitionParameters = (ParametersHolder) second;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        return (Context) owner;
    }
  }
}
