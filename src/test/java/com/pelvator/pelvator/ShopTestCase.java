package com.pelvator.pelvator;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.pelvator.pelvator.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Each test runs against a fresh stand-in server, with nothing saved on the device. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {
    protected ShopServer server;

    public interface Condition {
        boolean holds();
    }

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        System.setProperty("shop.server", server.start(0));
        SPUtils.clearAll();
        // A test that failed inside a click leaves ButterKnife's click gate shut.
        Field clickGate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickGate.setAccessible(true);
        clickGate.set(null, true);
    }

    @After
    public void stopServer() {
        // A reply still on its way belongs to this test: dropped, not handed to the next test's screen.
        OkGo.client().dispatcher().cancelAll();
        server.stop();
        System.clearProperty("shop.server");
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected void await(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the server's reply");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the screen's loading dialog has closed, as its reply arrived. */
    protected void settle() throws InterruptedException {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Drags a finger from the view's middle by dy pixels (down when positive) and lifts it. */
    protected static void drag(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 11, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Drags the refresh layout and waits for the request it starts (its loading dialog) to end. */
    protected void dragAndWait(View layout, float dy) throws InterruptedException {
        int requests = ShadowDialog.getShownDialogs().size();
        drag(layout, dy);
        assertEquals(requests + 1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    /**
     * Answers a list's path with a failure for its first requests, then with the given data (as
     * JSON, "null" for a reply without data), and returns the pages that were asked for.
     */
    protected List<String> failThenAnswer(String path, int failures, String data) {
        List<String> pages = new CopyOnWriteArrayList<>();
        server.route(path, call -> {
            pages.add(call.param("page"));
            return pages.size() <= failures ? ShopServer.fail("网络异常") : ShopServer.ok("", new JsonParser().parse(data));
        });
        return pages;
    }
}
