/*
 * One-shot global-layout listener: on the first layout pass it unregisters itself, then tells the
 * optional callback that the layout is ready.
 */
package sdk.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final View view;
	public final DimensionUtils.DimensionCallback callback;

	public LayoutReadyListener(View view, DimensionUtils.DimensionCallback callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final void onGlobalLayout(){
		// Removing the listener before notifying means later layout passes, including any the
		// callback triggers, never call it again.
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		if (callback != null){
			callback.onLayoutReady();
		}
	}
}
