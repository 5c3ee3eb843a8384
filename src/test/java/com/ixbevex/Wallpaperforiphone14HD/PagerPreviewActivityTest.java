package com.ixbevex.Wallpaperforiphone14HD;

import static com.ixbevex.Wallpaperforiphone14HD.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import utils.FileSaver;

@RunWith(RobolectricTestRunner.class)
public class PagerPreviewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Holidays");

    @After
    public void destroy() {
        TestSupport.cleanUp();
    }

    private PagerPreviewActivity open(String prefix, int position, String... wallpapers) {
        Intent intent = new Intent(context, PagerPreviewActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(wallpapers)))
                .putExtra("position", position)
                .putExtra("prefix", prefix);
        return TestSupport.start(PagerPreviewActivity.class, intent);
    }

    private PagerPreviewActivity openFolder() throws Exception {
        TestSupport.image(folder, "a.png", 8, 8);
        TestSupport.image(folder, "b.png", 8, 8);
        // Starting at position 1 makes b.png the current image.
        return open("file://" + folder + "/", 1, "a.png", "b.png");
    }

    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    @Test
    public void previewPagesFromPositionAndBackShowsTheLoadedInterstitial() throws Exception {
        PagerPreviewActivity activity = openFolder();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(2, activity.pager.getAdapter().getCount());
        // Folder mode shows Save and hides Options. Full-path mode shows the reverse.
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        assertEquals(View.GONE, activity.optionsButton.getVisibility());
        PagerPreviewActivity saved = open("", 0, "/x.png");
        assertEquals(View.GONE, saved.saveButton.getVisibility());
        assertEquals(View.VISIBLE, saved.optionsButton.getVisibility());

        Yodo1MasInterstitialAd ad = Yodo1MasInterstitialAd.getInstance();
        // Loading the ad and idling the looper makes it ready. Back then finishes the activity and
        // uses up the loaded ad.
        ad.loadAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isLoaded());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void saveWritesTheImageOnlyWithPermission() throws Exception {
        PagerPreviewActivity denied = openFolder();
        // Without permission, Save requests READ_MEDIA_IMAGES and writes nothing, even after a
        // second of idling.
        denied.saveButton.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        File target = new File(FileSaver.savePath, "b.png");
        assertFalse(target.exists());

        grant(Manifest.permission.READ_MEDIA_IMAGES);
        PagerPreviewActivity activity = openFolder();
        activity.saveButton.performClick();
        // Result code 10 is set at once and the copy appears later, so the file is awaited. Code
        // 10 is the same result the downloads page reloads on.
        assertEquals(10, shadowOf(activity).getResultCode());
        waitFor(target::exists);
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on
     * SDK 35, so this one keeps what the app sets.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Robolectric creates the shadow instance itself, so the image is kept in a static field
         * that the test reads through the class.
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap image, Rect crop, boolean allowBackup, int which) {
            bitmap = image;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setAsWallpaperFromAPathAndThroughGlide() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // Clearing the field first keeps an earlier image from satisfying the check.
        WallpaperShadow.bitmap = null;
        File file = TestSupport.image(folder, "a.png", 8, 8);
        // A full path sets the wallpaper before the click returns, so the width can be read at
        // once. The folder URI goes through Glide and has to be awaited.
        open("", 0, file.getPath()).setWallpaperButton.performClick();
        assertEquals(8, WallpaperShadow.bitmap.getWidth());

        WallpaperShadow.bitmap = null;
        openFolder().setWallpaperButton.performClick();
        waitFor(() -> WallpaperShadow.bitmap != null);
    }

    @Test
    public void shareSendsTheImageOrCopiesItsLink() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        PagerPreviewActivity activity = openFolder();
        activity.shareButton.performClick();
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // send_via_app dismisses the dialog and starts a chooser that wraps ACTION_SEND. The
        // stream is a content URI whose path ends in the shared file's path.
        dialog.findViewById(R.id.send_via_app).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/Pictures/Holidays/b.png"));

        activity.shareButton.performClick();
        Dialog copy = ShadowAlertDialog.getLatestAlertDialog();
        // copy_link dismisses the dialog and places the prefix joined with the current name on the
        // clipboard.
        copy.findViewById(R.id.copy_link).performClick();
        assertFalse(copy.isShowing());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("file://" + folder + "/b.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndFinishesAfterTheLast() throws Exception {
        File first = TestSupport.image(folder, "a.png", 8, 8);
        File second = TestSupport.image(folder, "b.png", 8, 8);
        PagerPreviewActivity activity = open("", 1, first.getPath(), second.getPath());
        activity.optionsButton.performClick();
        // No keeps the file. Yes deletes the current one, shrinks the adapter, moves to position 0
        // and sets result 10 while the activity stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(second.exists());

        activity.optionsButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(second.exists());
        assertEquals(1, activity.pager.getAdapter().getCount());
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());

        activity.optionsButton.performClick();
        // Deleting the last remaining image finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(first.exists());
        assertTrue(activity.isFinishing());
    }
}
