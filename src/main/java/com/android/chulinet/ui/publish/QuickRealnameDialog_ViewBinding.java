/*
 * Fills the four @BindView fields of QuickRealnameDialog and connects btn_sure, iv_close and
 * tv_other to realname, close and gotoRealname. The one-argument constructor searches the dialog
 * window's decor view. Every lookup throws if its id is missing. unbind nulls the dialog's fields,
 * removes the three listeners and throws on a second call.
 */
package com.android.chulinet.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class QuickRealnameDialog_ViewBinding implements Unbinder {
    private QuickRealnameDialog target;

    private View view7f09008c;
    private View view7f090128;
    private View view7f0902b7;

    public QuickRealnameDialog_ViewBinding(QuickRealnameDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuickRealnameDialog_ViewBinding(final QuickRealnameDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType casts as well, so a view of a different type under the id fails
        // here rather than later in the dialog.
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'realname'");
        view7f09008c = view;
        // The debouncing listener keeps a quick double tap on btn_sure from sending the real-name
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.realname();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "method 'gotoRealname'");
        view7f0902b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoRealname();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the dialog reachable for clearing its fields after this.target is
        // nulled. The null check stops a repeat unbind.
        QuickRealnameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntro = null;
        target.tvPhone = null;
        target.etName = null;
        target.etCardNum = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
    }
}
