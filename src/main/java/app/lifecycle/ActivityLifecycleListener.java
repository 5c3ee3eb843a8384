/*
 * Contract for attaching to and detaching from an activity; either method may throw any Throwable.
 */
package app.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityLifecycleListener {
    void subscribe(@NonNull Activity currentActivity) throws Throwable;

    void unsubscribe(@NonNull Activity currentActivity) throws Throwable;
}
