package com.android.chulinet.utils.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.entity.resp.publish.UpLoadImageModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One picture upload, run by UploadFileListTask. Type 1 is a post picture, type 2 a certificate
 * photo. The file goes as the raw request body; the answer reaches the UploadInterface on the main
 * thread, with a null model when the upload could not be made.
 */
public class UploadRequest {

    private final Context mContext;
    private int mType;
    private String mFilePath;
    private int mSequence;
    private UploadInterface mUploadInterface;

    public UploadRequest(Context context) {
        mContext = context.getApplicationContext();
    }

    public UploadRequest setType(int type) {
        mType = type;
        return this;
    }

    public UploadRequest setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public UploadRequest setSequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    public UploadRequest setUploadInterface(UploadInterface uploadInterface) {
        mUploadInterface = uploadInterface;
        return this;
    }

    void execute() {
        JsonObject envelope = upload(mContext, API.uploadImage + "?type=" + mType, mFilePath);
        final UpLoadImageModel model = envelope == null ? null
                : envelope.has("data") && envelope.get("data").isJsonObject()
                ? new Gson().fromJson(envelope.get("data"), UpLoadImageModel.class) : new UpLoadImageModel();
        if (model != null) {
            model.success = "ok".equals(envelope.get("status").getAsString());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mUploadInterface != null) {
                    mUploadInterface.onUploadCallBack(mSequence, model);
                }
            }
        });
    }

    /**
     * Sends the file to the given path of the server and returns the answer's envelope, or null
     * when the file or the connection failed.
     */
    static JsonObject upload(Context context, String path, String filePath) {
        Request request = new Request.Builder()
                .url(RetrofitClient.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath)))
                .build();
        try (Response response = RetrofitClient.getInstance(context).getHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    public interface UploadInterface {
        void onUploadCallBack(int sequence, UpLoadImageModel model);
    }
}
