/*
 * Login screen that signs the user in with a WEIXIN or QQ account through the Umeng share SDK,
 * then with this app's server. A click on either login row asks the SDK for the platform's user
 * info with authorization. The SDK's result, forwarded from onActivityResult, reaches
 * authListener, whose onComplete sends the platform name and uid to thirdLogin. On server success,
 * the returned authorization and login data are stored and the user goes to the main screen or
 * profile editing. The other clickable views exit the app or open agreement pages in
 * ThirdWebActivity.
 */
package com.solrorix.marriage.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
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

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class ThirdLoginActivity extends BaseActivity {

    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreement2)
    TextView tv_agreement2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        unbinder = ButterKnife.bind(this);
        setUserAgreement();
    }

    @OnClick({R.id.ll_wx_login, R.id.ll_qq_login, R.id.iv_quit,R.id.tv_agreement,R.id.tv_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_login: //微信登录
                UMShareConfig config = new UMShareConfig();
                // With this flag set, getPlatformInfo goes through the platform's authorization
                // before returning user info.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(ThirdLoginActivity.this).setShareConfig(config);
                // The result arrives later in authListener, not as a return value.
                UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.ll_qq_login: //QQ登授权
                UMShareConfig qconfig = new UMShareConfig();
                qconfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(ThirdLoginActivity.this).setShareConfig(qconfig);
                UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_quit: //退出
                // onBackPressed is overridden below to exit the app, so the quit icon closes the
                // whole app.
                onBackPressed();
                break;
            case R.id.tv_agreement: //用户协议
                Intent agreeIntent = new Intent(ThirdLoginActivity.this, ThirdWebActivity.class);
                // Both agreement rows open ThirdWebActivity, differing only in the url and title
                // extras.
                agreeIntent.putExtra("url", Constants.AGREEMENT_URL);
                agreeIntent.putExtra("title", "用户协议");
                startActivity(agreeIntent);
                break;
            case R.id.tv_agreement2: //隐私协议
                Intent agreeIntent2 = new Intent(ThirdLoginActivity.this, ThirdWebActivity.class);
                agreeIntent2.putExtra("url", Constants.AGREEMENT_URL2);
                agreeIntent2.putExtra("title", "隐私协议");
                startActivity(agreeIntent2);
                break;
        }
    }

    /**
     * Initialized with the instance, so it exists before any click can start an authorization.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only the uid entry of the returned map is sent; a map without it passes null.
            thirdLogin(platform.getName(), data.get("uid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The toast uses a Context held by the Umeng SDK rather than this activity.
            Toast.makeText(UMSLEnvelopeBuild.mContext, "授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(UMSLEnvelopeBuild.mContext, "授权取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the SDK finish the platform's authorization and call
        // authListener.
        UMShareAPI.get(ThirdLoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private void thirdLogin(String platform, String thidrCode) {
        Log.d("ThirdLoginActivity", "thirdType:  " + platform);
        // startLoading is matched by stopLoading in each of the three callbacks below.
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().thirdLogin(platform, thidrCode);
        HttpManager.getInstance().toSubscribe(ThirdLoginActivity.this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String status, String msg, JSONObject jsonObject) {
                stopLoading();
                // The response object is turned back into a string and parsed whole into
                // LoginBean.
                LoginBean loginBean = Jsons.fromJson(jsonObject.toString(), LoginBean.class);
                // The authorization from the response is saved first, then the profile.
                CookieUtil.setAuth(loginBean.getAuthorization(), ThirdLoginActivity.this);
                UserManager.putLogin(ThirdLoginActivity.this, loginBean);

                showToast("登录成功");
                // Registered users go to MainActivity and others to EditInfoActivity; the login
                // screen then finishes in both cases.
                if (UserManager.hasRegister(ThirdLoginActivity.this)) {
                    startActivity(MainActivity.class);
                } else {
                    startActivity(EditInfoActivity.class);
                }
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
                super.onFailure(e);
                stopLoading();
                showToast("系统错误");
            }
        })
        );
    }

    //返回事件
    @Override
    public void onBackPressed() {
        // Back exits the app through AppManager rather than returning to a previous screen.
        AppManager.getAppManager().AppExit();
    }

    /**
     * 用户协议设置文字
     */
    private void setUserAgreement() {
        // From Android N the two-argument fromHtml with legacy mode is used; older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAgreement.setText(Html.fromHtml("登录代表您已同意<font color='#5360FF'>《用户协议》</font>和", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAgreement.setText(Html.fromHtml("登录代表您已同意<font color='#5360FF'>《用户协议》</font>和"));
        }
    }

}
