/*
 * Connects three tappable views in a PublishSelectDialog to its takePic, choosePic and cancelPic
 * methods, and removes those links again in unbind. The one-argument constructor uses the dialog
 * window's decor view as the root to search. The two-argument constructor looks up each view with
 * findRequiredView, which throws if the id is missing, and keeps each view in a field so that
 * unbind can clear its listener. unbind can run only once, because it nulls target first.
 */
package com.android.chulinet.ui.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class PublishSelectDialog_ViewBinding implements Unbinder {
    private PublishSelectDialog target;

    /**
     * These fields hold the views that received listeners, so unbind can detach them without
     * searching the tree again.
     */
    private View view7f0902d0;
    private View view7f090275;
    private View view7f09026f;

    public PublishSelectDialog_ViewBinding(PublishSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishSelectDialog_ViewBinding(final PublishSelectDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'takePic'");
        view7f0902d0 = view;
        // ButterKnife's debouncing listener drops a second tap that comes in before the first one
        // has been handled, so takePic is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_from_album, "method 'choosePic'");
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelPic'");
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelPic();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran. A second call fails here, before any view field
        // (already null) is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
    }
}
