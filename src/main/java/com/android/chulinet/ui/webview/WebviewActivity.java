/*
 * Opens one page in a WebView, keeps link navigation inside it through a plain WebViewClient, and
 * copies each page title that the WebChromeClient reports into the header.
 */
package com.android.chulinet.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.ui.BaseActivity;

/**
 * Shows the page of the extra "url"; a relative url (UrlConst) is taken from the server.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        final TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Without a WebViewClient, tapped links would be handed to an outside browser; the default
        // client loads them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A url starting with http, so https too, loads as given. Any other url is appended
        // unchanged to the base url, so a relative path such as help.html loads from the server's
        // base address.
        webView.loadUrl(url.startsWith("http") ? url : RetrofitClient.getBaseUrl() + url);
    }
}
