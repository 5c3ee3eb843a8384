/*
 * Float evaluator that interpolates linearly but snaps any result below 0.1 to 0. For example,
 * going from 0 to 1 at fraction 0.05 gives 0.
 */
package ui.fab.motion;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator evaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Start and end values must be Float, otherwise the casts throw; negative results are also
        // snapped to 0.
        float value = evaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        return value < 0.1f ? 0f : value;
    }
}
