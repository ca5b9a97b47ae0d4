/* Plain stand-in for the chat cloud's client (io.rong.imlib): kinds of conversation. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        CHATROOM
    }
}
