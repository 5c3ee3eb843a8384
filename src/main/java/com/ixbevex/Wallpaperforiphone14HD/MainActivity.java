/*
 * Runs the app's main screen: it starts the Yodo1 MAS ad SDK, shows a banner and an app-open ad,
 * and moves the layout set by setContentView into a sliding menu root built from an a_2 builder.
 * Three fragments sit in a ViewPager tied to a TabLayout. Each tab swaps between an unselected and
 * a selected icon drawn from two arrays indexed by tab position. The drawer menu items switch
 * pages or launch share, rate, website and policy intents. Back presses show a confirm dialog
 * before the default back behaviour runs, and a switch in the drawer reflects the stored night
 * mode preference.
 */
package com.ixbevex.Wallpaperforiphone14HD;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anim.AnimationHelper;

import app.listeners.BannerAdEmptyListener;
import app.listeners.MasInitListener;
import app.listeners.NightModeSwitchListener;
import app.listeners.SecondaryActionClickListener;

import com.google.android.material.tabs.TabLayout;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdSize;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

import utils.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;

import slidingrootnav.SlidingRootNavLayout;
import slidingrootnav.util.HiddenMenuClickConsumer;

import ub.a_2;

import ui.gallery.FileListFragment;
import ui.gallery.ImageGridFragment;
import ui.gallery.TrendingFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Index of the tab that starts selected; onCreate uses it to pick both the tab and its
     * selected icon, so it must be a valid index into both icon arrays.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set true the first time onAppOpenAdLoaded shows an ad, so later loads in this activity
     * instance are not shown automatically; the foreground handler in onCreate does not check it.
     */
    public boolean adShown = false;
    public boolean initialized = false;
    public ImageView topImageOne , topImageTwo;
    public SwitchCompat nightModeSwitch;
    public SlidingRootNavLayout navLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ImageView homeIcon, categoriesIcon, downloadIcon, shareIcon, rateIcon, websiteIcon, policyIcon, closeMenuIcon;

    // Icon arrays for default and selected states
    public final int[] selectedTabIcons = {
            R.drawable.ic_vector_home,
            R.drawable.ic_vector_categories,
            R.drawable.ic_vector_download
    };

    /**
     * Both icon arrays are indexed by tab position, so their length (3) and order (home,
     * categories, download) must match the fragments added to the pager; a fourth page would make
     * createTabView throw ArrayIndexOutOfBoundsException.
     */
    public final int[] tabIcons = {
            R.drawable.ic_vector_home_unselected,
            R.drawable.ic_vector_categories_unselected,
            R.drawable.ic_vector_download_unselected
    };

    // Custom tab view with the unselected icon
    public final View createTabView(int position) {
        // Inflated with a null parent, so the root layout params of tab_item are not applied;
        // TabLayout then hosts the view as the tab's custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView icon = tabView.findViewById(R.id.tabIcon);
        // Always starts from the unselected icon; the initial tab and onTabSelected replace it
        // with a selected view.
        icon.setImageResource(tabIcons[position]); // Default icon state
        return tabView;
    }

    /**
     * One instance is attached to each drawer item and dispatches on the clicked view's id. The
     * three page cases reset all nav icons, highlight one, and move the pager; with
     * setupWithViewPager that page change also selects the matching tab. Every case except default
     * calls navLayout.b().
     */
    public final class NavMenuClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            int navID = view.getId();
            switch (navID) {

                // Switch to Home Tab
                case R.id.homeIcon:

                    // The reset runs before the highlight, so only the chosen page's nav icon
                    // shows its active drawable.
                    resetNavIcons();
                    homeIcon.setImageResource(R.drawable.ic_nav_home);
                    // Page indices 0, 1 and 2 in these cases must match the order of fragments
                    // added in onCreate.
                    viewPager.setCurrentItem(0);
                    navLayout.b();
                    break;

                // Switch to Categories Tab
                case R.id.categoriesIcon:

                    resetNavIcons();
                    categoriesIcon.setImageResource(R.drawable.ic_nav_categories);
                    viewPager.setCurrentItem(1);
                    navLayout.b();
                    break;

                // Switch to Download Tab
                case R.id.downloadIcon:

                    resetNavIcons();
                    downloadIcon.setImageResource(R.drawable.ic_nav_download);
                    viewPager.setCurrentItem(2);
                    navLayout.b();
                    break;

                // Close Nav Menu
                case R.id.closeMenuIcon:

                    navLayout.b();
                    break;

                // Share App action
                case R.id.shareIcon:

                    navLayout.b();

                    // Plain-text ACTION_SEND whose text is a Play Store link built from this app's
                    // package name; it is started directly, without a chooser.
                    Intent i= new Intent( Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra( Intent.EXTRA_TEXT, "Download this awesome app\n https://play.google.com/store/apps/details?id="+getPackageName()+" \n" );
                    startActivity(i);
                    break;

                //  Rate App action
                case R.id.rateIcon:

                    navLayout.b();

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    break;

                //  Website action
                case R.id.websiteIcon:
                    navLayout.b();
                    Uri webpage = Uri.parse("https://site.example/home");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                    break;

                // Privacy & Policy action
                case R.id.policyIcon:

                    navLayout.b();
                    // The policy URL comes from the privacy_policy_url string resource and is
                    // parsed as-is.
                    String pp = getString(R.string.privacy_policy_url);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pp)));
                    break;

                // Ids not listed here are ignored.
                default:
                    break;
            }
        }
    }

    // Custom exit confirm dialog
    @Override
    public final void onBackPressed() {

        // Does not call super, so back never exits directly; the only exit is the Yes button,
        // through dismissAndExit and exitActivity.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_confirm_dialog);
        // A transparent window background leaves only the dialog layout's own card visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Custom dialog design
        LinearLayout cardView = dialog.findViewById(R.id.card);
        TextView btnNo = dialog.findViewById(R.id.btnNo);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        btnNo.setOnClickListener(v -> dialog.dismiss());
        // Yes goes through dismissAndExit, which dismisses the dialog before running the default
        // back handling.
        btnYes.setOnClickListener(v -> dismissAndExit(this, dialog));

        // The dialog is shown before the animator starts, so the card is on screen while it
        // animates.
        dialog.show();

        // The AnimatorSet from AnimationHelper gets its duration (400 ms) and interpolator
        // overridden here.
        AnimatorSet anim = AnimationHelper.createDialogAnimator(cardView);
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();

    }



    //  Dismiss and Exit App
    public static void dismissAndExit(MainActivity activity, Dialog dialog) {

        // Dismisses before exiting, so the dialog window is not left attached to an activity that
        // is finishing.
        dialog.dismiss();
        activity.exitActivity();
    }

    // Default back behaviour, bypassing the exit confirm dialog
    private void exitActivity() {
        // dismissAndExit is static and cannot call super itself; this helper gives it
        // AppCompatActivity's back handling while bypassing the overridden confirm dialog.
        super.onBackPressed();
    }

    /**
     * Order matters. setContentView must run first, because the sliding root code requires exactly
     * one child under android.R.id.content. The pager, tab and drawer views are looked up only
     * after they have been moved into newRoot.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the MAS SDK
        Yodo1MasAdBuildConfig adBuildConfig = new Yodo1MasAdBuildConfig.Builder()
                .enableUserPrivacyDialog(true)
                .build();
        // The build config is set before initMas, so it is in place when initialization starts.
        Yodo1Mas.getInstance().setAdBuildConfig(adBuildConfig);
        // The app key comes from the app_key string resource; the init listener receives this
        // activity.
        Yodo1Mas.getInstance().initMas(this, getString(R.string.app_key), new MasInitListener(this));

        // Banner Ads
        Yodo1MasBannerAdView bannerAdView = findViewById(R.id.myBanner);
        bannerAdView.setAdSize(Yodo1MasBannerAdSize.Banner);
        bannerAdView.setAdListener(new BannerAdEmptyListener());
        // The banner request starts as soon as size and listener are set.
        bannerAdView.loadAd();

        // App Open Ad
        Yodo1MasAppOpenAd appOpenAd = Yodo1MasAppOpenAd.getInstance();
        appOpenAd.loadAd(this);
        appOpenAd.setAdListener(new Yodo1MasAppOpenAdListener() {
            @Override
            public void onAppOpenAdLoaded(Yodo1MasAppOpenAd ad) {
                if (! adShown){
                    ad.showAd(MainActivity.this);
                    adShown = true;
                }
            }

            @Override
            public void onAppOpenAdFailedToLoad(Yodo1MasAppOpenAd ad, @NonNull Yodo1MasError e) {

            }

            @Override
            public void onAppOpenAdOpened(Yodo1MasAppOpenAd ad) {

            }

            @Override
            public void onAppOpenAdClosed(Yodo1MasAppOpenAd ad) {
                // Reloads after each close, so an ad can be ready for the next return to the
                // foreground.
                ad.loadAd(MainActivity.this);
            }

            @Override
            public void onAppOpenAdFailedToOpen(Yodo1MasAppOpenAd ad, @NonNull Yodo1MasError e) {

            }
        });
        Yodo1Mas.getInstance().setAppStatusListener(new Yodo1Mas.AppStatusListener() {
            @Override
            public void onApplicationEnterForeground() {
                // On foreground, a loaded ad is shown with placement "soft close". Otherwise a
                // load starts, and its result is not shown until a later foreground event, since
                // adShown is already true.
                if (appOpenAd.isLoaded()){
                    appOpenAd.showAd(MainActivity.this, "soft close");
                }else {
                    appOpenAd.loadAd(MainActivity.this);
                }
            }
        });


        // Create slider menu..
        a_2 slidingRootBuilderNav = new a_2(this);
        // Builder flags j and k are both false. k goes to setContentClickableWhenMenuOpened at
        // 308, and j is tested at 328.
        slidingRootBuilderNav.j = false;
        slidingRootBuilderNav.k = false;
        // The saved state is kept in l and tested together with j at 328.
        slidingRootBuilderNav.l = savedInstanceState;
        // d holds the drawer layout id, which is inflated at 319 only when c is null.
        slidingRootBuilderNav.d = R.layout.menu_left_drawer;
        // When no container was given, b defaults to the activity's content frame.
        if (slidingRootBuilderNav.b == null) {
            slidingRootBuilderNav.b = findViewById(android.R.id.content);
        }
        // Exactly one child is required because that child becomes oldRoot and is moved under
        // newRoot; zero or several children throw with the error_content_child message.
        if (slidingRootBuilderNav.b.getChildCount() != 1) {
            throw new IllegalStateException(getString(R.string.error_content_child));
        }

        // Move the current content into a new sliding root layout
        ViewGroup contentView = slidingRootBuilderNav.b;
        View oldRoot = contentView.getChildAt(0);
        // The old root is detached first; a view can have only one parent, so addView at 326 would
        // throw otherwise.
        contentView.removeAllViews();
        SlidingRootNavLayout newRoot = new SlidingRootNavLayout(this);
        newRoot.setId(R.id.slidingRoot);
        // If e is empty, a wb.a_2 is built from a wb.d_2 and a wb.b_2 given 8 dp in pixels. For
        // example, density 2.75 gives Math.round(22.0) = 22. Otherwise the list e is wrapped
        // as-is.
        ArrayList transformations = slidingRootBuilderNav.e;
        // Default transformation when none was configured
        newRoot.setRootTransformation(transformations.isEmpty()
                ? new wb.a_2(Arrays.asList(new wb.c_2[]{new wb.d_2(),
                new wb.b_2(Math.round(getResources().getDisplayMetrics().density * 8))}))
                : new wb.a_2(transformations));
        newRoot.setMaxDragDistance(slidingRootBuilderNav.h);
        newRoot.setGravity(slidingRootBuilderNav.i);
        newRoot.setRootView(oldRoot);
        newRoot.setContentClickableWhenMenuOpened(slidingRootBuilderNav.k);
        // The listener lists f and g are raw ArrayLists; the unchecked casts copy their entries
        // into newRoot.n and newRoot.o.
        for (vb.a_2 dragListener : (ArrayList<vb.a_2>) slidingRootBuilderNav.f) {
            newRoot.n.add(dragListener);
        }
        for (vb.b_2 dragStateListener : (ArrayList<vb.b_2>) slidingRootBuilderNav.g) {
            newRoot.o.add(dragStateListener);
        }
        // An existing c is used as the menu view. Otherwise d is inflated with newRoot as parent
        // for layout params but not attached, and d equal to 0 throws with the error_no_menu
        // message.
        if (slidingRootBuilderNav.c == null) {
            if (slidingRootBuilderNav.d == 0) {
                throw new IllegalStateException(getString(R.string.error_no_menu));
            }
            slidingRootBuilderNav.c = LayoutInflater.from(this).inflate(slidingRootBuilderNav.d, newRoot, false);
        }
        View menuView = slidingRootBuilderNav.c;
        HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(this);
        clickConsumer.setMenuHost(newRoot);
        // Children draw in add order, so the menu is at the bottom, the click consumer is in the
        // middle, and the old content is on top.
        newRoot.addView(menuView);
        newRoot.addView(clickConsumer);
        newRoot.addView(oldRoot);
        contentView.addView(newRoot);
        // Because j was set false at 282, this condition is false as configured, and a(1.0F,
        // false) is not called.
        if (slidingRootBuilderNav.l == null && slidingRootBuilderNav.j) {
            newRoot.a(1.0F, false);
        }
        newRoot.setMenuLocked(false);
        // navLayout is assigned only here; NavMenuClickListener calls into it, so menu clicks rely
        // on onCreate having reached this point.
        navLayout = newRoot;

        topImageOne = findViewById(R.id.icon_img);
        // Glide loads the two drawable resources into the header image views.
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_meta).into(topImageOne);

        topImageTwo = findViewById(R.id.app_icon);
        com.bumptech.glide.Glide.with(this).load(R.drawable.app_icon).into(topImageTwo);

        // Initialize ViewPager and TabLayout
        viewPager = findViewById(R.id.viewPager);

        // Set up ViewPager with fragments
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are added in pairs so both lists stay the same length. Their order
        // must match the icon arrays, the nav menu indices and the tab.getPosition() == 2 check below.
        pagerAdapter.fragments.add(new TrendingFragment());
        pagerAdapter.titles.add("Home");
        pagerAdapter.fragments.add(new ImageGridFragment());
        pagerAdapter.titles.add("Categories");
        pagerAdapter.fragments.add(new FileListFragment());
        pagerAdapter.titles.add("Download");

        // The adapter is set after its lists are filled, because getCount reads fragments.size().
        viewPager.setAdapter(pagerAdapter);

        // Initialize TabLayout
        tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates one tab per page, titled from getPageTitle, and keeps tab and
        // page selection in sync; the custom-view loop below needs those tabs to exist.
        tabLayout.setupWithViewPager(viewPager);

        // Set custom view for each tab
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i));
        }

        // Change the first tab icon to selected
        View firstTabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView firstTabIcon = firstTabView.findViewById(R.id.tabIcon);
        firstTabIcon.setImageResource(selectedTabIcons[DEFAULT_INDEX]);
        TabLayout.Tab firstTab = tabLayout.getTabAt(DEFAULT_INDEX);
        // The old custom view is cleared before the selected view is attached.
        firstTab.setCustomView(null); // Clear default view
        firstTab.setCustomView(firstTabView); // Set the custom view

        ImageView navMenu = findViewById(R.id.navMenu);
        navMenu.setOnClickListener(new SecondaryActionClickListener(this, 0));

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Not needed
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Switch the ViewPager to the corresponding fragment
                viewPager.setCurrentItem(tab.getPosition());

                // Change icon state to selected
                TabLayout.Tab tabSelected = tabLayout.getTabAt(tab.getPosition());
                tabSelected.setCustomView(null);

                // Selected icon with a bounce animation
                View tabView = LayoutInflater.from(MainActivity.this).inflate(R.layout.tab_item, null);
                ImageView icon = tabView.findViewById(R.id.tabIcon);
                icon.setImageResource(selectedTabIcons[tab.getPosition()]);

                AnimatorSet  animatorSet = new AnimatorSet();
                // Each animator has ten values spread evenly over 1000 ms, about 111 ms apart. The
                // icon dips to 0.9, grows to 1.1 while rotating between -3 and 3 degrees, then
                // returns to scale 1.0 and rotation 0.
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(icon, "scaleX", 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(icon, "scaleY", 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(icon, "rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f)
                );
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.start();

                tabSelected.setCustomView(tabView);

                // Reload the download list when its tab is selected
                if (tab.getPosition() == 2) {
                    // Built to match the tag FragmentPagerAdapter gives its fragments:
                    // "android:switcher:" plus the container id plus ":" plus the item id, which
                    // is the position by default.
                    String fragmentTag = "android:switcher:" + viewPager.getId() + ":" + tab.getPosition();
                    FileListFragment fragment = (FileListFragment) getSupportFragmentManager()
                            .findFragmentByTag(fragmentTag);
                    // FileLoadTask is an inner class, so it needs the found fragment instance; the
                    // reload runs every time tab 2 is selected.
                    fragment.new FileLoadTask().execute();

                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Restore the unselected icon for the tab that is deselected
                TabLayout.Tab tabDeSelected = tabLayout.getTabAt(tab.getPosition());
                // The animated selected view is dropped and replaced with a fresh unselected view
                // from createTabView.
                tabDeSelected.setCustomView(null);

                View tabView = createTabView(tab.getPosition());
                tabDeSelected.setCustomView(tabView); // Always set the default unselected icon
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Initialize slider menu item icons
        homeIcon = findViewById(R.id.homeIcon);
        categoriesIcon = findViewById(R.id.categoriesIcon);
        downloadIcon = findViewById(R.id.downloadIcon);
        closeMenuIcon = findViewById(R.id.closeMenuIcon);
        shareIcon = findViewById(R.id.shareIcon);
        rateIcon = findViewById(R.id.rateIcon);
        websiteIcon = findViewById(R.id.websiteIcon);
        policyIcon = findViewById(R.id.policyIcon);

        // Adding click Listener to every Nav Menu item
        homeIcon.setOnClickListener(new NavMenuClickListener());
        categoriesIcon.setOnClickListener(new NavMenuClickListener());
        downloadIcon.setOnClickListener(new NavMenuClickListener());
        closeMenuIcon.setOnClickListener(new NavMenuClickListener());
        shareIcon.setOnClickListener(new NavMenuClickListener());
        rateIcon.setOnClickListener(new NavMenuClickListener());
        websiteIcon.setOnClickListener(new NavMenuClickListener());
        policyIcon.setOnClickListener(new NavMenuClickListener());

        //  Slider menu dark mode setup
        nightModeSwitch = findViewById(R.id.nightModeSwitch);

        // AppPrefs.preferences is a shared static field; it is created here from the application
        // context under "wall_data" only when still null.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = getApplicationContext().getSharedPreferences("wall_data", MODE_PRIVATE);
        }

        // A missing night_mode key defaults to MODE_NIGHT_NO, so only a stored MODE_NIGHT_YES
        // checks the switch.
        if (AppPrefs.preferences.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO) == AppCompatDelegate.MODE_NIGHT_YES) {
            nightModeSwitch.setChecked(true);
        } else {
            nightModeSwitch.setChecked(false);
        }

        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        nightModeSwitch.setOnCheckedChangeListener(new NightModeSwitchListener
                (MainActivity.this));
    }

    // Adapter for the fragments in ViewPager
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are filled from outside after construction. getItem and getPageTitle index
         * them by position, so they must have the same length, or getPageTitle throws
         * IndexOutOfBoundsException.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            // Returns the same pre-built instance each time; FragmentPagerAdapter calls getItem
            // only when no fragment with its tag is already in the manager.
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    // Reset nav menu icons to their default state
    public final void resetNavIcons() {
        // Called by the three page cases before they set the active icon; the other drawer icons
        // are not touched.
        homeIcon.setImageResource(R.drawable.ic_nav_home_default);
        categoriesIcon.setImageResource(R.drawable.ic_nav_categories_default);
        downloadIcon.setImageResource(R.drawable.ic_nav_download_default);
    }

}
