/*
 * Extends TrendingAdapter's binding so that tapping an image opens PagerPreviewActivity at that
 * file. It passes the whole path list and an empty prefix, and the fragment expects a result for
 * request code 10.
 */
package ui.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixbevex.Wallpaperforiphone14HD.PagerPreviewActivity;

import java.util.ArrayList;

/**
 * The saved files; a tap opens them in the preview (prefix "") for request code 10.
 */
public final class FileListAdapter extends TrendingAdapter {
    private final Fragment fragment;

    public FileListAdapter(ArrayList<String> paths, Fragment fragment) {
        super(paths);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read when the tap happens, not from the bind-time position, which can be
        // stale after items move.
        holder.image.setOnClickListener(v -> {
            // The paths are copied into a new list at tap time, so the preview gets them as they
            // are then.
            Intent intent = new Intent(fragment.getActivity(), PagerPreviewActivity.class)
                    .putStringArrayListExtra("wallpapers", new ArrayList<>(paths))
                    .putExtra("position", holder.getAdapterPosition())
                    .putExtra("prefix", "");
            fragment.startActivityForResult(intent, 10);
        });
    }
}
