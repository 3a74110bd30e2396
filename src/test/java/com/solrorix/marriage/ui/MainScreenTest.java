/*
 * Robolectric tests that drive MainActivity, its three tab fragments, the update check and the Qa,
 * About and Setting screens against the stub server from TestSupport. Before building a screen, a
 * test writes version.json into the server's data copy, so the version the app fetches is set per
 * case. offered() waits until the loading dialog of that request is gone, then returns whichever
 * update dialog is showing. The static MainActivity.showUpdateDialog and the package manager's
 * install permission both live beyond one screen, so setUp resets them for each test.
 */
package com.solrorix.marriage.ui;

import static com.solrorix.marriage.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.solrorix.marriage.R;
import com.solrorix.marriage.TestSupport;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.operator.UpdateService;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.fragment.HomeFragment;
import com.solrorix.marriage.ui.fragment.MineFragment;
import com.solrorix.marriage.ui.fragment.ReportFragment;
import com.solrorix.marriage.util.CookieUtil;
import com.solrorix.marriage.view.ExpandView;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, the update, the mine tab, help, about and the settings' version. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to tell the avatars apart
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MainActivity.showUpdateDialog = false;
        // With installs disallowed, every download reaches the permission prompt that
        // downloadAndAllowInstalls expects; the helper allows them only after that prompt.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // Robolectric keeps it
    }

    /**
     * The server is started first so that dataDir exists; serverVersion("1.1.0", false) writes
     * {"versionNumber": "1.1.0", "mandatoryUpdate": false, "apk": "sunmarriage_app.apk"}.
     */
    private static void serverVersion(String version, boolean mandatory) throws Exception {
        TestSupport.startServer();
        Files.write(new File(TestSupport.dataDir, "version.json").toPath(), ("{\"versionNumber\": \"" + version
                + "\", \"mandatoryUpdate\": " + mandatory + ", \"apk\": \"sunmarriage_app.apk\"}").getBytes());
    }

    /** Waits out the version request (its loading dialog); the update dialog it showed, or null. */
    private static AlertDialog offered() {
        // The condition also holds at once when no loading dialog was ever shown, so a screen that
        // sends no request yields null rather than a timeout.
        TestSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static MainActivity main() {
        // setup() runs the screen through create, start and resume, which is where the version
        // request under test is sent.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void press(AlertDialog d, int button) {
        click(d.getButton(button));
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns the one visible fragment in main_container; a second visible one fails the
     * assertion, so a tab switch must hide the tab it leaves.
     */
    private static Fragment shown(MainActivity a) {
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && f.isVisible()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Confirms the update, runs the download and the permission prompt, and grants installs;
     * returns the unknown-sources screen the prompt opened.
     */
    private Intent downloadAndAllowInstalls(Activity a, AlertDialog update) {
        press(update, DialogInterface.BUTTON_POSITIVE);
        // Robolectric records started services without running them, so the test builds
        // UpdateService from the recorded intent and calls startCommand itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The permission prompt comes only after the download, which runs off the main thread, so
        // the test waits for a dialog other than the update dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != update);
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要打开允许来自此来源，请去设置中开启此权限", message(permission));
        press(permission, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Allowing installs only now means that when the settings result comes back, the code
        // finds installs allowed and moves on to installing.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        return settings;
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndMineTabShowsUserAndOpensItsScreens() throws Exception {
        serverVersion("1.0.0", false);
        // A random thirdCode makes the stub server sign in a new user on each run; the returned
        // authorization and id are then stored as a signed-in app would store them.
        JSONObject login = TestSupport.call("thirdLogin?thirdType=1&thirdCode=" + UUID.randomUUID(), null);
        CookieUtil.setAuth(login.getString("authorization"), app);
        UserManager.putUserId(app, login.getJSONObject("appUser").getInt("id"));
        UserManager.putUserName(app, "李四");
        UserManager.putSex(app, 2);
        MainActivity a = main();
        // The server reports 1.0.0, the app's own version (About shows V1.0.0), so no update is
        // offered.
        assertNull(offered());
        LinearLayout bar = a.findViewById(R.id.bottom_bar);
        Class<?>[] tabs = {HomeFragment.class, ReportFragment.class, MineFragment.class};
        for (int i = 0; i < 3; i++) {
            // Tab 0 is shown at start, so only the later tabs need a click.
            if (i > 0) {
                click(bar.getChildAt(i));
            }
            assertTrue(tabs[i].isInstance(shown(a)));
            for (int j = 0; j < 3; j++) {
                TextView title = (TextView) ((LinearLayout) bar.getChildAt(j)).getChildAt(1);
                // Child 1 of each tab is its label: 0xFF5360FF for the selected tab, 0xFF999999
                // for the others.
                assertEquals(j == i ? 0xFF5360FF : 0xFF999999, title.getCurrentTextColor());
            }
        }
        View mine = shown(a).getView();
        assertEquals("李四", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        ImageView head = mine.findViewById(R.id.iv_mine_head);
        // Glide loads touxiangnv (pink placeholder) for sex 2 over the layout's grey default_head.
        TestSupport.waitFor(() -> ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(32, 32) == 0xFFFF7EB3);
        int[] rows = {R.id.ll_mine_safe, R.id.ll_mine_question, R.id.ll_mine_about, R.id.ll_mine_setting};
        Class<?>[] screens = {UserInfoActivity.class, QaActivity.class, AboutActivity.class, SettingActivity.class};
        for (int i = 0; i < 4; i++) {
            click(mine.findViewById(rows[i]));
            // Each row must start its own screen; next() takes the started activities in order, so
            // one click yields exactly one start.
            assertEquals(screens[i].getName(), next(a));
        }
    }

    @Test
    public void newerVersionIsDownloadedAndTheUnsignedApkRefused() throws Exception {
        serverVersion("1.1.0", false);
        MainActivity a = main();
        AlertDialog update = offered();
        assertEquals("您有一个新版本已准备好开始更新", message(update));
        File apk = new File(Constants.Config.DEFAULT_SAVE_FILE_PATH, "sunmarriage_app.apk");
        // Deleting the file first means the byte comparison below can only pass on a new download.
        apk.delete();
        Intent settings = downloadAndAllowInstalls(a, update);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/sunmarriage_app.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        // the user comes back: the placeholder APK is not signed as this app
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("系统错误", ShadowToast.getTextOfLatestToast());
        // The refused install shows 系统错误 and leaves the main screen open, since this update is not
        // mandatory.
        assertFalse(a.isFinishing());
    }

    @Test
    public void versionRulesAndDeclinedUpdates() throws Exception {
        // {app, server, offered}: parts compare as numbers; missing trailing parts count as 0
        String[][] cases = {{"1.0.0", "1.0", ""}, {"1.0.0", "1.0.0.1", "y"}, {"1.0.0", "0.9.10", ""}, {"1.9", "1.10", "y"}};
        for (String[] c : cases) {
            // The shadowed versionName acts as the installed app's version for the main() call
            // that follows.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = c[0];
            serverVersion(c[1], false);
            main();
            // Traced: "1.9" against "1.10" compares 9 with 10, so the update is offered; "1.0.0"
            // against "0.9.10" stops at 1 > 0, so it is not. The server version is the message of
            // a failed case.
            assertEquals(c[1], !c[2].isEmpty(), offered() != null);
        }
        // The last case leaves the app at 1.9 and the server at 1.10, so this screen gets an
        // offer.
        MainActivity a = main();
        press(offered(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        main();
        // After a declined optional update, showUpdateDialog keeps a later screen from offering it
        // again.
        assertNull(offered());

        MainActivity.showUpdateDialog = false;
        serverVersion("1.10", true);
        a = main();
        press(offered(), DialogInterface.BUTTON_NEGATIVE);
        // Declining a mandatory update closes the main screen, and the next main screen offers the
        // update again.
        assertTrue(a.isFinishing());
        main();
        assertNotNull(offered());
    }

    @Test
    public void qaAnswersExpandAndCollapse() {
        QaActivity a = Robolectric.buildActivity(QaActivity.class).setup().get();
        int[][] ids = {{R.id.layout_title, R.id.expandView, R.id.imageview_state},
                {R.id.layout_title2, R.id.expandView2, R.id.imageview_state2}};
        for (int[] q : ids) {
            View text = ((ExpandView) a.findViewById(q[1])).getChildAt(0);
            ImageView arrow = a.findViewById(q[2]);
            // Each question is tapped twice: the first tap opens its answer and turns the arrow
            // up, the second closes it and turns it back down.
            for (boolean open : new boolean[]{true, false}) {
                click(a.findViewById(q[0]));
                assertEquals(open ? View.VISIBLE : View.GONE, text.getVisibility());
                assertEquals(open ? R.drawable.arrow_up : R.drawable.arrow_down,
                        shadowOf(arrow.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void aboutAndSettingsShowTheVersionAndSettingsChecksForUpdates() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = screen.get();
        assertEquals("1.0.0", ((TextView) s.findViewById(R.id.tv_version_name)).getText().toString());
        // The title bar's text comes from BaseActivity.setTitle, which copies the title into
        // txt_title.
        assertEquals("设置", ((TextView) s.findViewById(R.id.txt_title)).getText().toString());
        serverVersion("1.0", false);
        click(s.findViewById(R.id.ll_version_name));
        // "1.0" equals the app's 1.0.0 once the missing part counts as 0, so checking from
        // settings offers nothing.
        assertNull(offered());
        serverVersion("1.1.0", false);
        click(s.findViewById(R.id.ll_version_name));
        AlertDialog update = offered();
        assertEquals("您有一个新版本已准备好开始更新", message(update));
        Intent settings = downloadAndAllowInstalls(s, update);
        // the user comes back: the APK goes to the installer, then the app ends
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            // checkExit throws instead of letting System.exit stop the test JVM; checkPermission
            // allows everything else, including setting the manager back to null in the finally
            // block.
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            shadowOf(s).receiveResult(settings, Activity.RESULT_CANCELED, null);
        } finally {
            System.setSecurityManager(null);
        }
        Intent install = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Destroying the screen runs BaseActivity.onDestroy, which closes the loading dialog and
        // cancels the screen's pending requests before the next test.
        screen.destroy();
    }
}
