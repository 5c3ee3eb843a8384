// Stand-in for a shrunk interpolation helper: d gives the value a fraction of the way from start
// to end.
package android.support.v4.media;

public final class f_2 {
    public static float d(float start, float end, float fraction, float unused) {
        return start + fraction * (end - start);
    }
}
