/*
 * Opens a web page inside the app with a toolbar that has an up button. The url and the title both
 * arrive as Intent extras written by open(). onCreate enables JavaScript and keeps navigation in
 * the WebView before it loads the page.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;

/**
 * Shows a loan product's page (url) under a toolbar titled with its name.
 */
public class LoanDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv_loan_details)
    WebView webView;

    /**
     * The keys "url" and "name" must match the ones onCreate reads back.
     */
    public static void open(Context context, String url, String name) {
        if (context != null) {
            Intent intent = new Intent(context, LoanDetailsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", name);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loan_details);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);
        // The title is set on the toolbar before setSupportActionBar, which then takes it over as
        // the action bar title.
        toolbar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // JavaScript is turned on for whatever page the url points to.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the product page and its links inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this screen and returns to the caller.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
