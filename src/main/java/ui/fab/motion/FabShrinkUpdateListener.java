/*
 * Per-frame update for an animator that drives a floating action button's alpha, scale and image
 * matrix from one animated value. Every frame recomputes each property from the start and end
 * values fixed at construction and writes them to the button held in fabImpl.q.
 */
package ui.fab.motion;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.support.v4.media.f_2;

import com.google.android.material.floatingactionbutton.d_2;

import animation.AlphaInterpolator;

public final class FabShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final d_2 fabImpl;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float endTranslation;
    public final float startTranslation;
    public final Matrix matrix;

    public FabShrinkUpdateListener(d_2 fabImpl,
                                    float startAlpha,
                                    float endAlpha,
                                    float startScaleX,
                                    float endScale,
                                    float startScaleY,
                                    float endTranslation,
                                    float startTranslation,
                                    Matrix matrix) {
        this.fabImpl = fabImpl;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.endTranslation = endTranslation;
        this.startTranslation = startTranslation;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator's current value is used directly as the interpolation fraction, so it must
        // be a Float.
        float fraction = (float) animation.getAnimatedValue();
        fabImpl.q.setAlpha(
                AlphaInterpolator.lerp(startAlpha, endAlpha, 0f, 0.2f, fraction));
        // Linear interpolation: start + (end − start) × fraction, so 0.5 → 1 at fraction 0.5 gives
        // 0.75. Both axes share endScale but keep their own start.
        fabImpl.q.setScaleX(startScaleX + ((endScale - startScaleX) * fraction));
        fabImpl.q.setScaleY(startScaleY + ((endScale - startScaleY) * fraction));
        // The same f_2.d value is computed twice: once stored in fabImpl.k and once passed to
        // fabImpl.a together with the matrix.
        fabImpl.k = f_2.d(startTranslation, endTranslation, fraction, endTranslation);
        float translation =
                f_2.d(startTranslation, endTranslation, fraction, endTranslation);
        fabImpl.a(translation, matrix);
        // The matrix is applied to the image only after fabImpl.a has received it for this frame.
        fabImpl.q.setImageMatrix(matrix);
    }
}
