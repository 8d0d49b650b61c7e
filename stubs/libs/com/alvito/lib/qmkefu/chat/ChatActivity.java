// Stand-in for the native chat screen of the customer-service chat SDK's module (the service cannot
// be had here): a list of the messages kept by the MessageDao stand-in; sending stores a message
// there and shows it, logistics taps open the link they carry or show the message.
package com.alvito.lib.qmkefu.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.alvito.lib.qmkefu.chat.adapter.ChatAdapter;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    private final List<FromToMessage> messages = new ArrayList<>();
    private ChatAdapter chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messages.addAll(MessageDao.getInstance().getAllMessages());
        ListView listView = new ListView(this);
        listView.setAdapter(getChatAdapter());
        setContentView(listView);
    }

    public ChatAdapter getChatAdapter() {
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(this, messages);
        }
        return chatAdapter;
    }

    /** Sends {@code msg} again: it is stored again and moved to the end of the list. */
    public void resendMsg(FromToMessage msg, int position) {
        if (msg == null) {
            return;
        }
        if (position >= 0 && position < messages.size() && messages.get(position) == msg) {
            messages.remove(position);
        } else {
            messages.remove(msg);
        }
        send(msg);
    }

    /**
     * Sends the card {@code card} shows as a new message carrying its text. {@code type} names the
     * card kind ("cardInfo" or "newCardInfo"); both are sent the same way here.
     */
    public void sendCardMsg(FromToMessage card, String type) {
        if (card == null) {
            return;
        }
        FromToMessage msg = new FromToMessage();
        msg.message = card.message;
        send(msg);
    }

    /** Opens the shop link of a logistics row. */
    public void handleOnClickOfLogisticsShop(String target) {
        openLink(target);
    }

    /** Sends the chosen logistics item's order as a message. */
    public void handleOnClickOfLogisticsItem(String id, String current, Object orderInfoBean) {
        if (orderInfoBean == null) {
            return;
        }
        FromToMessage msg = new FromToMessage();
        msg.message = String.valueOf(orderInfoBean);
        send(msg);
    }

    /** Opens the "more" link of a logistics row. */
    public void handleOnClickOfLogisticsMore(String target, String id) {
        openLink(target);
    }

    /** Shows the whole text of a logistics progress message. */
    public void handleOnClickOfLogisticsProgressMore(FromToMessage detail) {
        if (detail == null || isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(detail.message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void send(FromToMessage msg) {
        MessageDao.getInstance().updateMsgToDao(msg);
        messages.add(msg);
        getChatAdapter().notifyDataSetChanged();
    }

    private void openLink(String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
