// Stand-in for the tag the chat list rows of the customer-service chat SDK's module carry (its
// native chat screen cannot be had here): what a tapped row shows and what the tap must do.
package com.alvito.lib.qmkefu.chat.holder;

import android.view.View;

import com.moor.imkf.model.entity.FromToMessage;

public class ViewHolderTag {
    /** The message the row shows. */
    public FromToMessage detail;
    /** What a tap does: 2 plays a voice message, 4 resends, 7/8 send a card, 9 to 14 logistics. */
    public int type;
    /** The row's position in the chat list. */
    public int position;
    /** The row's views. */
    public Holder holder;
    /** Link a logistics row leads to. */
    public String target;
    /** Id of the logistics item or order the row shows. */
    public String _id;
    /** Current state of the logistics item. */
    public String current;
    /** The order the logistics row shows. */
    public Object orderInfoBean;

    public ViewHolderTag() {
    }

    public ViewHolderTag(FromToMessage detail, int position, int type) {
        this.detail = detail;
        this.position = position;
        this.type = type;
    }

    /** The views of a chat row. */
    public static class Holder {
        /** Unread dot of a voice message. */
        public View voiceUnread;
    }
}
