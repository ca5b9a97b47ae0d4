/*
 * Plain stand-in for the chat cloud's client (io.rong.imlib), talking to the stand-in cloud
 * standin.chat.ChatCloud. connect signs in with a token the cloud issued (the shop's backend asks
 * for it); a room can be joined once connected; a message of a registered type sent to a joined
 * room goes to the room's other members. What they send comes to the receiver (the listener set
 * with setOnReceiveMessageListener); as in the cloud, a client's own messages don't come back.
 * Every call is carried out in order on the main thread, where its callbacks come.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashSet;
import java.util.Set;

import standin.chat.ChatCloud;

public class RongIMClient implements ChatCloud.Member {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Set<Class<? extends MessageContent>> TYPES = new HashSet<>();
    private static OnReceiveMessageListener receiver;

    static {
        TYPES.add(TextMessage.class);
    }

    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Lets messages of the type be sent; the type must carry a MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no MessageTag");
        }
        TYPES.add(type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiver = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String user = ChatCloud.userOf(token);
                if (user == null) {
                    callback.onTokenIncorrect();
                } else {
                    INSTANCE.userId = user;
                    callback.onSuccess(user);
                }
            }
        });
        return INSTANCE;
    }

    /** The rooms keep no history, so there are no earlier messages (defMessageCount) to fetch. */
    public void joinExistChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                } else {
                    ChatCloud.join(chatRoomId, RongIMClient.this);
                    callback.onSuccess();
                }
            }
        });
    }

    /** callback may be null. */
    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                ChatCloud.quit(chatRoomId, RongIMClient.this);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Push texts are for members who are away, which a chat room has none of. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                if (!ChatCloud.isIn(message.getTargetId(), RongIMClient.this)) {
                    callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                } else if (!TYPES.contains(message.getContent().getClass())) {
                    callback.onError(message, ErrorCode.MESSAGE_TYPE_NOT_REGISTERED);
                } else {
                    ChatCloud.send(RongIMClient.this, message);
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** A message another member sent to a room this client is in. */
    @Override
    public void receive(final Message message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (receiver != null) {
                    receiver.onReceived(message, 0);
                }
            }
        });
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        NOT_IN_CHATROOM("not in the chat room"),
        MESSAGE_TYPE_NOT_REGISTERED("message type not registered");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow this one. */
        boolean onReceived(Message message, int left);
    }
}
