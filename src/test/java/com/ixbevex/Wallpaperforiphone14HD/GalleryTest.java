/*
 * Drives the three pages of MainActivity's view pager against images written to external storage.
 * The pages are the home page (a loading delay, then a carousel and a grid), the folder list, and
 * the saved-files list. Fragments are looked up by the tag a fragment pager adapter gives them,
 * which is built from the pager id and the page position. Lists are measured and laid out by hand
 * so that a cell exists to click. Background loads are awaited with waitFor, timed steps are
 * advanced by idling the main looper, and TestSupport.cleanUp runs after each test.
 */
package com.ixbevex.Wallpaperforiphone14HD;

import static com.ixbevex.Wallpaperforiphone14HD.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.gallery.FileListFragment;
import ui.gallery.ImageGridFragment;
import ui.gallery.TrendingFragment;
import utils.FileSaver;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    private final File holidays = new File(Environment.getExternalStorageDirectory(), "Pictures/Holidays");

    @After
    public void destroy() {
        TestSupport.cleanUp();
    }

    /**
     * The cast is unchecked, so the caller's assigned type picks the fragment class. A wrong
     * position fails only at that assignment, and a page not yet created gives null.
     */
    private static <T> T page(MainActivity activity, int position) {
        return (T) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":" + position);
    }

    /**
     * An exact 480 by 2000 size gives the layout manager room to place the cells these tests
     * click. A position outside the laid-out range returns null.
     */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void homeShowsLoadingThenCarouselAndShuffledDeviceImages() throws Exception {
        TestSupport.image(camera, "a.png", 4, 4);
        TestSupport.image(camera, "b.png", 4, 4);
        TestSupport.image(holidays, "c.jpg", 4, 4);
        // The .txt file sits beside the images, but only the three image paths may be counted.
        TestSupport.image(holidays, "notes.txt", 4, 4);
        MainActivity activity = TestSupport.start(MainActivity.class, null);
        TrendingFragment home = page(activity, 0);
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        assertEquals(View.GONE, home.scrollView.getVisibility());
        // The loading view stays up after the paths arrive. It is still shown 1500 ms later, and
        // it is gone after another 600 ms, so the switch to the content falls between 1.5 s and
        // 2.1 s.
        waitFor(() -> home.imagePaths != null);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, home.scrollView.getVisibility());
        assertEquals(3, home.carouselView.pager.getAdapter().getCount());
        assertEquals(2, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        List<String> expected = Arrays.asList(camera + "/a.png", camera + "/b.png", holidays + "/c.jpg");
        assertEquals(3, home.adapter.getItemCount());
        // Only containsAll is checked, because the order of the paths varies between runs.
        assertTrue(home.imagePaths.containsAll(expected));
    }

    @Test
    public void categoriesListFoldersWithCountsAndOpenOne() throws Exception {
        TestSupport.image(camera, "a.png", 4, 4);
        TestSupport.image(camera, "b.png", 4, 4);
        TestSupport.image(holidays, "c.jpg", 4, 4);
        MainActivity activity = TestSupport.start(MainActivity.class, null);
        ImageGridFragment categories = page(activity, 1);
        waitFor(() -> categories.recyclerView.getAdapter() != null);
        assertEquals(2, ((StaggeredGridLayoutManager) categories.recyclerView.getLayoutManager()).getSpanCount());
        // Folders come in the order Camera, then Holidays, and the counts line up with them as 2
        // and 1.
        assertEquals(Arrays.asList(camera.getPath(), holidays.getPath()), categories.folders);
        assertEquals(Arrays.asList(2, 1), categories.imageCounts);

        View cell = laidOut(categories.recyclerView, 0);
        // The cell shows the folder's last path segment as its name and its image count as text.
        assertEquals("Camera", ((TextView) cell.findViewById(R.id.folderName)).getText().toString());
        assertEquals("2", ((TextView) cell.findViewById(R.id.folderCount)).getText().toString());
        cell.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("a.png", "b.png"), preview.getStringArrayListExtra("wallpapers"));
        // The prefix ends in a slash, so the prefix followed by each file name gives a full file
        // URI.
        assertEquals("file://" + camera + "/", preview.getStringExtra("prefix"));
    }

    @Test
    public void downloadsListSavedFilesNewestFirstAndReloadOnResult() throws Exception {
        File saved = new File(FileSaver.savePath);
        // The modification times 1000 and 2000 fix the expected order. The temp_ file must be left
        // out of the list.
        TestSupport.image(saved, "old.png", 4, 4).setLastModified(1000);
        TestSupport.image(saved, "new.png", 4, 4).setLastModified(2000);
        TestSupport.image(saved, "temp_1.png", 4, 4);
        MainActivity activity = TestSupport.start(MainActivity.class, null);
        // The pager creates page 2 only once it moves near it, so the test selects the page and
        // idles the looper before the lookup.
        activity.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        FileListFragment downloads = page(activity, 2);
        waitFor(() -> downloads.adapter != null);
        assertEquals(Arrays.asList(saved + "/new.png", saved + "/old.png"), downloads.filePaths);
        assertEquals(3, ((GridLayoutManager) downloads.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, downloads.emptyView.getVisibility());

        // Position 1 is old.png. The preview is started for a result, with an empty prefix because
        // the entries are already full paths.
        laidOut(downloads.recyclerView, 1).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("", preview.intent.getStringExtra("prefix"));
        assertEquals(1, preview.intent.getIntExtra("position", -1));
        assertEquals(downloads.filePaths, preview.intent.getStringArrayListExtra("wallpapers"));

        new File(saved, "new.png").delete();
        new File(saved, "old.png").delete();
        // A direct call with request code 10 and RESULT_OK leaves both stale entries in place, so
        // the reload does not follow from RESULT_OK.
        downloads.onActivityResult(10, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, downloads.adapter.getItemCount());
        // The preview's result 10 reaches the fragment with its request code 10.
        shadowOf(activity).receiveResult(preview.intent, 10, new Intent());
        // Once the reload finds no files, the adapter is empty and the empty view is shown.
        waitFor(() -> downloads.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }
}
