// Stand-in for the Yodo1 MAS ad SDK entry point: no network; init reports success on the main looper.
package com.yodo1.mas;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

public class Yodo1Mas {
    private static final Yodo1Mas INSTANCE = new Yodo1Mas();
    public Yodo1MasAdBuildConfig adBuildConfig;
    public String appKey;
    public AppStatusListener appStatusListener;

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(Yodo1MasError error);
    }

    public interface AppStatusListener {
        void onApplicationEnterForeground();
    }

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
        adBuildConfig = config;
    }

    public void setAppStatusListener(AppStatusListener listener) {
        appStatusListener = listener;
    }

    /**
     * The activity is unused and onMasInitFailed is never called, whereas the real SDK can report
     * failed initialization.
     */
    public void initMas(Activity activity, String appKey, InitListener listener) {
        this.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(listener::onMasInitSuccessful);
    }
}
