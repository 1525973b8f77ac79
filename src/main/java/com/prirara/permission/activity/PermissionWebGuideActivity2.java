/*
 * Shows a guide web page under a toolbar, with a button that opens the shortcut permission
 * settings page. launch puts the url, title and extra strings into the intent, and onCreate reads
 * them, sets up the toolbar, then builds the AgentWeb-backed web view and loads the url.
 * initToolbar must run before setWeb because the web chrome client updates the title through the
 * toolbar field. The static setToolBarCenterTitle writes the title into a centered TextView when
 * the layout has one, and otherwise into the toolbar itself.
 */
package com.prirara.permission.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prirara.permission.R;
import com.prirara.permission.util.PermissionPageJumpUtil;

import top.lormeren.base.view.activity.SimpleActivity;
import top.lormeren.web.AgentWeb;
import top.lormeren.web.ScaffoldWebView;

public class PermissionWebGuideActivity2 extends SimpleActivity {

    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private  static final String EXTRA_EXTRA = "EXTRA_EXTRA";

    private String url = "";
    private String title = "";
    private String extra = "";
    private ScaffoldWebView webView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_web_guide1);
        getExtra();
        initToolbar();
        setWeb();
        findViewById(R.id.btnGuideGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionPageJumpUtil.intoShortcutPermissionPage(getApplicationContext());
            }
        });
    }

    private void getExtra() {
        if(getIntent().hasExtra(EXTRA_URL))
            url = getIntent().getStringExtra(EXTRA_URL);
        if(getIntent().hasExtra(EXTRA_TITLE))
            title = getIntent().getStringExtra(EXTRA_TITLE);
        if(getIntent().hasExtra(EXTRA_EXTRA))
            extra = getIntent().getStringExtra(EXTRA_EXTRA);
    }

    private void setWeb() {
        webView = findViewById(R.id.webView);
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(-1,-1)
                .interceptUnknownUrl()
                .setWebChromeClient(new WebChromeClient() {
                    // Titles reported by the loaded page replace the title passed in the intent;
                    // empty titles are ignored, so the intent title stays in place.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if(toolbar != null && !TextUtils.isEmpty(title)){
                            setToolBarCenterTitle(toolbar, title);
                        }
                    }
                })
                .createAgentWeb()
                .get();

        // The AgentWeb instance is handed to the web view before loadUrl; url keeps its initial
        // value when the intent carried no EXTRA_URL.
        webView.initAgentWeb(agentWeb);
        webView.loadUrl(url);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setToolBarCenterTitle(toolbar, title);
        toolbar.setNavigationIcon(R.drawable.toolbar_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void setToolBarCenterTitle(Toolbar toolbar, String title) {
        // Looks for tvPermissionTitle in the toolbar's parent, so the toolbar must have a View
        // parent; when that TextView is missing, the title goes to the toolbar's own title.
        TextView tvTitle = ((View)toolbar.getParent()).findViewById(R.id.tvPermissionTitle);
        if(tvTitle != null)
            tvTitle.setText(title);
        else
            toolbar.setTitle(title);
    }

    public static final void launch(Context context, String url, String title, String extra){
        Intent intent = new Intent(context, PermissionWebGuideActivity2.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_EXTRA, extra);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is needed in that case.
        if(!(context instanceof Activity)){            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);        }
        context.startActivity(intent);
    }
}
