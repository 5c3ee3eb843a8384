/*
 * Wraps an IBinder so it can be passed where an IInterface is expected; asBinder returns that same
 * binder.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
