// Stand-in for the AdMob ad service (com.google.android.gms.ads): it loads and shows no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        // Only logs; real SDK initializes.
        Log.i("MobileAds", "initialize " + applicationCode);
    }
}
