/*
 * Shows a PublishTypeSelectView filled from the serialized PublishResult extra, with its infotype
 * set into the title and its cates as the rows. Picking a row returns RESULT_OK with that item's
 * name and closes the screen. Cancelling closes it without setting a result, so the caller gets
 * the activity's default result code.
 */
package com.android.chulinet.ui.publish;

import android.content.Intent;
import android.os.Bundle;

import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.publish.view.PublishTypeSelectView;

/**
 * Lets the user choose the post's category among the candidates of the "result" extra; returns
 * the chosen name as "autocate".
 */
public class PublishCategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishResult result = (PublishResult) getIntent().getSerializableExtra("result");
        PublishTypeSelectView view = new PublishTypeSelectView(this);
        view.setTitle("您" + result.infotype + "的是？");
        view.setData(result.cates);
        view.setOnTypeChangedListener(new PublishTypeSelectView.OnTypeChangedListener() {
            @Override
            public void onTypeChanged(CommonIdName item) {
                if (item != null) {
                    // Only the name goes back under "autocate"; the item's id is not passed on.
                    setResult(RESULT_OK, new Intent().putExtra("autocate", item.name));
                }
                // Runs for both outcomes, because cancel arrives here as a null item.
                finish();
            }
        });
        setContentView(view);
    }
}
