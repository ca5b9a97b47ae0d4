/*
 * Stand-in for the chat cloud's service, which can't be had here (its client is the stand-in
 * io.rong.imlib.RongIMClient). It issues a user's token to the shop's backend, signed with a
 * stand-in key so that any process can check it, and keeps the chat rooms of this process: a
 * message sent to a room reaches every other member of it, as the cloud hands it on.
 */
package standin.chat;

import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ChatCloud {
    private static final byte[] KEY = "stand-in chat key".getBytes(StandardCharsets.UTF_8);
    private static final Map<String, Set<Member>> ROOMS = new HashMap<>();

    /** Whoever is in a room: the app's client, or another viewer or the broadcaster. */
    public interface Member {
        void receive(Message message);
    }

    private ChatCloud() {
    }

    /** The user's token: im-, the user id, - and the key's signature of the id. */
    public static String token(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder token = new StringBuilder("im-").append(userId).append('-');
            for (byte b : mac.doFinal(userId.getBytes(StandardCharsets.UTF_8))) {
                token.append(String.format("%02x", b));
            }
            return token.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user the token was issued to, or null when it wasn't issued here. */
    public static String userOf(String token) {
        int end = token == null ? -1 : token.lastIndexOf('-');
        if (end < 3 || !token.startsWith("im-")) {
            return null;
        }
        String userId = token.substring(3, end);
        return token(userId).equals(token) ? userId : null;
    }

    public static synchronized void join(String roomId, Member member) {
        Set<Member> members = ROOMS.get(roomId);
        if (members == null) {
            members = new LinkedHashSet<>();
            ROOMS.put(roomId, members);
        }
        members.add(member);
    }

    public static synchronized void quit(String roomId, Member member) {
        Set<Member> members = ROOMS.get(roomId);
        if (members != null) {
            members.remove(member);
        }
    }

    public static synchronized boolean isIn(String roomId, Member member) {
        Set<Member> members = ROOMS.get(roomId);
        return members != null && members.contains(member);
    }

    /** Hands the message to every member of its room but the sender. */
    public static synchronized void send(Member sender, Message message) {
        Set<Member> members = ROOMS.get(message.getTargetId());
        if (members != null) {
            for (Member member : members) {
                if (member != sender) {
                    member.receive(message);
                }
            }
        }
    }
}
