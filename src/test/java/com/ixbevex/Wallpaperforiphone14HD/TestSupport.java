package com.ixbevex.Wallpaperforiphone14HD;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import utils.FileSaver;

/** Shared steps of the app's tests. */
final class TestSupport {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Starts an activity with the given intent (or none) and runs its looper. AppCompat keeps
     * every live activity in a static set, so tests destroy theirs afterwards.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Destroys the started activities and empties the save folder, which all tests share. */
    static void cleanUp() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        File[] saved = new File(FileSaver.savePath).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
    }

    /** Runs the main looper (and background tasks) until the condition holds, 5 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Writes a small PNG image. */
    static File image(File dir, String name, int width, int height) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
