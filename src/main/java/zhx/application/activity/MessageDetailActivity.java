/*
 * Loads one page into the layout's WebView from the intent's extras, choosing GET or POST by
 * whether form data came along.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

import zhx.application.R;

/**
 * Shows the page of the "url" extra. With a "data" extra the page is requested by POST with that
 * form data, otherwise by GET.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        WebView webView = findViewById(R.id.webview);
        // The H5 pages run scripts, and their links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String data = getIntent().getStringExtra("data");
        // Any non-null data, even an empty string, makes the request a POST; the text is sent as
        // its UTF-8 bytes, so it must already be form-encoded.
        if (data != null) {
            webView.postUrl(url, data.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }
}
