/* Plain stand-in for the live video player (com.tencent.rtmp): the player's settings. */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    /** Whether messages the broadcaster puts in the stream are reported (PLAY_EVT_GET_MESSAGE). */
    public void setEnableMessage(boolean enableMessage) {
        this.enableMessage = enableMessage;
    }
}
