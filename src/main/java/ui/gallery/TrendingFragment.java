/*
 * Builds a trending screen from two sources. Image names bundled under the "trending" assets
 * folder feed the carousel, and files found by FileScanner across all folders are gathered as full
 * paths. TrendingLoadTask shows the loading layout first, then lists and shuffles both sources in
 * the background into assetNames and imagePaths. When it finishes, onPostExecute posts a runnable
 * built from the task to run two seconds later. onCreateView must bind all four views before
 * starting the task, because onPreExecute touches loadingLayout and scrollView at once.
 */
package ui.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synnapps.carouselview.CarouselView;
import com.ixbevex.Wallpaperforiphone14HD.R;

import utils.FileScanner;
import ui.adapter.TrendingAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class TrendingFragment extends Fragment {
    public CarouselView carouselView;
    public RecyclerView recyclerView;
    /**
     * Full "folder/file" paths from every scanned folder, shuffled; null when the scanner returns
     * no folders.
     */
    public ArrayList imagePaths;
    public TrendingAdapter adapter;
    /**
     * Asset file names under "trending", shuffled on each load; the carousel reads them by
     * position.
     */
    public ArrayList assetNames;
    public ScrollView scrollView;
    public RelativeLayout loadingLayout;
    /**
     * Callback the carousel calls to fill the ImageView for each position.
     */
    public final com.synnapps.carouselview.d_2 imageListener = new com.synnapps.carouselview.d_2() {

        // Loads the carousel image from the bundled "trending" assets
        @Override
        public final void a(ImageView view, int position) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FragmentActivity activity = TrendingFragment.this.getActivity();
            // Position indexes assetNames, so the carousel's page count must stay within its size.
            Uri imageUri = Uri.parse("file:///android_asset/trending/" + TrendingFragment.this.assetNames.get(position));
            // Glide loads the image asynchronously and ties the request to the activity's
            // lifecycle.
            Glide.with(activity).load(imageUri).into(view);
        }
    };

    public final class TrendingLoadTask extends AsyncTask {
        public final TrendingFragment fragment = TrendingFragment.this;

        @Override
        public final Object doInBackground(Object[] args) {
            TrendingFragment fragment = TrendingFragment.this;
            String[] files = null;
            Context context = fragment.getActivity();
            try {
                // AssetManager.list returns bare names relative to the folder, such as "a.jpg",
                // not full paths.
                files = context.getAssets().list("trending");
                if (files.length > 0) {
                    for (String file : files) {
                        Log.e("files", file);
                    }
                }
            } catch (IOException ignored) {

            }

            fragment.assetNames = new ArrayList(Arrays.asList(files));
            // Shuffling changes the carousel order on each load.
            Collections.shuffle(fragment.assetNames);

            FragmentActivity fragmentActivity = fragment.getActivity();
            ArrayList imagePaths = new ArrayList();
            String[] folderPaths = FileScanner.listFolders(fragmentActivity);
            if (folderPaths == null) {
                imagePaths = null;
            } else {
                for (int i = 0; i < folderPaths.length; i++) {
                    String[] files2 = FileScanner.listFiles(fragmentActivity, folderPaths[i]);
                    for (int j = 0; j < files2.length; j++) {
                        // Each name is prefixed in place; for example folder "/x" and file "b.png"
                        // give "/x/b.png".
                        files2[j] = folderPaths[i] + "/" + files2[j];
                    }
                    imagePaths.addAll(Arrays.asList(files2));
                }
            }

            fragment.imagePaths = imagePaths;
            // Shuffles the list already stored in the field, so the fragment sees the shuffled
            // order.
            Collections.shuffle(imagePaths);

            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The loading view stays up and the content stays hidden until the delayed step runs.
            TrendingFragment.this.loadingLayout.setVisibility(View.VISIBLE);
            TrendingFragment.this.scrollView.setVisibility(View.GONE);
        }

        @Override
        public final void onPostExecute(Object param) {
            super.onPostExecute(param);
            // A Handler made here binds to the main looper, because onPostExecute runs on the main
            // thread; the delay is 2000 ms.
            new Handler().postDelayed(new androidx.activity.a_2(this, 13), 2000L);
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        carouselView = view.findViewById(R.id.carouselView);
        recyclerView = view.findViewById(R.id.trendingRecycler);
        scrollView = view.findViewById(R.id.scrollView);
        loadingLayout = view.findViewById(R.id.loadingLayout);

        // Started after every view is found, since the task's callbacks use them.
        new TrendingLoadTask().execute();
        return view;
    }
}
