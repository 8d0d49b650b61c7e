// Stand-in for the message list adapter of the customer-service chat SDK's module (its native chat
// screen cannot be had here): holds the messages, shows each one's text, and marks the voice
// message playing now.
package com.alvito.lib.qmkefu.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private final Context context;
    private final List<FromToMessage> messages;

    /** Position of the voice message playing now, -1 when none plays. */
    public int mVoicePosition = -1;

    public ChatAdapter(Context context, List<FromToMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setVoicePosition(int position) {
        this.mVoicePosition = position;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public FromToMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = messages.get(position)._id;
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        FromToMessage message = getItem(position);
        view.setText(message.message != null ? message.message : "");
        view.setSelected(position == mVoicePosition);
        return view;
    }
}
