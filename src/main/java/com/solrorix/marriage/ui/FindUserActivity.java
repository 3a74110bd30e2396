/*
 * Chains two requests. A share code typed by the user is looked up, the partner's nickname is
 * shown and the start button unlocks. Start then asks the server to join that partner to the
 * report and opens QuestionActivity for the same reportId. Both calls go through request, which
 * shows the loading dialog and passes the whole JSON reply to a callback only on success. A code
 * error toasts the server's msg, and a failure toasts a fixed message.
 */
package com.solrorix.marriage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.FindUserBean;
import com.solrorix.marriage.util.Jsons;

import org.json.JSONObject;

import rx.Observable;

/**
 * The couple assessment's first step: the partner is found by their share code and joined to the
 * report of extra "reportId", then its questions open.
 */
public class FindUserActivity extends BaseActivity {
    int reportId;
    // The share code of the partner found, null until one is found.
    String shareCode;
    TextView tvPartnerName;
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_user);
        setStatusBar(R.color.main_theme_color);
        // Becomes -1 when the extra is absent, and is then sent as "-1" by initUnionReport.
        reportId = getIntent().getIntExtra("reportId", -1);
        EditText edtShareCode = findViewById(R.id.edt_share_code);
        tvPartnerName = findViewById(R.id.tv_partner_name);
        btnStart = findViewById(R.id.btn_start);
        // Disabled until a lookup succeeds, so the start click cannot send a null shareCode.
        btnStart.setEnabled(false);
        findViewById(R.id.btn_find).setOnClickListener(v -> findUser(edtShareCode.getText().toString().trim()));
        btnStart.setOnClickListener(v -> initUnionReport());
    }

    private void findUser(final String code) {
        if (code.isEmpty()) {
            showToast("请输入对方的分享码");
            return;
        }
        request(HttpManager.getInstance().createApiService().getUserInfoByShareId(code), jsonObject -> {
            FindUserBean bean = Jsons.fromJson(jsonObject.toString(), FindUserBean.class);
            // Saved only on success, so the code joined later is the one that was looked up, not
            // whatever the field holds by then.
            shareCode = code;
            tvPartnerName.setText(bean.getData().getNickName());
            btnStart.setEnabled(true);
        });
    }

    private void initUnionReport() {
        // reportId + "" turns the int into the string the call takes; for example, 12 becomes
        // "12".
        request(HttpManager.getInstance().createApiService().initUnionReport(reportId + "", shareCode), jsonObject -> {
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.putExtra("reportId", reportId);
            startActivity(intent);
            // finish drops this step from the back stack, so Back from the questions does not
            // return to the partner search.
            finish();
        });
    }

    private interface OnReply {
        void onReply(JSONObject jsonObject);
    }

    /**
     * Subscribed under this activity, so BaseActivity.onDestroy cancels a pending request before
     * its callback can touch the destroyed screen.
     */
    private void request(Observable<String> observable, final OnReply onReply) {
        startLoading();
        HttpManager.getInstance().toSubscribe(this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String status, String msg, JSONObject jsonObject) {
                stopLoading();
                onReply.onReply(jsonObject);
            }

            @Override
            public void onCodeError(String status, String msg) {
                stopLoading();
                super.onCodeError(status, msg);
                showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                stopLoading();
                showToast("系统错误");
            }
        }));
    }
}
