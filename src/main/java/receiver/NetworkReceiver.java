/*
 * A BroadcastReceiver that, on every broadcast, reads the active network from the owning
 * SpeedFragment's ConnectivityManager and posts a display name to that fragment's networkName
 * LiveData.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbevex.spy.finder.fragment.SpeedFragment;

/**
 * Follows the network for the speed screen (kind 3, the only kind the app registers): on each
 * connectivity or Wi-Fi change it names the network the test runs on, the Wi-Fi network's name or
 * else the kind of network ("" when there is none).
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public NetworkReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // owner must be a SpeedFragment, or the cast throws ClassCastException on the first
        // broadcast.
        SpeedFragment fragment = (SpeedFragment) this.owner;
        NetworkInfo network = fragment.connectivityManager.getActiveNetworkInfo();
        String name;
        // Having no active network and having one that is not yet connected both give the empty
        // name.
        if (network == null || !network.isConnected()) {
            name = "";
        } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            name = fragment.netData.getWifiName();
        } else {
            name = network.getTypeName();
        }
        // postValue queues the update for the main thread, so this works whichever thread runs
        // onReceive.
        fragment.networkName.postValue(name);
    }
}
