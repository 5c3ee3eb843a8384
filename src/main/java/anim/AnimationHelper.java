package anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationHelper {

    /**
     * Pops a dialog's card in: it grows from 70 % while fading in. The caller sets the duration
     * and interpolator and starts it.
     */
    public static AnimatorSet createDialogAnimator(View card) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(card, "scaleX", 0.7f, 1f),
                ObjectAnimator.ofFloat(card, "scaleY", 0.7f, 1f),
                ObjectAnimator.ofFloat(card, "alpha", 0f, 1f));
        return set;
    }
}
