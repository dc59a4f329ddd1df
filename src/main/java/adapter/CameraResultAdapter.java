/*
 * Lists a scan's devices with untyped items. The adapter itself is bound as each row's handler,
 * which is how a row reaches action.
 */
package adapter;

import app.databinding.CameraItemBinding;

import com.obbevex.spy.finder.R;

import kotlin.jvm.functions.Function1;

/**
 * The devices of a scan, one adapter_camera_result row each. It is also each row's click handler:
 * a tapped row's CameraData goes to action.
 */
public final class CameraResultAdapter extends BindingRowAdapter<Object, CameraItemBinding> {
    public final Function1 action;

    public CameraResultAdapter(Function1 action) {
        super(R.layout.adapter_camera_result);
        this.action = action;
    }
}
