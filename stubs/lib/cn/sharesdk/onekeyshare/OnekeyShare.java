// Plain stand-in for the share SDK's share panel (cn.sharesdk.onekeyshare.OnekeyShare), a vendor
// service that cannot be had here: it hands the title and text to Android's ACTION_SEND chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String mTitle;
    private String mText;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle).putExtra(Intent.EXTRA_TEXT, mText);
        context.startActivity(Intent.createChooser(send, mTitle));
    }
}
