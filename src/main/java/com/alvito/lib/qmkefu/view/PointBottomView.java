package com.alvito.lib.qmkefu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row under a received text message (kf_chat_row_text_rx).
 */
public class PointBottomView extends LinearLayout {

    public PointBottomView(Context context) {
        super(context);
    }

    public PointBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
