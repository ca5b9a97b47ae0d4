package com.pelvator.pelvator;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvator.pelvator.bean.LoginBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SignInReplyTest extends ShopTestCase {

    private Response<LzyResponse<LoginBean>> login(String password) throws InterruptedException {
        final AtomicReference<Response<LzyResponse<LoginBean>>> reply = new AtomicReference<>();
        OkGo.<LzyResponse<LoginBean>>post("http://app.example/api/users/Login/login")
                .params("mobile", "13800000000")
                .params("type", "mobile")
                .params("password", password)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        reply.set(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        reply.set(response);
                    }
                });
        await(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void rightPasswordGivesTokenAndUser() throws Exception {
        Response<LzyResponse<LoginBean>> reply = login("123456");
        assertNull(reply.getException());
        assertEquals(1, reply.body().code);
        assertNotNull(reply.body().data.getToken());
        assertEquals("13800000000", reply.body().data.getUserinfo().getMobile());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Response<LzyResponse<LoginBean>> reply = login("wrong");
        assertNotNull(reply.getException());
        assertEquals(200, reply.code());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
