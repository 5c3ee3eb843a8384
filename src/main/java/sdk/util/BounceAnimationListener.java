/*
 * Once the watched animation ends, plays a short scale bounce on the view and hands the caller's
 * callback to that bounce; the other animator events do nothing.
 */
package sdk.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import views.ViewAnimationCallback;

public final class BounceAnimationListener implements Animator.AnimatorListener {
	public final View view;
	public final Animator.AnimatorListener userListener;
	
	public BounceAnimationListener(View view, ViewAnimationCallback listener) {
		this.view = view;
		this.userListener = listener;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Both axes grow together from 0.85 to 1.0 over 150 ms with accelerating timing, so the
		// view snaps back to full size.
		AnimatorSet set = new AnimatorSet();
		float scale = .85F;
		set.playTogether(ObjectAnimator.ofFloat(view, "scaleY", scale, 1.F), ObjectAnimator.ofFloat(view, "scaleX", scale, 1.F));
		set.setDuration(150L);
		set.setInterpolator(new AccelerateInterpolator());

		// The callback is attached to the bounce set, so its events report the bounce rather than
		// the animation this listener watches.
		if (null != userListener) {
			set.addListener(userListener);
		}
		set.start();
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}
}
