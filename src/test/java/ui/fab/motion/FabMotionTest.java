/*
 * Robolectric tests of LollipopFabImpl and three motion helpers on a real SizedFab. fab() builds a
 * fresh view with its state list animator cleared and a shadow delegate that gives fixed answers
 * except isCompatPaddingEnabled, which reads the compatPadding field at each call, so a test can
 * switch it between calls to f. The second test feeds the listeners and ThresholdFloatEvaluator
 * fixed inputs and checks exact results.
 */
package ui.fab.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.SizedFab;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabMotionTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity and
     * compatPadding starts false.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private boolean compatPadding;

    private LollipopFabImpl fab() {
        SizedFab view = new SizedFab(activity);
        view.setStateListAnimator(null);
        return new LollipopFabImpl(view, new ShadowViewDelegate() {
            @Override public float getRadius() { return 0; }
            @Override public void setShadowPadding(int l, int t, int r, int b) { }
            @Override public void setBackgroundDrawable(Drawable background) { }
            @Override public boolean isCompatPaddingEnabled() { return compatPadding; }
        });
    }

    @Test
    public void lollipopImplBuildsTheStateListAnimatorAndPaddingRect() {
        LollipopFabImpl impl = fab();
        impl.q.setElevation(6f);
        assertEquals(6f, impl.e(), 0f);
        impl.j(6f, 8f, 12f);
        assertNotNull(impl.stateListAnimator);
        assertSame(impl.stateListAnimator, impl.q.getStateListAnimator());

        Rect rect = new Rect(1, 1, 1, 1);
        // The all-ones Rect comes back all zeros, so with compat padding off f overwrites every
        // side.
        impl.f(rect);
        assertEquals(new Rect(0, 0, 0, 0), rect);
        compatPadding = true;
        impl.f = 2.5f;
        impl.f(rect);
        // The view's elevation 6 plus the pressed lift 2.5, rounded up.
        assertEquals(new Rect(9, 9, 9, 9), rect);
    }

    @Test
    public void motionListenersAndEvaluator() {
        LollipopFabImpl impl = fab();
        Matrix matrix = new Matrix();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Pinning the fraction at 0.5 lets the listener read halfway progress without running the
        // animator.
        animator.setCurrentFraction(0.5f);
        new FabShrinkUpdateListener(impl, 1f, 0f, 1f, 0f, 1f, 0f, 1f, matrix).onAnimationUpdate(animator);
        assertEquals(0f, impl.q.getAlpha(), 0f);
        assertEquals(0.5f, impl.q.getScaleX(), 0.001f);
        assertEquals(0.5f, impl.k, 0.001f);
        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(0.5f, values[Matrix.MSCALE_X], 0.001f);

        impl.q.setRotation(30f);
        new RotationPreDrawListener(impl).onPreDraw();
        assertEquals(30f, impl.j, 0f);

        ThresholdFloatEvaluator evaluator = new ThresholdFloatEvaluator();
        // Halfway from 0 to 0.1 gives the start 0, not the linear 0.05, while 0 to 1 gives the
        // linear 0.5.
        assertEquals(0f, (Float) evaluator.evaluate(0.5f, 0f, 0.1f), 0f);
        assertEquals(0.5f, (Float) evaluator.evaluate(0.5f, 0f, 1f), 0f);
    }
}
