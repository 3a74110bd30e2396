/*
 * Robolectric tests of login, the agreement pages, the profile forms and logout. Each result is
 * checked both on screen and through direct calls to the server started in setUp. wechatLogin
 * builds the third-party login screen, taps WeChat and returns the class of the screen it starts;
 * most tests use it first to get a logged-in user. Profile edits are verified in the server's
 * copy, through serverProfile, and in what UserManager stored. commitWithoutOrganizations points
 * the client at a closed port for one screen, then restores the URL and rebuilds the client.
 */
package com.solrorix.marriage.ui;

import static com.solrorix.marriage.TestSupport.click;
import static com.solrorix.marriage.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrorix.marriage.R;
import com.solrorix.marriage.TestSupport;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.util.CookieUtil;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, agreements, the profile forms and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }


    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The screen the activity started once the server replied. */
    private static String awaitStarted(Activity a) {
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** WeChat login through ThirdLoginActivity; returns the screen it routes to. */
    private String wechatLogin() {
        ThirdLoginActivity login = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_wx_login));
        return awaitStarted(login);
    }

    private JSONObject serverProfile() throws Exception {
        // Reads the profile as the server holds it, looked up with the share id and authorization
        // the app stored.
        return TestSupport.call("appUser/getUserInfoByShareId?shareId=" + UserManager.getShareId(app),
                CookieUtil.getAuth(app)).getJSONObject("data");
    }

    /** Picks item i in the latest single-choice dialog and presses the button. */
    private static void choose(int i, int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        // performItemClick with a freshly made row view selects item i, as a tap on it would.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        d.getButton(button).performClick();
        // Runs the looper so the dialog's click handlers have updated the form before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With the server down the organizations never load: commit asks for one and sends nothing. */
    private static void commitWithoutOrganizations(Class<? extends Activity> screen) throws Exception {
        String url = Constants.BASE_URL;
        // Binding port 0 picks a free port, and closing it at once leaves a port with nothing
        // listening, so requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Rebuilds the client so it uses the closed-port URL.
        TestSupport.restartClient();
        try {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // The organizations request made on create fails and shows the error toast.
            TestSupport.waitFor(() -> "系统错误".equals(ShadowToast.getTextOfLatestToast()));
            type(a, R.id.edt_realname, "李雷");
            type(a, R.id.edt_phone, "13700000000");
            click(a.findViewById(R.id.btn_commit));
            // With no organization chosen, the commit stops at a prompt.
            assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the URL and the client even if an assertion fails, so later tests reach the
            // running server.
            Constants.BASE_URL = url;
            TestSupport.restartClient();
        }
    }

    @Test
    public void thirdLoginStoresSessionAndRoutesByProfile() throws Exception {
        // A new WeChat user has no profile yet, so login routes to the profile form.
        assertEquals(EditInfoActivity.class.getName(), wechatLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.hasLogin(app));
        String auth = CookieUtil.getAuth(app);
        assertFalse(auth.isEmpty());

        // Completing the profile on the server makes the next login go to the main screen and
        // store the nickname locally.
        TestSupport.call("appUser/setUserInfo?nickName=" + URLEncoder.encode("王芳", "UTF-8")
                + "&phone=13900000000&orgId=1", auth);
        assertEquals(MainActivity.class.getName(), wechatLogin());
        assertEquals("王芳", UserManager.getUserName(app));

        ThirdLoginActivity login = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        // Sets up the next authorization to be cancelled; the assertions check that this gives a
        // toast and starts no screen.
        UMShareAPI.get(app).cancelNext();
        click(login.findViewById(R.id.ll_wx_login));
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithTheLoggedCode() {
        // The server logs each SMS code through java.util.logging. A handler on its logger
        // collects the messages, into a thread-safe list because the server logs from its own
        // thread.
        List<String> log = new CopyOnWriteArrayList<>();
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override public void publish(LogRecord r) { log.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("StubServer").addHandler(handler);
        // Makes a phone number unlikely to repeat. For example, nanoTime 1234567890123456 gives
        // 1234567890123 microseconds, and modulo 10^8 that is 67890123, so the number is
        // 13667890123; %08d pads shorter values with leading zeros.
        String phone = "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edt_login_phone, phone);
        click(a.findViewById(R.id.btn_getsms));
        TestSupport.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Removes the handler once the code is sent, so it stops collecting.
        Logger.getLogger("StubServer").removeHandler(handler);
        Matcher m = Pattern.compile("sms code for " + phone + ": (\\d+)").matcher(String.join("\n", log));
        assertTrue(m.find());

        // A code with an extra leading character must be rejected, leaving the user logged out.
        type(a, R.id.edt_login_verfcode, "x" + m.group(1));
        click(a.findViewById(R.id.btn_login));
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.hasLogin(app));

        type(a, R.id.edt_login_verfcode, m.group(1));
        click(a.findViewById(R.id.btn_login));
        assertEquals(EditInfoActivity.class.getName(), awaitStarted(a));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The phone used for SMS login becomes the stored mobile.
        assertEquals(phone, UserManager.getMobile(app));
    }

    @Test
    public void agreementLinksShowTheirPages() {
        Activity login = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row holds the screen, the view to tap, the expected title and the expected URL;
        // both agreements are reachable from login and from settings.
        Object[][] links = {
                {login, R.id.tv_agreement, "用户协议", Constants.AGREEMENT_URL},
                {login, R.id.tv_agreement2, "隐私协议", Constants.AGREEMENT_URL2},
                {setting, R.id.ll_user_agreement, "用户协议", Constants.AGREEMENT_URL},
                {setting, R.id.ll_user_agreement2, "隐私协议", Constants.AGREEMENT_URL2}};
        for (Object[] l : links) {
            Activity from = (Activity) l[0];
            click(from.findViewById((int) l[1]));
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(ThirdWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(l[2], intent.getStringExtra("title"));
            assertEquals(l[3], intent.getStringExtra("url"));
            ThirdWebActivity web = Robolectric.buildActivity(ThirdWebActivity.class, intent).setup().get();
            assertEquals(l[2], text(web, R.id.txt_title));
            assertEquals(l[3], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // Maps an android_asset URL onto the project's assets folder, so the page the WebView
            // loads must exist there.
            String asset = ((String) l[3]).replace("file:///android_asset/", "src/main/assets/");
            assertTrue(asset, new File(asset).isFile());
        }
    }

    @Test
    public void editInfoChecksAndSavesTheProfile() throws Exception {
        wechatLogin();
        // First checks the form against an unreachable server, then builds it again with the real
        // one.
        commitWithoutOrganizations(EditInfoActivity.class);
        EditInfoActivity a = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // The organization label fills in once organizations load, showing the first one by
        // default.
        TestSupport.waitFor(() -> !text(a, R.id.tv_apartment).isEmpty());
        assertEquals("晨光社区婚姻家庭服务站", text(a, R.id.tv_apartment));
        click(a.findViewById(R.id.ll_apartment));
        // The server's data holds four organizations.
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        choose(1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("和悦家庭关系咨询中心", text(a, R.id.tv_apartment));
        click(a.findViewById(R.id.ll_income));
        choose(3, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("3000以下", text(a, R.id.tv_income));

        // A one-character name is rejected with a toast, and the server's nickName stays null
        // because nothing was sent.
        type(a, R.id.edt_realname, "李");
        type(a, R.id.edt_phone, "13700000000");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(serverProfile().isNull("nickName"));

        type(a, R.id.edt_realname, "李雷");
        click(a.findViewById(R.id.btn_commit));
        assertEquals(MainActivity.class.getName(), awaitStarted(a));
        assertTrue(UserManager.hasRegister(app));
        JSONObject p = serverProfile();
        assertEquals("李雷", p.getString("nickName"));
        assertEquals("13700000000", p.getString("phone"));
        // The second organization is saved as id 2, and the income picked earlier is saved as code
        // "1".
        assertEquals(2, p.getInt("orgId"));
        assertEquals("1", p.getString("income"));
        assertEquals("和悦家庭关系咨询中心", UserManager.getOrgName(app));
    }

    @Test
    public void userInfoShowsAndSavesTheStoredProfile() throws Exception {
        wechatLogin();
        // Sets the profile on the server; the second login then pulls it into local storage for
        // the form to show.
        TestSupport.call("appUser/setUserInfo?nickName=" + URLEncoder.encode("赵敏", "UTF-8")
                + "&sex=2&age=2&education=6&workType=1&income=3&orgId=3&phone=13500000000", CookieUtil.getAuth(app));
        wechatLogin();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The organization row's click listener is used as the sign that the form has finished
        // loading.
        TestSupport.waitFor(() -> a.findViewById(R.id.ll_apartment).hasOnClickListeners());
        assertEquals("赵敏", text(a, R.id.edt_realname));
        assertEquals(UserManager.getShareId(app), text(a, R.id.tv_sharecode));
        // Codes from the server are shown as labels; for example, age code 2 shows the 26-35 band.
        assertEquals("26-35岁", text(a, R.id.tv_age));
        assertEquals("本科", text(a, R.id.tv_education_level));
        assertEquals("国家机关、党群组织、企业、事业单位负责人", text(a, R.id.tv_job));
        assertEquals("5000-7000", text(a, R.id.tv_income));
        assertEquals("青禾婚恋辅导工作室", text(a, R.id.tv_apartment));

        type(a, R.id.edt_realname, "赵小敏");
        click(a.findViewById(R.id.ll_job));
        // Item 6 picks the seventh job, which is saved below as workType "7".
        choose(6, DialogInterface.BUTTON_POSITIVE);
        assertEquals("军人", text(a, R.id.tv_job));
        click(a.findViewById(R.id.ll_income));
        // Item 0 with the negative button leaves the income unchanged.
        choose(0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("5000-7000", text(a, R.id.tv_income));
        click(a.findViewById(R.id.btn_commit));
        TestSupport.waitFor(a::isFinishing);
        JSONObject p = serverProfile();
        assertEquals("赵小敏", p.getString("nickName"));
        // The server and the local store both hold the new values, and the fields left untouched
        // keep what was loaded.
        assertEquals("7", p.getString("workType"));
        assertEquals(2, p.getInt("sex"));
        assertEquals(3, p.getInt("orgId"));
        assertEquals("赵小敏", UserManager.getUserName(app));
        assertEquals(3, UserManager.getOrgId(app));
        assertEquals("7", UserManager.getWorkType(app));
        assertEquals("3", p.getString("income"));
        assertEquals("3", UserManager.getIncome(app));
        // Ends with the same missing-organization check, this time on the user info screen.
        commitWithoutOrganizations(UserInfoActivity.class);
    }

    @Test
    public void logoutDropsUserAndAuthorization() {
        wechatLogin();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.tv_logout));
        // Logout returns to the login screen and clears the stored user and authorization.
        assertEquals(ThirdLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.hasLogin(app));
        assertEquals("", CookieUtil.getAuth(app));
        // Blocks on a real request; without an authorization the server replies with code 401 and
        // a message asking the user to log in first.
        String reply = HttpManager.getInstance().createApiService().getMarryReport("1").toBlocking().first();
        assertTrue(reply, reply.contains("\"code\":\"401\"") && reply.contains("请先登录"));
    }
}
