/* Plain stand-in for the chat cloud's client (io.rong.imlib): a message to or from a chat room. */
package io.rong.imlib.model;

public class Message {
    private final String targetId;
    private final MessageContent content;

    private Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    /** Chat rooms are the only conversations here, so the type is always CHATROOM. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
