/*
 * Shows a swipeable full-screen preview of wallpaper names passed in the intent, each resolved as
 * urlPrefix plus name. A single click listener dispatches the back, save, set-wallpaper, share and
 * delete-options buttons, and gates saving, setting and sharing behind a media permission check on
 * API 33 and up, or FileScanner's storage permissions below that. An empty prefix marks local
 * entries: save is hidden, the delete dialog is offered, and the wallpaper is set straight from
 * the path. With any other prefix, Glide first decodes the image from its URI. An interstitial ad
 * is tried on open and on back.
 */
package com.ixbevex.Wallpaperforiphone14HD;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import anim.AnimationHelper;

import app.listeners.DeletePageClickListener;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener;

import adapters.PagerPreviewAdapter;

import utils.DepthPageTransformer;
import utils.FileSaver;
import utils.FileScanner;
import utils.SaveBitmapTask;
import utils.SetWallpaperTask;
import utils.ShareDialogListener;
import utils.ShareOptionListener;

import java.util.ArrayList;


public class PagerPreviewActivity extends AppCompatActivity {
    /**
     * One shared listener handles all five buttons and switches on the clicked view's id.
     */
    public final PreviewClickListener clickListener = new PreviewClickListener();
    public ImageView backButton, setWallpaperButton, saveButton, optionsButton, shareButton;
    public ViewPager pager;
    /**
     * position is only the starting page from the intent; the actions read the live page from
     * pager.getCurrentItem().
     */
    public int position;
    public String urlPrefix;
    public ArrayList<String> wallpapers;

    /**
     * Returns true only on API 33 and up with READ_MEDIA_IMAGES granted, and false below API 33.
     * Every caller here checks the SDK level first and calls it only on API 33 and up.
     */
    public final boolean hasMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    // Download the current wallpaper
    public final void saveImage() {

        // Load the Bitmap from the URI using Glide; it is saved under the name of the page shown now
        String name = wallpapers.get(pager.getCurrentItem());
        // Glide loads asynchronously. name is captured at click time, so the saved file matches
        // the page shown then, even if the user swipes before the bitmap arrives.
        com.bumptech.glide.Glide.with(this).asBitmap()
                .load(Uri.parse(urlPrefix + name))
                .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                new SaveBitmapTask(PagerPreviewActivity.this, resource, name).execute();
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        // Result code 10 is set right after the load is queued, not after the save task finishes.
        setResult(10, new Intent());
    }

    public final void showOptionsDialog() {
        // Share withing the application ...
        String item = wallpapers.get(pager.getCurrentItem());

        View view = LayoutInflater.from(PagerPreviewActivity.this).inflate(R.layout.options_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(PagerPreviewActivity.this);
        builder.setView(view);
        CardView cardView = view.findViewById(R.id.card);
        LinearLayout sendViaAppBtn = view.findViewById(R.id.send_via_app);
        LinearLayout copyLinkBtn = view.findViewById(R.id.copy_link);
        // The dialog is created before the listeners, so each listener can be given it.
        AlertDialog dialog = builder.create();
        sendViaAppBtn.setOnClickListener(new ShareOptionListener(
                dialog, PagerPreviewActivity.this, urlPrefix, item
        ));
        copyLinkBtn.setOnClickListener(new ShareDialogListener(
                dialog, PagerPreviewActivity.this, urlPrefix, item
        ));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        AnimatorSet anim = AnimationHelper.createDialogAnimator(cardView);
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }

    public final void setAsWallpaper() {

        // With an empty prefix, urlPrefix plus name is just the name, which is passed straight to
        // FileSaver.setWallpaper. Otherwise Glide decodes the URI to a bitmap and SetWallpaperTask
        // is run with it.
        if (urlPrefix.equals("")) {
            FileSaver.setWallpaper(this, urlPrefix + wallpapers.get(pager.getCurrentItem()));
        } else {
            com.bumptech.glide.Glide.with(this).asBitmap()
                    .load(Uri.parse(urlPrefix + wallpapers.get(pager.getCurrentItem())))
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    new SetWallpaperTask(PagerPreviewActivity.this, resource).execute();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    // Interstitial Ad show method
    public final void showInterstitialAd() {

        // Each call replaces the listener on the shared interstitial instance. A close or a failed
        // open triggers a reload, so a later call can find an ad ready.
        Yodo1MasInterstitialAd.getInstance().setAdListener(new Yodo1MasInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
            }

            @Override
            public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, @NonNull Yodo1MasError e) {

            }

            @Override
            public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {

            }


            @Override
            public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {
                ad.loadAd(PagerPreviewActivity.this);
            }

            @Override
            public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, @NonNull Yodo1MasError e) {
                ad.loadAd(PagerPreviewActivity.this);
            }
        });


