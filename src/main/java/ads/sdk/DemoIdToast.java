package ads.sdk;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast warning that the demo publisher id is in use. */
public final class DemoIdToast implements Runnable {

  public final Context appContext;

  public DemoIdToast(final Context appContext) {
    this.appContext = appContext;
  }

  @Override
  public void run() {
    // Toast needs a thread with a Looper, so run this on the main thread. The text appends the app
    // package name.
    Toast.makeText(
            appContext,
            "Notice ! You are using Demo PUBLISHER ID ! " + appContext.getPackageName(),
            Toast.LENGTH_LONG)
        .show();
  }
}
