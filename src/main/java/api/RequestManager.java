package api;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the SDK's requests to its server: an HTTP POST of the form values, with the publisher id
 * and app key from ApiSettings, to ApiSettings.serverUrl.
 */
public final class RequestManager {
    public static RequestManager instance;
    public final Context context;
    public boolean validated;

    public RequestManager(Context context) {
        this.context = context;
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Posts the form and returns the answer's body; null when the server can't be reached. */
    public static String post(ContentValues values) {
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            form.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiSettings.serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8));
            }
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK
                        ? StreamUtils.readString(connection.getInputStream()) : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Sends the request off the main thread and hands the answer to the handler. */
    public void sendRequest(Context context, ContentValues values, RequestResponseHandler handler) {
        values.put("publisher_id", ApiSettings.publisherId);
        values.put("app_key", ApiSettings.appKey);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return post(values);
            }

            @Override
            protected void onPostExecute(String answer) {
                handler.onResponse(answer);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
