/*
 * Shows the files found in FileSaver.savePath as a three-column grid, or an empty-state view when
 * there are none. onCreateView binds the views and starts FileLoadTask. The task lists and sorts
 * files on a background thread into the shared files and filePaths fields. Its onPostExecute then
 * builds a fresh FileListAdapter over filePaths. onActivityResult reruns the task when request and
 * result codes are both 10, so a change made on another screen reloads the grid.
 */
package ui.gallery;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.Wallpaperforiphone14HD.R;

import sorting.FileComparator;
import utils.FileSaver;
import ui.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileListFragment extends Fragment {
    /**
     * Absolute paths handed to the adapter; a new list replaces it on every load.
     */
    public ArrayList<String> filePaths;
    public LinearLayout emptyView;
    public FileListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Raw listing of the save folder, sorted in place by FileComparator.comparator.
     */
    public File[] files;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a completed load, because adapter is only assigned in onPostExecute.
        this.adapter.getClass();
        Log.d("MyAdapter", "onActivityResult");
        // Code 10 serves as both request and result code; any other combination is ignored.
        if (requestCode == 10 && resultCode == 10) {
            // Refreshes with the old list first; the reload that follows replaces the adapter.
            this.adapter.notifyDataSetChanged();
            new FileLoadTask().execute();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_list, container, false);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.recyclerView = view.findViewById(R.id.fileRecycler);

        new FileLoadTask().execute();
        return view;
    }

    public final class FileLoadTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] args) {
            ArrayList<String> filePaths = new ArrayList<>();
            FileListFragment fragment = FileListFragment.this;
            fragment.filePaths = filePaths;
            ArrayList<String> filePaths2 = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, and the next check
            // treats that like an empty folder.
            fragment.files = new File(FileSaver.savePath).listFiles();
            if (fragment.files != null && fragment.files.length != 0) {
                try {
                    // The sort works on the shared array, so files keeps the sorted order after
                    // the task ends.
                    Arrays.sort(fragment.files, FileComparator.comparator);
                    // Temporary files are not listed
                    for (int i = 0; i < fragment.files.length; i++) {
                        File file = fragment.files[i];
                        // Any path containing "temp" anywhere, including in a folder name, is
                        // skipped; for example ".../temp_1.jpg" is dropped.
                        if (!file.getAbsolutePath().contains("temp")) {
                            filePaths2.add(file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    // An exception during sorting or filtering keeps the paths collected so far.
                    e.printStackTrace();
                }
            }
            // Written on the background thread; onPostExecute reads it afterwards on the main
            // thread.
            fragment.filePaths = filePaths2;
            return null;
        }

        @Override
        public final void onPostExecute(Object param) {
            super.onPostExecute(param);
            // A null or empty list shows the empty view, but the adapter below is still created,
            // so the grid shows no items.
            if (FileListFragment.this.filePaths == null || FileListFragment.this.filePaths.size() == 0) {
                FileListFragment.this.emptyView.setVisibility(View.VISIBLE);
            } else {
                FileListFragment.this.emptyView.setVisibility(View.GONE);
            }
            FileListFragment.this.adapter = new FileListAdapter(FileListFragment.this.filePaths, FileListFragment.this);
            // The layout manager, animator and adapter are rebuilt on each load rather than
            // updated.
            FileListFragment.this.recyclerView.setLayoutManager(new GridLayoutManager(FileListFragment.this.getActivity(), 3));
            FileListFragment.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            FileListFragment.this.recyclerView.setAdapter(FileListFragment.this.adapter);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
