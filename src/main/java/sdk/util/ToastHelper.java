/*
 * Builds a custom Toast whose view is a centred, bold, white text label on a rounded,
 * white-outlined, nearly opaque coloured background. All setup happens in the constructor. The
 * toast and its text view are exposed as fields, and no method here sets text or shows the toast.
 */
package sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastHelper {
    public static ToastHelper instance;
    public final Context context;
    public Toast toast;
    public TextView messageView;
    
    public ToastHelper(final Context context) {
		this.context = context;

        // The toast and every view are built from the context passed in.
        toast = new Toast(context);

        //// layout
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);

        //// message view
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        // Text that is too long is cut with an ellipsis at the end, while the minimum of two lines
        // keeps short messages at a steady height.
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        messageView.setMinLines(2);
        // The padding of 12 and the corner radius of 15 below both go through
        // DimensionUtils.toPixels.
        final int padding = DimensionUtils.toPixels(context, 12);
        messageView.setPadding(padding,padding,padding,padding);
        GradientDrawable toastShape = new GradientDrawable();
        // In this ARGB form the leading "ee" byte is alpha, 238 of 255, so the fill is almost
        // opaque.
        toastShape.setColor(Color.parseColor("#ee39b0c6"));
        // A 1 sp stroke is converted to pixels and truncated to an int.
        toastShape.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics()) , Color.parseColor("#ffffff"));
        toastShape.setCornerRadius(DimensionUtils.toPixels(context, 15));
        messageView.setBackground(toastShape);

        // MATCH_PARENT width lets the label span the whole layout.
        layout.addView(messageView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        toast.setView(layout);
    }
}
