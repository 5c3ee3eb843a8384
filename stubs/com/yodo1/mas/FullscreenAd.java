// Stand-in for the Yodo1 MAS ad SDK's full-screen ad state: loadAd reports loaded, showAd of a
// loaded ad reports opened, both on the main looper; no network.
package com.yodo1.mas;

import android.os.Handler;
import android.os.Looper;

public abstract class FullscreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    protected abstract void onLoaded();

    protected abstract void onOpened();

    public boolean isLoaded() {
        return loaded;
    }

    protected void load() {
        main.post(() -> {
            loaded = true;
            onLoaded();
        });
    }

    protected void show() {
        if (loaded) {
            loaded = false;
            main.post(this::onOpened);
        }
    }
}
