package password;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import java.util.Random;

/**
 * The parental lock: while it is on, promoted content opens only after a grown-up answers a sum.
 */
public final class PasswordPrompt {

    public interface PasswordResultListener {
        void onDismissed();

        void onResult(boolean result);
    }

    /** The flag DataUtils.applyParentalLockDefault writes. */
    public static boolean isPasswordEnabled(Context context) {
        return context.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE)
                .getBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", false);
    }

    /**
     * Asks for the sum of two numbers; OK reports whether the answer is right, and closing the
     * dialog any other way reports onDismissed. The dialog's size is the given share of the screen.
     */
    public static AlertDialog show(Context context, boolean cancelable, float widthRatio, float heightRatio,
                                   PasswordResultListener listener) {
        Random random = new Random();
        int a = 10 + random.nextInt(40);
        int b = 10 + random.nextInt(40);
        EditText answer = new EditText(context);
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        boolean[] answered = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Parents only")
                .setMessage("What is " + a + " + " + b + "?")
                .setView(answer)
                .setCancelable(cancelable)
                .setPositiveButton("OK", (d, which) -> {
                    answered[0] = true;
                    listener.onResult(answer.getText().toString().trim().equals(String.valueOf(a + b)));
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (!answered[0]) {
                listener.onDismissed();
            }
        });
        dialog.show();
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        dialog.getWindow().setLayout((int) (metrics.widthPixels * widthRatio), (int) (metrics.heightPixels * heightRatio));
        return dialog;
    }
}