        // The ad is shown only if one is already loaded; this method starts no load itself.
        if (Yodo1MasInterstitialAd.getInstance().isLoaded()) {
            Yodo1MasInterstitialAd.getInstance().showAd(this);
        }

    }

    // Back action
    @Override
    public final void onBackPressed() {
        // Default back handling runs first, and the interstitial is attempted after it.
        super.onBackPressed();
        showInterstitialAd();
    }

    // Back arrow
    @Override
    public final boolean onSupportNavigateUp() {

        // The up arrow follows the same path as back, so it also tries the interstitial.
        onBackPressed();
        return true;
    }



    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);

        // Runs before any view setup, which also installs the reload listener at the moment the
        // activity opens.
        showInterstitialAd();

        // Set fullscreen
        if (FileScanner.getDisplayHeight(this) > FileScanner.getScreenHeight()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Get references to views and extras
        backButton = findViewById(R.id.back_button);
        pager = findViewById(R.id.image_viewer);
        setWallpaperButton = findViewById(R.id.set_wallpaper);
        saveButton = findViewById(R.id.save_wallpaper);
        optionsButton = findViewById(R.id.options);
        shareButton = findViewById(R.id.set_share);

        // Reads three extras: the name list "wallpapers", the start index "position" (default 0)
        // and the "prefix".
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        position = getIntent().getIntExtra("position", 0);
        urlPrefix = getIntent().getStringExtra("prefix");

        PagerPreviewAdapter pageAdapter = new PagerPreviewAdapter(this, wallpapers, urlPrefix);
        pager.setAdapter(pageAdapter);
        // The start page is set after the adapter, because the pager has no pages before that.
        pager.setCurrentItem(position);

        // Set depth transform on ViewPager for smooth transition
        pager.setPageTransformer(true, new DepthPageTransformer());

        // Set event handlers
        saveButton.setOnClickListener(clickListener);
        setWallpaperButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        optionsButton.setOnClickListener(clickListener);

        // Check prefix to determine visibility of buttons
        if (urlPrefix.equals("")) {
            // If the URL prefix is empty, hide the save button
            saveButton.setVisibility(View.GONE);

            // Show the options button
            optionsButton.setVisibility(View.VISIBLE);
        } else {
            // With a non-empty prefix only the save button is shown, so the delete dialog is
            // reachable only for local entries.
            saveButton.setVisibility(View.VISIBLE);
            optionsButton.setVisibility(View.GONE);
        }

    }

    public final class PreviewClickListener implements View.OnClickListener {
        /**
         * Holds the enclosing activity; DeletePageClickListener receives this listener object.
         */
        public final PagerPreviewActivity activity = PagerPreviewActivity.this;

        @Override
        public final void onClick(View v) {
            int id = v.getId();
            // FileScanner's storage permission list, used by the branches for SDK levels below API
            // 33.
            String[] FilePermission = FileScanner.storagePermissions;

            switch (id) {
                // back button
                case R.id.back_button:
                    onBackPressed();
                    break;
                // options button
                case R.id.options:

                    // With entries left, a delete confirm dialog opens; with an empty list, the
                    // activity just finishes.
                    if (wallpapers.size() > 0) {

                        final Dialog dialog = new Dialog(PagerPreviewActivity.this);
                        dialog.setContentView(R.layout.delete_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Custom dialog design
                        LinearLayout cardView = dialog.findViewById(R.id.card);
                        TextView btnNo = dialog.findViewById(R.id.btnNo);
                        TextView btnYes = dialog.findViewById(R.id.btnYes);
                        btnNo.setOnClickListener(v1 -> dialog.dismiss());
                        // The Yes handler receives this click listener and the dialog.
                        btnYes.setOnClickListener(new DeletePageClickListener(this, dialog));

                        dialog.show();

                        AnimatorSet anim = AnimationHelper.createDialogAnimator(cardView);
                        anim.setDuration(400);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.start();
                    } else {
                        finish();

                    }
                    break;
                // download button
                case R.id.save_wallpaper:
                    // On API 33 and up, a missing permission only triggers a request with code 1;
                    // the save itself runs on a later click once permission is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        if (hasMediaPermission()) {
                            saveImage();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        }
                    } else {
                        // Below API 33, missing storage permissions are logged and requested with
                        // code 1 instead of saving.
                        if (FileScanner.lacksPermissions(PagerPreviewActivity.this, FilePermission)) {
                            Log.e("Download Permissions", "No Permissions");
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, FilePermission, 1);
                        } else {
                            saveImage();
                        }
                    }
                    break;
                // set as button
                case R.id.set_wallpaper:
                    // Setting the wallpaper follows the same permission pattern as saving, with
                    // the same request code 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        if (hasMediaPermission()) {
                            setAsWallpaper();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        }
                    } else {
                        if (FileScanner.lacksPermissions(PagerPreviewActivity.this, FilePermission)) {
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, FilePermission, 1);
                        } else {
                            setAsWallpaper();
                        }
                    }
                    break;
                // share button
                case R.id.set_share:
                    // Sharing uses the same permission pattern and opens the options dialog only
                    // when permission is already held.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        if (hasMediaPermission()) {

                            showOptionsDialog();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        }
                    } else {
                        if (FileScanner.lacksPermissions(PagerPreviewActivity.this, FilePermission)) {
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, FilePermission, 1);
                        } else {
                            showOptionsDialog();
                        }
                    }
                    break;
            }
        }
    }
}
