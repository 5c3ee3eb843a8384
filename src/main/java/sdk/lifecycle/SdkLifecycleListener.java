/*
 * Declares two callbacks, onSdkStart and onSdkStop, each kept with @KeepForSdk.
 */
package sdk.lifecycle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface SdkLifecycleListener
{
    @KeepForSdk
    void onSdkStart();

    @KeepForSdk
    void onSdkStop();
}
