package views;

import android.animation.Animator;

/**
 * Hears the events of a view animation.
 */
public interface ViewAnimationCallback extends Animator.AnimatorListener {
}
