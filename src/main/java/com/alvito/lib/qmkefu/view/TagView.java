package com.alvito.lib.qmkefu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The second-level tags of the satisfaction survey dialog (kf_dialog_investigate).
 */
public class TagView extends LinearLayout {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
