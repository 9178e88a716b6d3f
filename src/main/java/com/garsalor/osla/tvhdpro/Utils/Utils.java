package com.garsalor.osla.tvhdpro.Utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Utils {

    /**
     * The device's MAC address, which the web service takes as the user.
     */
    public static String getIdentifiant(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
