/*
 * Shows one card per folder path with the folder's name, the matching entry of counts, and its
 * first image (by sorted name from FileScanner.listFiles) loaded by Glide. folders, counts and
 * heights are all read at the same position, so counts and heights must be at least as long as
 * folders. Each bind lists the folder on disk again, and a tap opens PagerPreviewActivity on the
 * names found by that bind.
 */
package ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixbevex.Wallpaperforiphone14HD.PagerPreviewActivity;
import com.ixbevex.Wallpaperforiphone14HD.R;

import utils.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One cell per image folder: its first image at the given height, its name and image count. A tap
 * opens the folder's images in the preview.
 */
public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    private final List<String> folders;
    private final List<Integer> counts;
    private final Activity activity;
    private final int[] heights;

    public ImageGridAdapter(List<String> folders, List<Integer> counts, Activity activity, int[] heights) {
        this.folders = folders;
        this.counts = counts;
        this.activity = activity;
        this.heights = heights;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.folderImage);
            name = view.findViewById(R.id.folderName);
            count = view.findViewById(R.id.folderCount);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String folder = folders.get(position);
        String[] images = FileScanner.listFiles(activity, folder);
        // Heights are pixels per position, written straight into the thumbnail's existing layout
        // params.
        holder.image.getLayoutParams().height = heights[position];
        holder.name.setText(new File(folder).getName());
        holder.count.setText(String.valueOf(counts.get(position)));
        // An empty folder gets no image load.
        if (images.length > 0) {
            Glide.with(activity).load(new File(folder, images[0])).into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, PagerPreviewActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(images)))
                .putExtra("position", 0)
                .putExtra("prefix", "file://" + folder + "/")));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
