// Stand-in for CarouselView's image listener: fills the image view of a page.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface d_2 {
    void a(ImageView view, int position);
}
