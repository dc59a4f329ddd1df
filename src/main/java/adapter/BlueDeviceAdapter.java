/*
 * Binds found Bluetooth devices into rows and adds nothing to the base adapter, so the caller
 * fills items and notifies.
 */
package adapter;

import app.databinding.BlueDeviceBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;

/**
 * The Bluetooth device list's adapter: one adapter_bluetooth row (BlueDeviceBinding) per device,
 * which gets its BlueData as variable 1 and this adapter, its listener, as variable 2.
 */
public final class BlueDeviceAdapter extends BindingRowAdapter<BlueData, BlueDeviceBinding> {
    public BlueDeviceAdapter() {
        super(R.layout.adapter_bluetooth);
    }
}
