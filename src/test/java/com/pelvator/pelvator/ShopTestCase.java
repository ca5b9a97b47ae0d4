package com.pelvator.pelvator;

import com.pelvator.pelvator.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import standin.server.ShopServer;

import static android.os.Looper.getMainLooper;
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
}
