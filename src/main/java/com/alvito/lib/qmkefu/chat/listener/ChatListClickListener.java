/*
 * Routes taps on chat list items to ChatActivity using the ViewHolderTag stored on the tapped
 * view: the tag's type picks the action, and its message, position and logistics fields become the
 * arguments. Voice taps are handled here. They toggle playback through the shared MediaPlayTools
 * instance and keep the adapter's mVoicePosition in step, so the list redraws the playing item. A
 * completion callback clears that position again, and long presses are consumed with no other
 * action.
 */
package com.alvito.lib.qmkefu.chat.listener;

import android.view.View;

import com.alvito.lib.qmkefu.chat.ChatActivity;
import com.alvito.lib.qmkefu.chat.adapter.ChatAdapter;
import com.alvito.lib.qmkefu.chat.holder.ViewHolderTag;
import com.alvito.lib.qmkefu.utils.MediaPlayTools;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * chat列表的语音、卡片、物流、重发等点击事件监听
 */
public class ChatListClickListener implements View.OnClickListener, View.OnLongClickListener {

    private ChatActivity mContext;

    public ChatListClickListener(ChatActivity context, String companyID) {
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

        // Every view wired to this listener must carry a ViewHolderTag as its tag; the cast fails
        // otherwise.
        ViewHolderTag viewHolderTag = (ViewHolderTag) v.getTag();
        final FromToMessage detail = viewHolderTag.detail;
        int id = viewHolderTag.type;
        switch (id) {
            case 4:
                mContext.resendMsg(detail, viewHolderTag.position);
                break;
            case 7:
                mContext.sendCardMsg(detail, "cardInfo");
                break;
            case 8:
                mContext.sendCardMsg(detail, "newCardInfo");
                break;

            case 2:

                if (detail == null) {
                    return;
                }

                MediaPlayTools mp = MediaPlayTools.getInstance();
                final ChatAdapter ada = mContext.getChatAdapter();

                // Any voice already playing is stopped first, whether this tap turns playback off
                // or switches to another item.
                if (mp.isPlaying()) {
                    mp.stop();
                }

                // Tapping the item already marked as playing works as a stop toggle: with
                // mVoicePosition 3 and a tap on position 3, playback stops, the mark resets to -1
                // and nothing new starts.
                if (ada.mVoicePosition == viewHolderTag.position) {
                    ada.mVoicePosition = -1;
                    ada.notifyDataSetChanged();
                    return;
                }

                // The first play marks the voice as heard by changing unread2 from "1" to "0" and
                // hiding voiceUnread; the message is then written back through MessageDao.
                if (detail.unread2 != null && detail.unread2.equals("1")) {
                    detail.unread2 = "0";
                    viewHolderTag.holder.voiceUnread.setVisibility(View.GONE);
                }
                MessageDao.getInstance().updateMsgToDao(detail);
                ada.notifyDataSetChanged();

                // The completion listener is registered before playVoice, so when the clip ends
                // the playing mark is cleared and the list redraws.
                mp.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                    @Override
                    public void OnVoicePlayCompletion() {
                        ada.mVoicePosition = -1;
                        ada.notifyDataSetChanged();
                    }
                });
                mp.playVoice(viewHolderTag.detail.filePath, false);
                ada.setVoicePosition(viewHolderTag.position);
                ada.notifyDataSetChanged();
                break;
            case 9:
            case 12:
            case 14:
                mContext.handleOnClickOfLogisticsShop(viewHolderTag.target);
                break;
            case 10:
                mContext.handleOnClickOfLogisticsItem(viewHolderTag._id, viewHolderTag.current, viewHolderTag.orderInfoBean);
                break;
            case 11:
                mContext.handleOnClickOfLogisticsMore(viewHolderTag.target, viewHolderTag._id);
                break;
            case 13:
                mContext.handleOnClickOfLogisticsProgressMore(viewHolderTag.detail);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ViewHolderTag viewHolderTag = (ViewHolderTag) v.getTag();
        final FromToMessage detail = viewHolderTag.detail;
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
