// Stand-in for the StartApp ad service, which no registry serves: it sets nothing up.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
