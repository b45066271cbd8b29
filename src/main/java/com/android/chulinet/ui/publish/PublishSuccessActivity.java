/*
 * Shows the outcome of a publish and sends the user on to follow-up screens. onCreate reads a
 * PublishResult from the launching Intent's "result" extra. It shows the message and category
 * name, shows the move-to row only when that text is non-empty, and shows the VIP actions row only
 * when isvip is 1. The click handlers open CitySelectActivity for the two VIP options,
 * DetailActivity, a new PublishActivity, TabActivity or a help dialog. vipTop, vipCycle and info
 * read data directly, so they need onCreate to have found a result.
 */
package com.android.chulinet.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.ui.detail.DetailActivity;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.ui.vip.city.CitySelectActivity;

public class PublishSuccessActivity extends Activity {

    @BindView(R.id.tv_message)
    TextView tvMsg;
    @BindView(R.id.tv_category)
    TextView tvCate;
    @BindView(R.id.fl_move)
    FrameLayout flMove;
    @BindView(R.id.tv_move)
    TextView tvMove;

    /**
     * This stays null when the Intent has no "result" extra. The click handlers that use it do not
     * check for null.
     */
    private PublishResult data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            data = (PublishResult) getIntent().getSerializableExtra("result");
        }

        // Without a result, every view keeps its layout default, including the visibility of
        // ll_vip_op.
        if (data != null) {
            tvMsg.setText(data.message);
            // data.category must not be null here, or onCreate throws.
            tvCate.setText(data.category.smallname);
            // TextUtils.isEmpty is true for both null and "", so a missing moveto hides the whole
            // frame.
            if (TextUtils.isEmpty(data.moveto)) {
                flMove.setVisibility(View.GONE);
            } else {
                flMove.setVisibility(View.VISIBLE);
                tvMove.setText(data.moveto);
            }

            // Only the exact value 1 shows the VIP row; 0, 2 or any other value hides it.
            if (data.isvip == 1) {
                findViewById(R.id.ll_vip_op).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_vip_op).setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_complete)
    void complete() {
        Intent intent = new Intent(this, TabActivity.class);
        // Opens TabActivity on the home tab. This screen is not finished, unlike in publish().
        intent.putExtra(TabActivity.KEY_TAB_INDEX, TabActivity.TAB_HOME);
        startActivity(intent);
    }

    @OnClick(R.id.tv_zhiding)
    void vipTop() {
        Intent intent = new Intent(this, CitySelectActivity.class);
        // CitySelectActivity gets the same infoId and category from both VIP buttons. Only "from"
        // tells them apart: 1 here for top placement, 2 in vipCycle.
        intent.putExtra("from", 1);
        intent.putExtra("infoId", data.infoid);
        intent.putExtra("cate", data.category.smallname);
        startActivity(intent);
    }

    @OnClick(R.id.tv_lunzhan)
    void vipCycle() {
        Intent intent = new Intent(this, CitySelectActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("infoId", data.infoid);
        intent.putExtra("cate", data.category.smallname);
        startActivity(intent);
    }

    @OnClick(R.id.tv_info)
    void info() {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("infoId", data.infoid);
        startActivity(intent);
    }

    @OnClick(R.id.tv_publish)
    void publish() {
        startActivity(new Intent(this, PublishActivity.class));
        // Finishing means Back from the new PublishActivity does not return to this result screen.
        finish();
    }

    @OnClick(R.id.tv_help)
    void help() {
        // A new dialog is built on every tap. btn_know only closes it, and btn_realname closes it
        // and then opens RealNameActivity.
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_publish_help);
        dialog.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_realname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving so it is not left showing behind the
                // real-name screen.
                dialog.dismiss();
                startActivity(new Intent(PublishSuccessActivity.this, RealNameActivity.class));
            }
        });
        dialog.show();
    }
}
