/*
 * Plain stand-in for the live video player's view (com.tencent.rtmp.ui): no video is drawn; it
 * shows a solid placeholder, lighter while the player plays.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public static final int COLOR_STOPPED = Color.rgb(0x21, 0x21, 0x21);
    public static final int COLOR_PLAYING = Color.rgb(0x45, 0x5A, 0x64);

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(COLOR_STOPPED);
    }
}
