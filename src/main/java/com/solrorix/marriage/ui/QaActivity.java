/*
 * Shows a help screen with two collapsible question sections. Each section has a title row, an
 * arrow image and an ExpandView holding the answer text. Tapping a title expands or collapses its
 * section based on the view's current state, and switches the arrow to up when expanded and down
 * when collapsed.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.view.ExpandView;

public class QaActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        setStatusBar(R.color.main_theme_color);
    }

    /**
     * Setup runs in onResume, so the answer texts and click listeners are set again each time the
     * screen returns. setOnClickListener replaces the previous handler rather than adding another
     * one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout title = findViewById(R.id.layout_title);
        final ImageView expandImg = findViewById(R.id.imageview_state);
        final ExpandView expandView = findViewById(R.id.expandView);
        expandView.setContentView("用户登录后可以进行情感测评，通过专业的量表分析感情中遇到的问题，并给出专业的意见。");
        title.setClickable(true);
        title.setOnClickListener(v -> {
            if (expandView.isExpand()) {
                expandView.collapse();
                expandImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            } else {
                expandView.expand();
                expandImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            }
        });

        LinearLayout title2 = findViewById(R.id.layout_title2);
        final ImageView expandImg2 = findViewById(R.id.imageview_state2);
        final ExpandView expandView2 = findViewById(R.id.expandView2);
        expandView2.setContentView("1.请您确认手机是否安装了QQ或微信客户端，同时检查所处位置的网络状态是否良好\n" +
                "2.请您在我的-设置界面中通过版本信息功能及时检查软件更新，请将软件更新到最新版本。");
        title2.setClickable(true);
        // Same toggle as the first section, bound to the second set of views.
        title2.setOnClickListener(v -> {
            if (expandView2.isExpand()) {
                expandView2.collapse();
                expandImg2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            } else {
                expandView2.expand();
                expandImg2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            }
        });
    }
}
