package com.android.chulinet.ui.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public final class VipTestSupport {

    public static final String VIP_USER = "13800000001";

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    public static <T extends View> T rowView(Activity a, int listId, int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(text(root))) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void confirmPrompt() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }
}
