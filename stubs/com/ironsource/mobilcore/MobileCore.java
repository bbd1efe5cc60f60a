// Stand-in for the MobileCore ad service, which no registry serves: it shows no ads.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum LOG_TYPE { PRODUCTION }

    public enum AD_UNITS { INTERSTITIAL, STICKEEZ }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    public static void showInterstitial(Activity activity, Object callback) {
    }
}
