/*
 * Builds a two-row choice sheet entirely in code. The constructor creates one centred TextView per
 * choice through item, stacks the two vertically, pins the window to the bottom at full width and
 * shows the dialog.
 */
package com.alvito.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet offering two choices; it shows itself when built. Tapping a choice closes it and
 * reports 1 for the first, 2 for the second. Leaving it any other way cancels it.
 */
public class BottomDialog extends Dialog {

    public interface OnItemClickListener {
        void onClick(int which);
    }

    public BottomDialog(Context context, String first, String second, boolean canceledOnTouchOutside,
                        OnItemClickListener listener) {
        super(context);
        // Must run before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(item(context, first, 1, listener));
        root.addView(item(context, second, 2, listener));
        setContentView(root);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView; the height wraps the two rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView item(Context context, String text, int which, OnItemClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 16dp converted to pixels, e.g. 32 px at density 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and a null listener only closes
            // it.
            dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        return tv;
    }
}
