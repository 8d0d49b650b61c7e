// Stand-in for the 7moor customer-service SDK's message store: keeps messages in memory, by _id
// (a message without one is given the next id when first stored).
package com.moor.imkf.db.dao;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageDao {
    private static final MessageDao INSTANCE = new MessageDao();

    private final Map<Long, FromToMessage> messages = new LinkedHashMap<>();
    private long nextId = 1;

    private MessageDao() {
    }

    public static MessageDao getInstance() {
        return INSTANCE;
    }

    /** Stores {@code msg}, replacing the stored message with the same _id. */
    public synchronized void updateMsgToDao(FromToMessage msg) {
        if (msg == null) {
            return;
        }
        if (msg._id == null) {
            msg._id = nextId;
        }
        nextId = Math.max(nextId, msg._id + 1);
        messages.put(msg._id, msg);
    }

    /** The stored messages, in the order first stored. */
    public synchronized List<FromToMessage> getAllMessages() {
        return new ArrayList<>(messages.values());
    }
}
