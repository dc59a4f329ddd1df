/*
 * A Kotlin Function0 whose invoke runs one of five unrelated tasks picked by caseIndex: ending a
 * Bluetooth scan, running a ping, showing subscription prices, handing Koin the base URL, or
 * leaving the start screen. Any other index does nothing and returns Unit. Case 6 blocks until its
 * process ends, so it must not run on the main thread. Case 4 calls LiveData.setValue, so it must
 * run on the main thread.
 */
package app.generator;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.BundleKt;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.fragment.PingDetailFragment;
import com.obbevex.spy.finder.fragment.SubFragment;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.ui.StartActivity;
import com.obbevex.spy.finder.util.GoogleUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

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
        // Arity 0 matches Function0's invoke, which takes no arguments.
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
                // setValue rather than postValue, so this case must run on the main thread.
                fragment.scanning.setValue(Boolean.FALSE);
                fragment.discoveryDone.setValue(Boolean.TRUE);
                fragment.rotateAnimation.cancel();
                fragment.mBinding.scanBackground.setStart(false);
                // lazyState's value is cast to GoogleUtil, and its isHaveSub answer picks between
                // the device list and the subscription page.
                if (((GoogleUtil) fragment.lazyState.getValue()).isHaveSub()) {
                    fragment.navigateToDestination(R.id.bluetoothListFragment, BundleKt.bundleOf(new Pair("data", fragment.devices.getValue())));
                } else {
                    fragment.navigateToDestination(R.id.subFragment, BundleKt.bundleOf());
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 is the ping run: the system's ping on the host the page was opened with
                // ("data"). Each line of its output goes to the page on the main thread as it
                // comes, so the figures fill in while it runs.
                PingDetailFragment fragment = (PingDetailFragment) captured;
                String host = fragment.requireArguments().getString("data");
                Handler mainHandler = new Handler(Looper.getMainLooper());
                try {
                    // -c 4 stops after four replies and -i 0.2 spaces them 0.2 seconds apart, so a
                    // reachable host finishes in about a second. The array form passes host as one
                    // argument, with no shell.
                    Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "4", "-i", "0.2", host});
                    // Kept on the fragment while the process runs.
                    fragment.pingProcess = process;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String output = line;
                        // A separate final copy per line, because the lambda cannot capture the
                        // loop variable that readLine keeps reassigning.
                        mainHandler.post(() -> fragment.parsePingOutput(output));
                    }
                    // Reached when the output ends; waits for the exit so the process is finished
                    // before the task returns.
                    process.waitFor();
                } catch (IOException | InterruptedException e) {
                    // Failures are only logged, and the page keeps the lines already posted.
                    Log.e("TAG", "ping " + host, e);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Case 7 runs once GoogleUtil has the plans' prices: each plan on the subscription
                // page shows its price and its price per week (mode 0 the first plan, 1 the weekly
                // one, 2 the yearly one, as GoogleUtil.startBuy buys them).
                SubFragment fragment = (SubFragment) captured;
                GoogleUtil googleUtil = fragment.getGoogleUtil();
                // postValue, so this case may run on any thread.
                fragment.titleState.postValue(googleUtil.getPrice1());
                fragment.summaryState.postValue(googleUtil.getPrice1Week());
                fragment.detailState.postValue(googleUtil.getPrice2());
                fragment.infoState.postValue(googleUtil.getPrice2Week());
                fragment.linkState.postValue(googleUtil.getPrice3());
                fragment.extraState.postValue(googleUtil.getPrice3Week());
                return Unit.INSTANCE;
            }
            case 9: {
                // Case 9 gives the Retrofit definition its parameters: the network module's base-URL
                // String, as injection parameter #0.
                Scope scope = (Scope) captured;
                // Returns the ParametersHolder itself, not Unit as the other cases do.
                return ParametersHolderKt.parametersOf((String) scope.get(Reflection.getOrCreateKotlinClass(String.class), new StringQualifier(""), null));
            }
            case 10: {
                // Case 10 ends the start screen: it opens MainActivity and finishes itself.
                StartActivity activity = (StartActivity) captured;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish after startActivity takes the start screen off the back stack, so Back
                // from MainActivity does not return to it.
                activity.finish();
                return Unit.INSTANCE;
            }
            // Unlisted indexes do nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
