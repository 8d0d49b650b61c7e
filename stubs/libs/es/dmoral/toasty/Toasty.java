// Stand-in for Toasty (es.dmoral.toasty): builds a platform Toast whose view is a rounded, tinted
// box with the message and, if asked, a framework icon; the caller shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Each factory builds a platform Toast with makeText on the application context, then replaces its
 * view with a rounded box in the given colour holding an optional white-tinted framework icon and
 * white 16sp text. The caller must call show().
 */
public class Toasty {
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int ERROR_COLOR = 0xFFD32F2F;

    private Toasty() {
    }

    /** An info toast tinted with the colour resource tintColorRes. */
    public static Toast info(Context context, CharSequence message, int tintColorRes, int duration, boolean withIcon) {
        return custom(context, message, ContextCompat.getColor(context, tintColorRes),
                android.R.drawable.ic_dialog_info, duration, withIcon);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, INFO_COLOR, android.R.drawable.ic_dialog_info, duration, withIcon);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, SUCCESS_COLOR, android.R.drawable.checkbox_on_background, duration, withIcon);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ERROR_COLOR, android.R.drawable.ic_delete, duration, withIcon);
    }

    private static Toast custom(Context context, CharSequence message, int tintColor, int iconRes,
                                int duration, boolean withIcon) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast toast = Toast.makeText(app, message, duration);
        float density = app.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padH = Math.round(24 * density);
        int padV = Math.round(12 * density);
        layout.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(24 * density);
        bg.setColor(tintColor);
        layout.setBackground(bg);

        if (withIcon) {
            ImageView icon = new ImageView(app);
            icon.setImageResource(iconRes);
            icon.setColorFilter(Color.WHITE);
            int size = Math.round(24 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = Math.round(8 * density);
            layout.addView(icon, lp);
        }

        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(text);

        toast.setView(layout);
        return toast;
    }
}
