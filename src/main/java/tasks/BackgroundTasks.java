package tasks;

import android.content.Context;
import android.os.AsyncTask;


import core.ConfigHolder;
import eventbus.EventBus;
import events.EventManager;
import promo.launch.EventMessage;
import sdk.util.SdkConfig;

/**
 * Work that runs once the SDK is validated.
 */
public final class BackgroundTasks {
    /** 0 before init, 1 while it runs, 2 once done. */
    public static int status;

    /**
     * Initialises event logging with the server's config (log level, developer and session ids),
     * then posts the init success message.
     */
    public static final class InitTask extends AsyncTask<Void, Void, Void> {
        public interface Listener {
        }

        public final Context context;
        public final Listener listener;

        public InitTask(Context context, Listener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            status = 1;
            SdkConfig config = ConfigHolder.instance.getConfig();
            EventManager manager = EventManager.getInstance(context);
            manager.init(context, config == null ? null : config.config);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            status = 2;
            EventBus.getDefault().post(new EventMessage(2));
        }
    }
}
