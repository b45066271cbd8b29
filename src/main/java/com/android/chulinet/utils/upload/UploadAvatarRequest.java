/*
 * Built with chained setters, then run off the main thread. run sends the file through
 * UploadRequest.upload, reads the envelope's data as CommonResp only when status is "ok", and
 * hands the result to the handler from attachHandler.
 */
package com.android.chulinet.utils.upload;

import android.content.Context;
import android.os.Handler;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.entity.resp.CommonResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Uploads the user's avatar on the thread that runs it, then posts the answer to the attached
 * handler. The model is null when the upload failed.
 */
public class UploadAvatarRequest implements Runnable {

    private final Context mContext;
    private String mFilePath;
    private UploadInterface mUploadInterface;
    private Handler mHandler;

    public UploadAvatarRequest(Context context) {
        // Keeps the application context, so a pending upload holds no activity.
        mContext = context.getApplicationContext();
    }

    public UploadAvatarRequest setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public UploadAvatarRequest setUploadInterface(UploadInterface uploadInterface) {
        mUploadInterface = uploadInterface;
        return this;
    }

    /**
     * Must be called before run, which posts its result to this handler.
     */
    public void attachHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void run() {
        JsonObject envelope = UploadRequest.upload(mContext, API.uploadAvatar, mFilePath);
        final CommonResp resp = envelope != null && "ok".equals(envelope.get("status").getAsString())
                ? new Gson().fromJson(envelope.get("data"), CommonResp.class) : null;
        // The callback runs on the handler's thread; a handler on the main looper lets it touch
        // views.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mUploadInterface != null) {
                    mUploadInterface.onUploadCallBack(resp);
                }
            }
        });
    }

    public interface UploadInterface {
        void onUploadCallBack(CommonResp commonResp);
    }
}
