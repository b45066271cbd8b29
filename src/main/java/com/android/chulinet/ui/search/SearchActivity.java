/*
 * Takes a keyword from one text field and returns it to the caller. The search button and the
 * keyboard's search action both run search(), which checks the input, hides the keyboard and
 * finishes with the result. Back finishes without setting any result.
 */
package com.android.chulinet.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.utils.Utils;

/**
 * Keyword entry. Started for a result (fromtype 1, from the info list): the keyword goes back
 * under the extra "keyword".
 */
public class SearchActivity extends BaseActivity {

    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The text is trimmed first, so input of only spaces counts as empty: a toast asks for content
     * and the screen stays open with no result set.
     */
    private void search() {
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Utils.showShortToast("请输入搜索内容");
            return;
        }
        Utils.hideKeyboard(etSearch);
        // The result has to be set before finish() to reach the caller; the keyword is stored
        // already trimmed.
        setResult(RESULT_OK, new Intent().putExtra("keyword", keyword));
        finish();
    }
}
