/* Plain stand-in for the live video player (com.tencent.rtmp): stream kinds and event codes. */
package com.tencent.rtmp;

public final class TXLiveConstants {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    /** A message the broadcaster put in the stream; its bytes are under EVT_GET_MSG. */
    public static final int PLAY_EVT_GET_MESSAGE = 2012;
    public static final String EVT_GET_MSG = "EVT_GET_MSG";
}
