/*
 * Fills the four @BindView fields of PublishSuccessActivity and connects six clickable views to
 * its @OnClick methods, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set; PublishSuccessActivity calls
 * ButterKnife.bind after setContentView. Each lookup throws if its id is absent. The quoted
 * description, such as "field 'tvMsg'", names the member in that error. Fields are assigned before
 * any listener is attached. unbind nulls the activity's fields, detaches every listener and can
 * run only once.
 */
package com.android.chulinet.ui.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
    private PublishSuccessActivity target;

    /**
     * Each field keeps the view whose listener must be cleared in unbind: btn_complete,
     * tv_zhiding, tv_lunzhan, tv_info, tv_publish and tv_help, in that order.
     */
    private View view7f09007e;
    private View view7f0902e0;
    private View view7f0902ac;
    private View view7f090295;
    private View view7f0902c2;
    private View view7f090292;

    public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view to the given class and throws if the view has
        // a different type, for example if tv_message were not a TextView.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCate'", TextView.class);
        target.flMove = Utils.findRequiredViewAsType(source, R.id.fl_move, "field 'flMove'", FrameLayout.class);
        target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
        view7f09007e = view;
        // The debouncing listener ignores a repeat tap that comes before the first is handled, so
        // complete cannot start TabActivity twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhiding, "method 'vipTop'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vipTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lunzhan, "method 'vipCycle'");
        view7f0902ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vipCycle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'info'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.info();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'publish'");
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'help'");
        view7f090292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the activity's fields still be cleared after this.target
        // is set to null.
        PublishSuccessActivity target = this.target;
        // A second unbind finds a null target and throws, because the view fields were already
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvCate = null;
        target.flMove = null;
        target.tvMove = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f0902ac.setOnClickListener(null);
        view7f0902ac = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
    }
}
