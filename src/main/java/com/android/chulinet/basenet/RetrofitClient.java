/*
 * Sends every request as a JSON POST through one shared Retrofit service and hands the raw
 * response body to a BaseCallback on the main thread. An OkHttp interceptor reads the token from
 * Account at send time, so a login or logout applies to the next request without rebuilding the
 * client. The singleton is built lazily from the current base URL. HTTP errors, empty bodies and
 * transport failures all end in the callback's onFailure.
 */
package com.android.chulinet.basenet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.chulinet.Account;
import com.android.chulinet.basenet.callback.BaseCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every call is a POST of the params as a JSON object to {base}{api} or {base}{api}/{id}. The base
 * URL is the system property "chulinet.server", by default this machine; the login token travels
 * in the "token" header.
 */
public class RetrofitClient {

    interface ApiService {
        @POST
        Call<ResponseBody> post(@Url String url, @Body Map<String, Object> params);
    }

    private static RetrofitClient sInstance;
    /**
     * Read once when the class loads, so later changes to the system property only take effect
     * through setBaseUrl.
     */
    private static String sBaseUrl = System.getProperty("chulinet.server", "http://127.0.0.1:8080/");

    private final OkHttpClient mHttpClient;
    private final ApiService mService;

    private RetrofitClient() {
        mHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                String token = Account.getInstance().getToken();
                // A null token leaves the header out and sends the request otherwise unchanged.
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        mService = new Retrofit.Builder()
                .baseUrl(sBaseUrl)
                .client(mHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Retrofit runs onResponse and onFailure through this executor, so every
                        // BaseCallback method is called on the main thread.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    /**
     * The context argument is not used. The first caller builds the client.
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RetrofitClient();
        }
        return sInstance;
    }

    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        // Dropping the instance makes the next getInstance build a new service, because Retrofit
        // fixed the old base URL at build time. References obtained earlier keep using the old
        // URL.
        sInstance = null;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public OkHttpClient getHttpClient() {
        return mHttpClient;
    }

    public <T> void requestData(String api, Map<String, Object> params, BaseCallback<T> callback) {
        post(api, params, callback);
    }

    public <T> void requestData(String api, String id, BaseCallback<T> callback) {
        // Sends an empty JSON object as the body, so requestData(API.detail, "12", cb) posts {} to
        // {base}detail/12.
        post(api + "/" + id, new HashMap<String, Object>(), callback);
    }

    public <T> void requestData(String api, String id, Map<String, Object> params, BaseCallback<T> callback) {
        post(api + "/" + id, params, callback);
    }

    private <T> void post(String path, Map<String, Object> params, final BaseCallback<T> callback) {
        mService.post(path, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body on the main thread. An IOException during
                        // that read is reported as a network failure.
                        callback.onResponse(response.body().string());
                    } else {
                        // Non-2xx codes carry the status number in the message, so a 500 gives
                        // 服务器错误(500).
                        callback.onFailure("服务器错误(" + response.code() + ")");
                    }
                } catch (IOException e) {
                    callback.onFailure("网络连接失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure("网络连接失败");
            }
        });
    }
}
