/*
 * Supplies a ViewPager with one full-screen, centre-cropped ImageView per wallpaper name, which
 * Glide loads from the prefix joined to that name. The pager builds a page with instantiateItem,
 * matches the returned key to its view with isViewFromObject, and removes the page with
 * destroyItem; the key is the view itself.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen page per wallpaper, loaded by Glide from prefix + name.
 */
public final class PagerPreviewAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<String> wallpapers;
    private final String prefix;

    public PagerPreviewAdapter(Activity activity, ArrayList<String> wallpapers, String prefix) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.prefix = prefix;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the ImageView, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(prefix + wallpapers.get(position)).into(image);
        // The page must be added to the container here; otherwise the pager shows nothing for it.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
