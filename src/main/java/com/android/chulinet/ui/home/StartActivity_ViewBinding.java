/*
 * Connects StartActivity's annotated fields and its skip handler to views in its layout, and can
 * undo that. The one-argument constructor searches from the window's decor view, and unbind clears
 * the fields and the listener and refuses a second call.
 */
package com.android.chulinet.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    private View view7f0902d2;

    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        View view;
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        // The timer label is both a bound field and the click target, and a debouncing listener
        // routes taps on it to skip.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'skip'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip();
            }
        });
    }

    @Override
    public void unbind() {
        StartActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws instead
        // of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.tvTime = null;

        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
    }
}
