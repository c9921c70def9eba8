package com.solrelin.wywl.dxy.httpretrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrelin.wywl.dxy.bean.LoginBean;
import com.solrelin.wywl.dxy.bean.RLogin;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

/**
 * The HTTP rules the screens rest on, through AuthorizationPresenter, its model, RetrofitManager and
 * MyCallback against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private StandInServer server;
    private final FakeView view = new FakeView();
    private final List<RLogin> relogins = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        // A token stored by an earlier test would otherwise be sent with this test's requests.
        SPutils.remove("token");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Runs after every test, including the one that points dxy.server.url at port 1.
        TestServer.start();
    }

    @Subscribe
    public void onRLogin(RLogin rLogin) {
        relogins.add(rLogin);
    }

    @Test
    public void passwordLoginReachesTheViewWithTheTokenAndTheTokenOpensUserInfo() {
        AuthorizationPresenter presenter = new AuthorizationPresenter(view);

        presenter.loginByPwd(AccountRoutes.PHONE, AccountRoutes.PASSWORD);
        awaitResult();

        // A successful login reaches onSuccess with code 6; the user-info call below comes back
        // with 32.
        assertEquals(Integer.valueOf(6), view.code);
        String token = ((LoginBean) view.data).getData().getAccess_token();
        assertNotNull(server.store().userOfToken(token));

        SPutils.put("token", token);
        // awaitResult stops as soon as code is set, so without clearing it the second wait would
        // return at once with the login's result.
        view.clear();
        presenter.userInfo();
        awaitResult();

        assertEquals(Integer.valueOf(32), view.code);
        assertEquals(AccountRoutes.PHONE, ((UserInfoBean) view.data).getData().getPhone());
    }

    @Test
    public void aRequestWithoutAValidTokenFailsWith401AndAsksForANewLogin() {
        SPutils.put("token", "not-a-token");

        new AuthorizationPresenter(view).userInfo();
        awaitResult();

        assertEquals(Integer.valueOf(401), view.code);
        assertEquals("登录信息失效", view.message);
        // Besides the failure, exactly one RLogin is posted to ask for a new sign-in.
        assertEquals(1, relogins.size());
    }

    @Test
    public void anUnreachableServerReportsCode0AndTheGenericMessage() {
        // Port 1 on loopback is closed, so the connection fails instead of getting an HTTP answer.
        System.setProperty("dxy.server.url", "http://127.0.0.1:1/");

        new AuthorizationPresenter(view).loginByPwd(AccountRoutes.PHONE, AccountRoutes.PASSWORD);
        awaitResult();

        assertEquals(Integer.valueOf(0), view.code);
        assertEquals("服务器链接失败,请稍后重试", view.message);
        assertTrue(relogins.isEmpty());
    }

    /** Runs the main looper (where Retrofit delivers) until the view has its answer. */
    private void awaitResult() {
        long end = System.currentTimeMillis() + 10000;
        while (view.code == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever was queued behind the answer before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no answer reached the view", view.code);
    }

    /**
     * Keeps only the last answer: success sets code and data, failure sets code and message, and
     * the loading calls do nothing.
     */
    private static class FakeView implements AuthorizationContract.View {
        Integer code;
        Object data;
        String message;

        void clear() {
            code = null;
            data = null;
            message = null;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onSuccess(int code, Object object) {
            this.code = code;
            this.data = object;
        }

        @Override
        public void onfailed(int code, String s) {
            this.code = code;
            this.message = s;
        }
    }
}
