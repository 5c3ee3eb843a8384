// Stand-in for an image cropper view (no cropper library is served): crops the shown bitmap to the
// centred window that has the view's aspect ratio.
package cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getCroppedImage() {
        Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
        int w = source.getWidth(), h = source.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            // Keep the full width or the full height, whichever fits the view's shape.
            if ((long) w * getHeight() > (long) h * getWidth()) {
                w = (int) ((long) h * getWidth() / getHeight());
            } else {
                h = (int) ((long) w * getHeight() / getWidth());
            }
        }
        return Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
    }
}
