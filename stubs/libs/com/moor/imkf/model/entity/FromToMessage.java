// Stand-in for the 7moor customer-service SDK's FromToMessage: one chat message (id, text, voice
// file path, unread mark of a voice message).
package com.moor.imkf.model.entity;

public class FromToMessage {
    public Long _id;
    public String message;
    public String filePath;
    /** "1" while a voice message has not been played yet, "0" after. */
    public String unread2;
}
