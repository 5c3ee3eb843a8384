/*
 * Floating action button implementation for API 21 and above that drives shadow depth through
 * platform elevation and translation Z. On API 22 and later, j builds a StateListAnimator that
 * maps the state sets held in d_2 to elevation animators. On API 21, j refreshes the drawable
 * state, and i then sets elevation and translation Z directly. f reports content padding based on
 * compat padding and the size dimension.
 */
package ui.fab.motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

@RequiresApi(21)
public final class LollipopFabImpl extends d_2 {
    /**
     * Holds the animator that j last installed. j rebuilds only while the button still holds this
     * one, or no animator at all on the first call when both are null.
     */
    @Nullable
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton view,
                            ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final boolean m() {
        // True when compat padding is on, or when b is set and the size dimension is negative.
        return r.isCompatPaddingEnabled()
                || (b && q.getSizeDimension() < 0);
    }

    @Override
    public final float e() {
        return q.getElevation();
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ,
                         float pressedTranslationZ) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Only API 21 takes this branch.
        if (sdkVersion == Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 the elevation is applied in i() when the drawable state is refreshed.
            q.refreshDrawableState();
        } else if (q.getStateListAnimator() == this.stateListAnimator) {
            // Build state-based animators for the FAB's elevation.
            final StateListAnimator stateListAnimator = new StateListAnimator();

            // Each state set gets an animator from createElevationAnimator: C is paired with
            // pressedTranslationZ, and D, E and F with hoveredFocusedTranslationZ.
            stateListAnimator.addState(
                    d_2.C,
                    createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(
                    d_2.D,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(
                    d_2.E,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(
                    d_2.F,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            // Resting state: set the elevation, then animate the translation to 0dp.
            AnimatorSet restingAnimatorSet = new AnimatorSet();
            // The resting sequence sets elevation instantly and then brings translation Z to 0
            // over 100 ms.
            ArrayList<Animator> restingAnimations = new ArrayList<>();
            restingAnimations.add(
                    ObjectAnimator.ofFloat(q, "elevation", elevation)
                            .setDuration(0));
            // On API 22–24 an extra 100 ms step animates translation Z to its current value before
            // the drop to 0, which stretches the resting sequence from 100 ms to 200 ms.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && sdkVersion <= Build.VERSION_CODES.N) {
                restingAnimations.add(
                        ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, q.getTranslationZ())
                                .setDuration(100));
            }
            restingAnimations.add(
                    ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, 0f).setDuration(100));
            restingAnimatorSet.playSequentially(
                    restingAnimations.toArray(new Animator[0]));
            // Interpolator x applies to every step of the resting sequence.
            restingAnimatorSet.setInterpolator(d_2.x);
            stateListAnimator.addState(
                    d_2.G,
                    restingAnimatorSet);
            // State set H gets elevation 0 and translation Z 0.
            stateListAnimator.addState(
                    d_2.H,
                    createElevationAnimator(0f, 0f));

            // Stored before installing, so the next j call recognises this animator as its own.
            this.stateListAnimator = stateListAnimator;
            q.setStateListAnimator(this.stateListAnimator);
        }

        if (m()) {
            o();
            throw null;
        }
    }

    @Override
    public final void h() {
        o();
        throw null;
    }

    @Override
    public final void g() { }

    @Override
    public final void i(final int[] stateSet) {
        // On API 21 the elevation is set here; later versions use the StateListAnimator from j()
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // When enabled, elevation becomes d and translation Z becomes f if pressed, e if
            // focused or hovered, and otherwise 0; being pressed is checked first, so it wins.
            // When disabled, both are 0.
            if (q.isEnabled()) {
                q.setElevation(d);

                if (q.isPressed()) {
                    q.setTranslationZ(f);
                } else if (q.isFocused() || q.isHovered()) {
                    q.setTranslationZ(e);
                } else {
                    q.setTranslationZ(0);
                }
            } else {
                q.setElevation(0);
                q.setTranslationZ(0);
            }
        }
    }

    @Override
    public final void l() { }

    @Override
    public final void n() { }

    @Override
    public final void f(@NonNull Rect rect) {
        // With compat padding, the superclass fills the rect.
        if (r.isCompatPaddingEnabled()) {
            super.f(rect);
        } else if (b && q.getSizeDimension() < 0) {
            // Insets every side equally by half the negated size dimension, so a size of -40 gives
            // 20 on each side; otherwise every side is 0.
            int padding = (0 - q.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(
                ObjectAnimator.ofFloat(q, "elevation", elevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(x);
        return set;
    }
}
