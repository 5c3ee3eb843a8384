/*
 * Checks MainActivity's start-up, its tab and side-menu navigation, the intents its menu entries
 * start, night mode, and the exit dialog. Each test starts a fresh activity through TestSupport.
 * After each test, reset also clears the static AppPrefs preferences and sets the default night
 * mode back to off, so neither carries into the next test. Icon checks compare the resource id
 * each ImageView's drawable was created from, read through Robolectric's shadow.
 */
package com.ixbevex.Wallpaperforiphone14HD;

import static com.ixbevex.Wallpaperforiphone14HD.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import slidingrootnav.SlidingRootNavLayout;
import ui.gallery.FileListFragment;
import utils.AppPrefs;
import utils.FileSaver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void reset() {
        TestSupport.cleanUp();
        AppPrefs.preferences = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static MainActivity start() {
        return TestSupport.start(MainActivity.class, null);
    }

    /**
     * This reads the resource id the shadow recorded when the drawable was inflated, so it only
     * identifies drawables created from resources.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Each tab carries a custom view holding a tabIcon ImageView, so the icon is read from that
     * view and not from the tab.
     */
    private static int tabIcon(MainActivity activity, int position) {
        return iconOf(activity.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tabIcon));
    }

    @Test
    public void startShowsTabsMenuAndAds() throws Exception {
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content view is the sliding layout. Its first child holds the
        // menu icons, and its third child shares a root view with the tab layout.
        SlidingRootNavLayout root = (SlidingRootNavLayout) content.getChildAt(0);
        assertEquals(0x7f0a03ca, root.getId());
        assertNotNull(root.getChildAt(0).findViewById(R.id.homeIcon));
        assertEquals(activity.findViewById(R.id.tabLayout).getRootView(), root.getChildAt(2).getRootView());
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Categories", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(R.drawable.ic_vector_home, tabIcon(activity, 0));
        assertEquals(R.drawable.ic_vector_categories_unselected, tabIcon(activity, 1));

        // By the time setup returns, the app key has been copied from resources into the ad SDK,
        // the activity is marked initialized, and both the interstitial and the banner are loaded.
        // The two top images arrive later, so they are awaited.
        assertEquals(activity.getString(R.string.app_key), Yodo1Mas.getInstance().appKey);
        assertTrue(activity.initialized);
        assertTrue(Yodo1MasInterstitialAd.getInstance().isLoaded());
        assertTrue(((Yodo1MasBannerAdView) activity.findViewById(R.id.myBanner)).loaded);
        waitFor(() -> activity.topImageOne.getDrawable() != null && activity.topImageTwo.getDrawable() != null);
    }

    @Test
    public void selectingATabMovesThePagerSwapsIconsAndReloadsDownloads() throws Exception {
        MainActivity activity = start();
        // The selected tab switches to its filled drawable, and the previous tab switches to its
        // _unselected one.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_vector_categories, tabIcon(activity, 1));
        assertEquals(R.drawable.ic_vector_home_unselected, tabIcon(activity, 0));

        // With the pager on page 1, the neighbouring page 2 is created once the looper idles.
        ShadowLooper.idleMainLooper();
        FileListFragment downloads = (FileListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":2");
        waitFor(() -> downloads.adapter != null);
        assertEquals(0, downloads.adapter.getItemCount());
        TestSupport.image(new File(FileSaver.savePath), "new.png", 4, 4);
        RecyclerView.Adapter<?> before = downloads.adapter;
        activity.tabLayout.getTabAt(2).select();
        // Selecting the Downloads tab builds a new adapter. Waiting for a different adapter object
        // shows the reload happened, and the new adapter includes the file written after the first
        // load.
        waitFor(() -> downloads.adapter != before);
        assertEquals(1, downloads.adapter.getItemCount());
    }

    @Test
    public void sideMenuOpensSwitchesPagesAndCloses() {
        MainActivity activity = start();
        activity.findViewById(R.id.navMenu).performClick();
        // Opening the menu is animated, so one second of idling brings dragProgress to 1.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, activity.navLayout.dragProgress, 0f);

        // Choosing an entry switches the page, gives that entry its nav drawable, and animates the
        // menu closed, bringing dragProgress back to 0.
        activity.categoriesIcon.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_nav_categories, iconOf(activity.categoriesIcon));
        assertEquals(0f, activity.navLayout.dragProgress, 0f);

        // Without idling, the page changes at once, and the entry chosen before it takes a
        // different drawable.
        activity.downloadIcon.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(0x7f080139, iconOf(activity.categoriesIcon));
        assertEquals(R.drawable.ic_nav_download, iconOf(activity.downloadIcon));
        activity.homeIcon.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0x7f08013b, iconOf(activity.downloadIcon));

        activity.navLayout.a(1f, false);
        activity.closeMenuIcon.performClick();
        // After the close icon is clicked and one second passes, the menu reports closed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.navLayout.isMenuClosed());
    }

    @Test
    public void menuActionsStartTheirIntents() {
        MainActivity activity = start();
        String pkg = activity.getPackageName();
        // Share sends plain text that contains the app's store listing id.
        activity.shareIcon.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

        // No store app: the https listing is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With activity checks on, only the https listing resolves, through the registered browser
        // entry. With checks off, the market URI is started directly.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(listing, browser);
        activity.rateIcon.performClick();
        assertEquals(listing.getData(), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        activity.rateIcon.performClick();
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());

        // The website URL is compared against a literal. The policy URL comes from a string
        // resource.
        activity.websiteIcon.performClick();
        assertEquals("https://site.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.policyIcon.performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nightModeIsSetStoredAndRestored() {
        MainActivity activity = start();
        // The switch starts unchecked because reset left the default night mode off.
        assertFalse(activity.nightModeSwitch.isChecked());
        // Robolectric cannot recreate a live activity in night mode: toggle once it is gone.
        TestSupport.cleanUp();
        // Checking the switch sets the default night mode and stores it as night_mode in the
        // wall_data preferences.
        activity.nightModeSwitch.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getSharedPreferences("wall_data", Context.MODE_PRIVATE).getInt("night_mode", -1));
        // Robolectric does not apply AppCompat's night override to resources: give it the night
        // configuration the device would then have.
        RuntimeEnvironment.setQualifiers("+night");
        // A freshly started activity under the night configuration shows the switch checked.
        assertTrue(start().nightModeSwitch.isChecked());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();
        // Back shows a confirmation dialog instead of finishing. No dismisses it and keeps the
        // activity. Yes dismisses it and finishes.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnYes).performClick();
        assertFalse(again.isShowing());
        assertTrue(activity.isFinishing());
    }
}
