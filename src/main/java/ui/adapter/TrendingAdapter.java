/*
 * Binds a list of image path strings to plain ImageViews built in code, each as wide as the
 * parent, 200 dp tall and center-cropped, with Glide loading the string for the cell's position.
 * The public paths list is read directly by both binding and getItemCount, so a change to it needs
 * a matching notify call.
 */
package ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid cells, each an image file loaded by Glide.
 */
public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.Holder> {
    public final List<String> paths;

    public TrendingAdapter(List<String> paths) {
        this.paths = paths;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 200 dp converted to pixels: density 3 gives 600.
        int height = Math.round(parent.getResources().getDisplayMetrics().density * 200);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(holder.image).load(paths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
