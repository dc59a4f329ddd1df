package app.generator;

import android.content.Intent;

import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.ui.StartActivity;

import androidx.core.os.BundleKt;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.util.GoogleUtil;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

/**
 * One no-argument function object whose behaviour is picked by caseIndex; each case casts captured
 * to its own type.
 */
public final class SwitchLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object captured;

    public SwitchLambda(int caseIndex, Object captured) {
        super(0);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 4: {
                // Case 4 ends the Bluetooth scan when the BLE scan's time is up: discovery stops,
                // the radar stops turning and the devices found go to the device list under
                // "data"; without a subscription the subscription page opens instead, as after
                // the camera scan.
                BluetoothFragment fragment = (BluetoothFragment) captured;
                fragment.getSearchUtil().stop();
                fragment.scanning.setValue(Boolean.FALSE);
                fragment.discoveryDone.setValue(Boolean.TRUE);
                fragment.rotateAnimation.cancel();
                fragment.mBinding.scanBackground.setStart(false);
                if (((GoogleUtil) fragment.lazyState.getValue()).isHaveSub()) {
                    fragment.navigateToDestination(R.id.bluetoothListFragment, BundleKt.bundleOf(new Pair("data", fragment.devices.getValue())));
                } else {
                    fragment.navigateToDestination(2131296597, BundleKt.bundleOf());
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Case 9 gives the Retrofit definition its parameters: the network module's base-URL
                // String, as injection parameter #0.
                Scope scope = (Scope) captured;
                return ParametersHolderKt.parametersOf((String) scope.get(Reflection.getOrCreateKotlinClass(String.class), new StringQualifier(""), null));
            }
            case 10: {
                // Case 10 ends the start screen: it opens MainActivity and finishes itself.
                StartActivity activity = (StartActivity) captured;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
