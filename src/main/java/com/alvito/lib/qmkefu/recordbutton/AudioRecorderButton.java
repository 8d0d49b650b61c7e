package com.alvito.lib.qmkefu.recordbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The press-to-speak button of the chat screen (kf_activity_chat).
 */
public class AudioRecorderButton extends Button {

    public AudioRecorderButton(Context context) {
        super(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
