/*
 * Opened through the ARouter path /web/main; the title and URL are read from the launching intent,
 * once, in onCreate.
 */
package com.solvelin.common.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.R;

/**
 * Shows the web page of the "url" extra under the "title" extra; links open in the same view.
 */
@Route(path = "/web/main")
public class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Without a client set, WebView would hand link navigation to another app; a plain
        // WebViewClient keeps it here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
