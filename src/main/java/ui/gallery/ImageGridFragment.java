/*
 * Shows one card per folder reported by FileScanner in a two-column staggered grid.
 * ImageGridLoadTask collects folder names and per-folder file counts in the background into the
 * folders and imageCounts fields. On the main thread it then gives each card a random height and
 * hands the lists and heights to ImageGridAdapter. The load starts from onCreateView after
 * recyclerView is bound.
 */
package ui.gallery;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixbevex.Wallpaperforiphone14HD.R;

import utils.FileScanner;
import ui.adapter.GridSpacingDecoration;
import ui.adapter.ImageGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class ImageGridFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Folder names in the order FileScanner returns them; index i lines up with imageCounts and
     * randomHeights.
     */
    public ArrayList folders;
    /**
     * File count per folder, or null when the scanner returns no folder array.
     */
    public ArrayList imageCounts;
    public int[] randomHeights = null;
    /**
     * Shared generator for card heights; each load draws new heights, so the grid layout varies
     * between loads.
     */
    public final Random random = new Random();

    public final class ImageGridLoadTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] args) {
            ImageGridFragment fragment = ImageGridFragment.this;

            String[] folderArray = FileScanner.listFolders(fragment.getActivity());
            // Copied into a new ArrayList so the fragment holds a resizable list.
            fragment.folders = new ArrayList(Arrays.asList(folderArray));


            FragmentActivity activity = fragment.getActivity();
            ArrayList counts = new ArrayList();
            // Folders are listed a second time for the counts, using the activity read once into a
            // local.
            String[] folderPaths = FileScanner.listFolders(activity);
            if (folderPaths == null) {
                counts = null;
            } else {
                for (int i = 0; i < folderPaths.length; i++) {
                    // Only the length of each listing is kept; for example a folder holding 12
                    // files adds 12.
                    counts.add(FileScanner.listFiles(activity, folderPaths[i]).length);
                }
            }

            fragment.imageCounts = counts;

            return null;
        }

        @Override
        public final void onPostExecute(Object param) {
            ImageGridFragment fragment = ImageGridFragment.this;
            // One height per folder, so the array length matches the card count.
            fragment.randomHeights = new int[fragment.folders.size()];
            int size = fragment.folders.size();
            if (fragment.randomHeights == null) {
                fragment.randomHeights = new int[size];
            }
            // Random item heights from 320 to 639
            for (int i = 0; i < fragment.randomHeights.length; i++) {
                fragment.randomHeights[i] = fragment.random.nextInt(320) + 320;
            }

            // 2 is the span count.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the three index-aligned collections together with the activity.
            ImageGridAdapter adapter = new ImageGridAdapter(fragment.folders, fragment.imageCounts, fragment.getActivity(), fragment.randomHeights);
            fragment.recyclerView.setAdapter(adapter);

            GridSpacingDecoration itemDecoration = new GridSpacingDecoration();
            fragment.recyclerView.addItemDecoration(itemDecoration);

            // The registered listener's callback is empty, so layout passes trigger nothing here.
            fragment.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
            super.onPostExecute(param);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        recyclerView = view.findViewById(R.id.gridRecycler);
        // Started only after recyclerView is found, since onPostExecute uses it.
        new ImageGridLoadTask().execute();
        return view;
    }
}
