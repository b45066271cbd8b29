/*
 * Binds TabActivity's radio group, pager and unread badge to their layout views, wires the publish
 * button to gotoPublish, and clears all of it on unbind. The one-argument constructor searches
 * from the window's decor view, so it has to run after setContentView, as TabActivity does. Each
 * lookup is required, so a missing view id makes binding fail instead of leaving a null field.
 */
package com.android.chulinet.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class TabActivity_ViewBinding implements Unbinder {
    private TabActivity target;

    private View view7f090089;

    public TabActivity_ViewBinding(TabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TabActivity_ViewBinding(final TabActivity target, View source) {
        this.target = target;

        View view;
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRadioGroup'", RadioGroup.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mIvUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'mIvUnread'", ImageView.class);
        // The publish button has no field in the activity; its view is kept only in view7f090089
        // so that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_publish, "method 'gotoPublish'");
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPublish();
            }
        });
    }

    @Override
    public void unbind() {
        TabActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mVpContent = null;
        target.mIvUnread = null;

        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
