/*
 * Shows the about screen, with the app version read through PhonePackageUtils and prefixed with
 * "V", under a status bar tinted to the main theme color.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.util.PhonePackageUtils;

/**
 * Desc 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setStatusBar(R.color.main_theme_color);
        // Binding has to come after setContentView so the views exist; the Unbinder is kept in the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        tvVersion.setText("V" +  PhonePackageUtils.getAPKVersion(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
