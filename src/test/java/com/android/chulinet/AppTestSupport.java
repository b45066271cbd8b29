package com.android.chulinet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.mine.LoginModel;
import com.android.chulinet.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Test support: a fresh in-process backend stand-in for each test, the app pointed at it, and
 * waiting on the main looper, its clock running, for answers that arrive from the network threads.
 */
public final class AppTestSupport {

    private static StubServer sServer;

    public static StubServer startServer() {
        if (sServer != null) {
            sServer.stop();
        }
        try {
            sServer = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitClient.setBaseUrl("http://127.0.0.1:" + sServer.port() + "/");
        return sServer;
    }

    public static void idleUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("condition not met in time");
    }

    /** Logs the user in through the app's own requests, reading the code the stand-in issued. */
    public static void login(final String mobile) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        final boolean[] done = new boolean[1];
        RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).requestData(API.loginCode, params,
                new BaseCallback<Object>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(Object data) {
                        params.put("code", sServer.store().codeFor(mobile));
                        RetrofitClient.getInstance(mContext).requestData(API.login, params, new BaseCallback<LoginModel>(mContext) {
                            @Override
                            public void onSuccess(LoginModel data) {
                                Account.getInstance().login(data.token, data.mobile, data.avatar);
                                done[0] = true;
                            }
                        });
                    }
                });
        idleUntil(() -> done[0]);
    }
}
