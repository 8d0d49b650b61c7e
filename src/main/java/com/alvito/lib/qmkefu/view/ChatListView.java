package com.alvito.lib.qmkefu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The message list of the chat screen (kf_activity_chat).
 */
public class ChatListView extends ListView {

    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
