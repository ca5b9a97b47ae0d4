/*
 * One self-reposting Runnable cycles the notices. setResources shows the first title, and restart
 * queues the first step. Each step advances index modulo the list size, shows that title and
 * reposts itself after stillTime.
 */
package com.pelvator.pelvator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.NoticeBean;

import java.util.List;

/**
 * Home notice line: shows the notice titles one after another, each for the still time.
 */
public class TextSwitchView extends TextSwitcher {
    private List<NoticeBean> resources;
    private int index;
    private long stillTime = 3000L;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With three notices, index runs 0, 1, 2, 0 and so on.
            index = (index + 1) % resources.size();
            setText(resources.get(index).getTitle());
            postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher builds both of its views from this factory, so every title shown gets the
        // same single-line, vertically centred style.
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine();
                textView.setTextColor(getResources().getColor(R.color.color_text));
                return textView;
            }
        });
    }

    /**
     * Null until setResources is called, so callers can tell whether notices were set yet.
     */
    public List<NoticeBean> getResource() {
        return resources;
    }

    public void setResources(List<NoticeBean> resources) {
        this.resources = resources;
        index = 0;
        if (resources != null && !resources.isEmpty()) {
            setText(resources.get(0).getTitle());
        }
        restart();
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
        restart();
    }

    // Only a list of two or more notices cycles.
    private void restart() {
        // Dropping any queued step first keeps a single chain of steps running, so a new list or
        // still time never doubles the pace.
        removeCallbacks(next);
        if (resources != null && resources.size() > 1) {
            postDelayed(next, stillTime);
        }
    }
}
