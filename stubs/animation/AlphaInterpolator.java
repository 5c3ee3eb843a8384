// Stand-in for material's AnimationUtils.lerp over a part of the animation: start before
// startFraction, end after endFraction, linear in between.
package animation;

public final class AlphaInterpolator {
    public static float lerp(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return start + (fraction - startFraction) / (endFraction - startFraction) * (end - start);
    }
}
