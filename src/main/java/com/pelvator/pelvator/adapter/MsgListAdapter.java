/*
 * Shows chat messages as sender name and text, reading both from the JSON that the message content
 * encodes to.
 */
package com.pelvator.pelvator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;

import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表适配器
 */

public class MsgListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MsgListAdapter(int layoutResId, List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The encoded bytes become a String in the platform's default charset. If they don't parse
        // or lack a content or name key, the exception is printed and neither text view is set.
        String json = new String(item.getContent().encode());
        try {
            JSONObject jsonObject = new JSONObject(json);
            String content = jsonObject.getString("content");
            String name = jsonObject.getString("name");
            helper.setText(R.id.item_message_content, content);
            helper.setText(R.id.item_message_name, name + "：");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
