/*
 * Bottom dialog whose takePic, choosePic and cancelPic each dismiss it first. The first two then
 * start the camera or the system content picker for the host activity's result. The camera writes
 * into a file made by newPictureFile and held in the static sCameraFile, which getResultFile reads
 * when REQUEST_TAKE_PICTURE comes back. An album answer is copied from its content uri into a new
 * cache file. Without the camera permission, takePic only requests it, reusing
 * REQUEST_TAKE_PICTURE as the request code, and no picture is taken in that call.
 */
package com.android.chulinet.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.android.chulinet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks whether to take a picture or choose one from the album. The camera or album answers the
 * host activity's onActivityResult, where getResultFile turns the answer into a local file.
 */
public class PublishSelectDialog extends Dialog {

    public static final int REQUEST_TAKE_PICTURE = 901;
    public static final int REQUEST_CHOOSE_PICTURE = 902;

    /**
     * Static so the path outlives this dialog, which is dismissed before the camera answers.
     */
    private static File sCameraFile;
    private final Activity mActivity;

    public PublishSelectDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_select);
        ButterKnife.bind(this);
        // Full width and content height, anchored to the bottom of the screen with its own
        // animation.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    void takePic() {
        dismiss();
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PICTURE);
            return;
        }
        sCameraFile = newPictureFile(mActivity);
        // The authority is the package name plus ".fileprovider"; getUriForFile throws unless a
        // FileProvider with that authority covers the cache directory.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", sCameraFile);
        // The write grant lets the camera app save into the app's private cache through the uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    void choosePic() {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
    }

    void cancelPic() {
        dismiss();
    }

    /**
     * The picture a camera or album answer brought, copied into the app's cache, or null when the
     * answer is not one of this dialog's or was cancelled.
     */
    public static File getResultFile(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_TAKE_PICTURE) {
            // A missing or empty file counts as no picture, for example when the camera reports OK
            // without having written anything.
            return sCameraFile != null && sCameraFile.length() > 0 ? sCameraFile : null;
        }
        // Any other request code, or an answer that carries no uri, yields null.
        if (requestCode != REQUEST_CHOOSE_PICTURE || data == null || data.getData() == null) {
            return null;
        }
        File file = newPictureFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; the loop also stops on a 0-byte read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private static File newPictureFile(Context context) {
        File dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        // Lives under cache/pictures, with the directory made on demand, and is named by the
        // current time in milliseconds.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}
