/*
 * Uploads a single event bulk to the server on a background thread. The context is held weakly so
 * that a queued task does not keep an activity alive. The task does nothing when the context has
 * been collected or the activity is finishing or destroyed. It also does nothing when no bulk is
 * passed or the bulk serializes to null. Any exception during the attempt is swallowed.
 */
package events;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import api.ServerSync;
import sdk.util.SdkLog;

public final class EventSyncTask extends AsyncTask<EventBulk, Void, Void> {

    public WeakReference<Context> contextRef = null;

    public EventSyncTask(Context ctx) {
        contextRef = new WeakReference<>(ctx);
    }

    @Override
    public Void doInBackground(EventBulk... eventBulks) {

        WeakReference<Context> ref = contextRef;

        //noinspection EmptyCatchBlock
        try {

            SdkLog.logWarning(" ----------------------  ********************* ----------------------");
            SdkLog.logWarning(" -----------------    START EVENTS SYNCING THREAD ---------------------");
            SdkLog.logWarning(" ----------------------  ******************** ----------------------");

            if (ref != null) {

                Context context = ref.get();
                if (context != null && eventBulks != null && eventBulks.length > 0) {

                    // An activity that is closing is not used for syncing.
                    if (context instanceof Activity) {
                        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                            return null;
                        }
                    }

                    // Only the first bulk passed to execute is sent. Any others are ignored.
                    EventBulk eventBulk = eventBulks[0];
                    if (eventBulk != null) {

                        String bulkString = eventBulk.toString();
                        SdkLog.logWarning("Log Events Sync info : bulk value:" + bulkString);

                        // A null string means the bulk had no device params or no entries.
                        if (bulkString != null) {
                            ServerSync.getInstance(context).syncBulk(bulkString);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }

        // Clears the weak reference after the attempt, whether it succeeded or not, so the task no
        // longer reaches the context.
        if (ref != null) {
            ref.clear();
        }
        return null;
    }
}
