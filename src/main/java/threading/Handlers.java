package threading;

import android.os.Looper;

import sdk.util.DimensionUtils;

public final class Handlers {

    /** A handler bound to a given looper. */
    public static class LooperHandler extends DimensionUtils.LooperHandler {
        public LooperHandler(Looper looper) {
            super(looper);
        }
    }
}
