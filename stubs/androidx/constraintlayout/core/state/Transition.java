// Stand-in for ConstraintLayout core's Transition easing curves, each mapping 0..1 onto 0..1.
package androidx.constraintlayout.core.state;

public final class Transition {
    /** Linear. */
    public static float a(float t) {
        return t;
    }

    /** Ease in (quadratic). */
    public static float b(float t) {
        return t * t;
    }

    /** Ease out (quadratic). */
    public static float c(float t) {
        return 1 - (1 - t) * (1 - t);
    }

    /** Ease in and out (cosine). */
    public static float d(float t) {
        return (float) (0.5 - Math.cos(Math.PI * t) / 2);
    }

    /** Decelerate (cubic). */
    public static float e(float t) {
        return 1 - (1 - t) * (1 - t) * (1 - t);
    }

    /** Accelerate (cubic). */
    public static float g(float t) {
        return t * t * t;
    }

    /** Ease out with a slight overshoot before settling at 1. */
    public static float h(float t) {
        float s = t - 1;
        return s * s * (2.70158f * s + 1.70158f) + 1;
    }

    /** The curve named: linear, easeIn, easeOut, easeInOut, decelerate, accelerate or overshoot. */
    public static float f(String name, float t) {
        switch (name) {
            case "linear": return a(t);
            case "easeIn": return b(t);
            case "easeOut": return c(t);
            case "easeInOut": return d(t);
            case "decelerate": return e(t);
            case "accelerate": return g(t);
            case "overshoot": return h(t);
            default: throw new IllegalArgumentException("Unknown curve: " + name);
        }
    }
}
