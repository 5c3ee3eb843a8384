package state;

import android.content.Context;

/**
 * State shared by the SDK's promo parts; lock guards it.
 */
public final class SharedStateStore {
    public static SharedStateStore instance;
    public final Object lock = new Object();
    public final Context context;

    public SharedStateStore(Context context) {
        this.context = context;
    }
}
