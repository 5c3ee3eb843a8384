// Stand-in for material's FloatingActionButtonImpl under its shrunk name: the FAB (q), its shadow
// delegate (r), elevations (d, e, f), rotation (j), image scale (k), the state sets (C to H) and
// the elevation interpolator (x).
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class d_2 {
    public static final TimeInterpolator x = new AccelerateInterpolator();
    public static final int[] C = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_enabled};
    public static final int[] H = {};

    public final SizedFab q;
    public final ShadowViewDelegate r;
    /** Whether the FAB is padded out to the minimum touch target. */
    public boolean b;
    public float d;
    public float e;
    public float f;
    public float j;
    public float k = 1f;

    public d_2(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.q = (SizedFab) view;
        this.r = shadowViewDelegate;
    }

    public boolean m() {
        return false;
    }

    public float e() {
        return d;
    }

    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    }

    public void h() {
    }

    public void g() {
    }

    public void i(int[] stateSet) {
    }

    public void l() {
    }

    public void n() {
    }

    /** Applies the padding rect to the shadow delegate. */
    public void o() {
        Rect rect = new Rect();
        f(rect);
        r.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** With compat padding the shadow needs the resting elevation plus the pressed lift. */
    public void f(Rect rect) {
        int padding = (int) Math.ceil(e() + f);
        rect.set(padding, padding, padding, padding);
    }

    /** Scales the image around the FAB's centre. */
    public void a(float scale, Matrix matrix) {
        matrix.reset();
        matrix.postScale(scale, scale, q.getMeasuredWidth() / 2f, q.getMeasuredHeight() / 2f);
    }
}
