// Stand-in for the Appnext ad service, which no registry serves: it tracks nothing.
package com.appnext.appnextsdk;

import android.content.Context;

public class AppnextTrack {
    public static void track(Context context) {
    }
}
