/*
 * Phone login screen bound through ButterKnife. One click handler checks the phone, then either
 * asks for an SMS code or logs in with the phone and code; it also opens the agreement page. Both
 * requests share request, whose flag decides what success means. A login stores the authorization
 * that HttpManager's interceptor adds to later requests, saves the login through UserManager, and
 * opens MainActivity or EditInfoActivity. It then closes this screen.
 */
package com.solrorix.marriage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.LoginBean;
import com.solrorix.marriage.operator.AppManager;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.util.CookieUtil;
import com.solrorix.marriage.util.Jsons;

import org.json.JSONObject;

import rx.Observable;

/**
 * Login by phone: the server sends a code to the phone, and the phone with that code logs in. The
 * reply is stored and routed as in ThirdLoginActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.edt_login_verfcode)
    EditText edtLoginVerfcode;
    @BindView(R.id.btn_getsms)
    TextView btnGetsms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come after setContentView so the bound ids exist. The kept Unbinder lets
        // BaseActivity.onDestroy release the views.
        unbinder = ButterKnife.bind(this);
        // The quit icon goes through onBackPressed, so it exits the app too.
        ivQuit.setOnClickListener(v -> onBackPressed());
    }

    @OnClick({R.id.btn_getsms, R.id.btn_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Read for every click; the agreement case does not use it.
        String phone = edtLoginPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_getsms: //获取验证码
                // A trimmed length of exactly 11 passes. For example, 10 or 12 characters stop
                // here with a toast and no request.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // With isLogin false, success only toasts the server's msg and stays on this
                // screen.
                request(HttpManager.getInstance().createApiService().getSmsCode(phone, null), false);
                break;
            case R.id.btn_login: //登录
                String code = edtLoginVerfcode.getText().toString().trim();
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // A blank code is refused before any request; its length is not checked.
                if (code.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }
                request(HttpManager.getInstance().createApiService().login(phone, code), true);
                break;
            case R.id.tv_agreement: //用户协议
                Intent agreeIntent = new Intent(this, ThirdWebActivity.class);
                // Shows a page bundled with the app in ThirdWebActivity, under the given title.
                agreeIntent.putExtra("url", Constants.AGREEMENT_URL);
                agreeIntent.putExtra("title", "用户协议");
                startActivity(agreeIntent);
                break;
        }
    }

    /**
     * A login reply is stored and leads on; the code request only shows the server's message.
     */
    private void request(Observable<String> observable, final boolean isLogin) {
        startLoading();
        HttpManager.getInstance().toSubscribe(this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String status, String msg, JSONObject jsonObject) {
                stopLoading();
                if (!isLogin) {
                    showToast(msg);
                    return;
                }
                // Parsed from the whole reply, which is what getSubscriber passes to onSuccess.
                LoginBean loginBean = Jsons.fromJson(jsonObject.toString(), LoginBean.class);
                // Stored before the next screen starts, so that screen's first request already
                // carries the Authorization header.
                CookieUtil.setAuth(loginBean.getAuthorization(), LoginActivity.this);
                UserManager.putLogin(LoginActivity.this, loginBean);
                showToast("登录成功");
                // A registered user goes to the main screen; otherwise the profile form opens
                // first.
                startActivity(UserManager.hasRegister(LoginActivity.this) ? MainActivity.class : EditInfoActivity.class);
                // finish keeps the login screen off the back stack behind the next screen.
                finish();
            }

            @Override
            public void onCodeError(String status, String msg) {
                stopLoading();
                super.onCodeError(status, msg);
                showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                // The base logs the throwable first. Then the dialog closes and a fixed message
                // shows, because a failed call has no server msg.
                super.onFailure(e);
                stopLoading();
                showToast("系统错误");
            }
        }));
    }

    //返回事件
    @Override
    public void onBackPressed() {
        // As on the other login screen, Back exits the whole app.
        AppManager.getAppManager().AppExit();
    }
}
