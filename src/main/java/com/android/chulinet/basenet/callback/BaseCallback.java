package com.android.chulinet.basenet.callback;

import android.content.Context;

import com.android.chulinet.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns the server's envelope into one of the callbacks, on the main thread:
 * status "ok" gives onSuccess(data), "fail" onFailure(message), "error" onError(code, data) and
 * "vip" onVipError(vip.desc, vip.flag). The type T is read from the anonymous subclass.
 */
public abstract class BaseCallback<T> {

    private String mMessage;
    private final Type mType;

    /** The context is the screen that asks; answers arrive on the main thread whatever it is. */
    public BaseCallback(Context context) {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
        Utils.showShortToast(msg);
    }

    public void onError(String code, T data) {
        onFailure(mMessage);
    }

    public void onVipError(String msg, boolean isContinue) {
        onFailure(mMessage);
    }

    public void onResponse(String body) {
        JsonObject envelope;
        T data;
        try {
            envelope = JsonParser.parseString(body).getAsJsonObject();
            JsonElement element = envelope.get("data");
            data = element == null || element.isJsonNull() ? null : new Gson().<T>fromJson(element, mType);
        } catch (RuntimeException e) {
            onFailure("数据解析失败");
            return;
        }
        mMessage = envelope.has("message") ? envelope.get("message").getAsString() : null;
        String status = envelope.has("status") ? envelope.get("status").getAsString() : "";
        switch (status) {
            case "ok":
                onSuccess(data);
                break;
            case "error":
                onError(envelope.get("code").getAsString(), data);
                break;
            case "vip":
                JsonObject vip = envelope.getAsJsonObject("vip");
                onVipError(vip.get("desc").getAsString(), vip.get("flag").getAsBoolean());
                break;
            default:
                onFailure(mMessage);
                break;
        }
    }
}
