package com.pelvator.pelvator.adapter;

import android.content.Context;

import java.util.List;

/**
 * Nine-grid of the pictures picked for feedback: the feedback grid FankuiAdapter, under the name
 * OpinionActivity uses. The paths are local files, which Glide loads as given.
 */
public class OpinionImageAdapter extends FankuiAdapter {

    public OpinionImageAdapter(Context context, List<String> imgs) {
        super(context, imgs);
    }
}
