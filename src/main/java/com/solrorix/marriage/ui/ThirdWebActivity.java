/*
 * Shows a web page in a WebView under a title, both taken from the launching intent's "url" and
 * "title" extras; the back control only closes the screen.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;

/**
 * Shows the page of extra "url" under the title of extra "title" (the agreements).
 */
public class ThirdWebActivity extends BaseActivity {

    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.base_title_layout)
    RelativeLayout baseTitleLayout;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_web);
        setStatusBar(R.color.main_theme_color);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout and the fields stay null until then.
        unbinder = ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        btnBack.setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
