package sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

/**
 * Dimension conversions and the small callback types that go with them.
 */
public final class DimensionUtils {

	/**
	 * Converts dp to whole pixels with the context's display metrics.
	 */
	public static int toPixels(final Context context, final int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Called once the watched view has been laid out.
	 */
	public interface DimensionCallback {
		void onLayoutReady();
	}

	/**
	 * A handler bound to a given looper.
	 */
	public static class LooperHandler extends Handler {
		public LooperHandler(Looper looper) {
			super(looper);
		}
	}
}
