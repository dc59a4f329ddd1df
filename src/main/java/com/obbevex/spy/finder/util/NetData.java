/*
 * Addresses come from WifiManager's DhcpInfo and the network name from its connection info. Each
 * call asks the system service afresh, through the application context, so nothing is cached here.
 */
package com.obbevex.spy.finder.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi network the phone is on, as the system's Wi-Fi service reports it: the phone's own
 * address and the gateway's. Addresses are handled as unsigned longs, first octet highest.
 */
public final class NetData {
    public final Context context;

    public NetData(Context context) {
        this.context = context;
    }

    /** 3232235777 gives "192.168.1.1". */
    public static String getIpFromLongUnsigned(long ip) {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    public long getIpAddress() {
        DhcpInfo info = dhcpInfo();
        return info == null ? 0L : toLong(info.ipAddress);
    }

    public long getGateway() {
        DhcpInfo info = dhcpInfo();
        return info == null ? 0L : toLong(info.gateway);
    }

    /**
     * The connected Wi-Fi network's name without the quotes Android puts around it, "" when it is
     * not known.
     */
    public final String getWifiName() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        // Quoted "Home" becomes Home; a name not wrapped in quotes is returned as it is.
        return ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    private DhcpInfo dhcpInfo() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getDhcpInfo();
    }

    /** DhcpInfo keeps the first octet in the lowest byte. */
    private static long toLong(int address) {
        return ((long) (address & 0xFF) << 24) | ((address >> 8) & 0xFF) << 16 | ((address >> 16) & 0xFF) << 8 | ((address >> 24) & 0xFF);
    }
}
