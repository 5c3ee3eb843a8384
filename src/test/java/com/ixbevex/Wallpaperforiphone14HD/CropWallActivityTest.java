/*
 * Opens CropWallActivity on a 200 by 100 image placed in external storage, sizes its crop view by
 * hand, and checks two things: the crop held in memory and the file the save button writes.
 * TestSupport supplies the image, starts the activity and cleans up after each test.
 */
package com.ixbevex.Wallpaperforiphone14HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import utils.FileSaver;

@RunWith(RobolectricTestRunner.class)
public class CropWallActivityTest {

    @After
    public void destroy() {
        TestSupport.cleanUp();
    }

    @Test
    public void saveStoresTheCroppedImage() throws Exception {
        File image = TestSupport.image(new File(Environment.getExternalStorageDirectory(), "DCIM"), "wide.png", 200, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropWallActivity.class).setData(Uri.fromFile(image));
        CropWallActivity activity = TestSupport.start(CropWallActivity.class, intent);
        // The crop view gets no window-driven layout in this test. Measuring and laying it out at
        // 50 by 100 gives getCroppedImage a frame, and the crop comes back at that same size.
        activity.cropView.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        activity.cropView.layout(0, 0, 50, 100);
        Bitmap cropped = activity.cropView.getCroppedImage();
        assertEquals(50, cropped.getWidth());
        assertEquals(100, cropped.getHeight());

        activity.findViewById(R.id.cropSave).performClick();
        // Exactly one file, named with the crop_ prefix, must be in the save folder, and decoding
        // it gives the crop's height of 100.
        File[] saved = new File(FileSaver.savePath).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("crop_"));
        assertEquals(100, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }
}
