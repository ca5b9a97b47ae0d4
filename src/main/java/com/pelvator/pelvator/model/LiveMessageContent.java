package com.pelvator.pelvator.model;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 直播间消息: who said it (name) and what (content), sent through the chat room. It travels as JSON
 * holding "name" and "content", which MsgListAdapter reads back.
 */
@MessageTag("app:LiveMsg")
public class LiveMessageContent extends MessageContent {
    private final String name;
    private final String content;

    private LiveMessageContent(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public static LiveMessageContent obtain(String name, String content) {
        return new LiveMessageContent(name, content);
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("name", name).put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
