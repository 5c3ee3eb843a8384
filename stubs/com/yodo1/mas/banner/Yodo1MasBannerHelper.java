// Stand-in for the MAS banner helper's refresh timer: a reloads the banner's ad for the activity.
package com.yodo1.mas.banner;

import android.app.Activity;

public class Yodo1MasBannerHelper {
    public static class MyTimerTask {
        public final Yodo1MasBannerAdView banner;

        public MyTimerTask(Yodo1MasBannerAdView banner) {
            this.banner = banner;
        }

        public static void a(MyTimerTask task, Activity activity) {
            task.banner.loadAd();
        }
    }
}
