// Stand-in for the StartApp ad service, which no registry serves: it shows no ads.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Activity activity) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void showSlider(Activity activity) {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }

    public boolean showAd() {
        return false;
    }

    public void loadAd() {
    }
}
