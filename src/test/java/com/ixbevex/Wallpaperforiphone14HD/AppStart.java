package com.ixbevex.Wallpaperforiphone14HD;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would (not part of the test run): a few device images, MainActivity,
 * its looper run, then a PNG of the screen under target/. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static void putDeviceImages() throws Exception {
        int[][] images = {{0xFF5E35B1, 0}, {0xFFFFB300, 0}, {0xFF00897B, 1}};
        String[] folders = {"DCIM/Camera", "Pictures/Holidays"};
        for (int i = 0; i < images.length; i++) {
            File dir = new File(Environment.getExternalStorageDirectory(), folders[images[i][1]]);
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(images[i][0]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "img" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        putDeviceImages();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        int w = 540, h = 960;
        // Let the loads, the 2 s trending step and Glide's decodes run, laying out the screen
        // in between so that the views being filled have their size.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        root.draw(new Canvas(screen));
        File out = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}
