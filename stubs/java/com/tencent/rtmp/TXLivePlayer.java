/*
 * Plain stand-in for the live video player (com.tencent.rtmp): no stream is fetched and no video
 * is decoded. startPlay plays a url of the play type's kind (rtmp:// for RTMP, an http(s) .flv
 * url for FLV) and reports loading, then begin (posted to the main thread, so a listener set right
 * after startPlay hears them); a url of another kind can't be played, and reports a lost
 * connection. resume after pause reports begin again; the view shows whether it plays. No stream arrives, so no end of stream and no in-stream message is reported
 * (the config's message setting is kept, with nothing to act on).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private boolean started;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void startPlay(String url, int type) {
        boolean flv = (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
        if (type == TXLiveConstants.PLAY_TYPE_LIVE_RTMP ? !url.startsWith("rtmp://") : !flv) {
            report(PLAY_ERR_NET_DISCONNECT);
            return;
        }
        started = true;
        paused = false;
        show();
        report(TXLiveConstants.PLAY_EVT_PLAY_LOADING);
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    public void pause() {
        if (started) {
            paused = true;
            show();
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            show();
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    /** Nothing is ever recorded: -1, as for a player that is not recording. */
    public int stopRecord() {
        return -1;
    }

    /** Stops playing; events not yet reported are dropped. */
    public void stopPlay(boolean clearLastFrame) {
        started = false;
        paused = false;
        handler.removeCallbacksAndMessages(null);
        show();
    }

    private void show() {
        if (view != null) {
            view.setBackgroundColor(started && !paused ? TXCloudVideoView.COLOR_PLAYING : TXCloudVideoView.COLOR_STOPPED);
        }
    }

    private void report(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, new Bundle());
                }
            }
        });
    }
}
