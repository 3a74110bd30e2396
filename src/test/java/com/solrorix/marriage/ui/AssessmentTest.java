/*
 * Robolectric tests that drive the assessment screens against the server started by TestSupport.
 * The helpers take two paths. login, serverAnswer and submitted call the server directly over HTTP
 * as a given user. testList, open, questions, answerAll and report build activities, tap their
 * views and pump the main looper until the server's replies are handled. Each test calls login or
 * startServer first, so the base URL and the stored authorization are in place before any screen
 * is built.
 */
package com.solrorix.marriage.ui;

import static com.solrorix.marriage.TestSupport.click;
import static com.solrorix.marriage.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrorix.marriage.R;
import com.solrorix.marriage.TestSupport;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.model.AnswerBean;
import com.solrorix.marriage.model.LoginBean;
import com.solrorix.marriage.model.ReportDetailBean;
import com.solrorix.marriage.model.ReportDetailListBean;
import com.solrorix.marriage.model.ReportStateBean;
import com.solrorix.marriage.model.TestListResultBean;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.adapter.TestListAdapter;
import com.solrorix.marriage.ui.fragment.ReportFragment;
import com.solrorix.marriage.util.CookieUtil;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.util.TimeUtils;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home, assessment lists, answering, the couple assessment and the reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new registered user, logged in through the server and stored as the app stores a login. */
    private LoginBean login(String nick) throws Exception {
        TestSupport.startServer();
        // The same login URL is used twice. The first call registers a new user under a random
        // third-party code; the second logs in again after the profile is set.
        String login = "thirdLogin?thirdType=qq&thirdCode=" + UUID.randomUUID();
        String auth = TestSupport.call(login, null).getString("authorization");
        // Fills in the profile, URL-encoding the nickname because it holds non-ASCII characters.
        TestSupport.call("appUser/setUserInfo?sex=1&age=30&orgId=1&phone=13800000000&nickName="
                + URLEncoder.encode(nick, "UTF-8"), auth);
        // Parsed from the second login reply, so the bean carries the profile just set.
        LoginBean bean = Jsons.fromJson(TestSupport.call(login, null).toString(), LoginBean.class);
        // Both the authorization and the bean are stored, so screens built afterwards see a
        // logged-in user.
        CookieUtil.setAuth(bean.getAuthorization(), app);
        UserManager.putLogin(app, bean);
        return bean;
    }

    /** Answers every question of reportId with option order, from outside the app. */
    private static void serverAnswer(LoginBean user, String type, int reportId, int order) throws Exception {
        String auth = user.getAuthorization();
        // Looks up the user's marriage report id for this type, which the submit call needs
        // alongside the assessment id.
        int marry = TestSupport.call("ReportController/getMarryReport?type=" + type, auth).getJSONObject("marryReport").getInt("id");
        JSONArray qs = TestSupport.call("ReportController/getAssmentReport?reportId=" + reportId, auth)
                .getJSONArray("assessmentReportQuestions");
        JSONArray answers = new JSONArray();
        for (int i = 0; i < qs.length(); i++) {
            // Builds one answer per question, all with the same option index; for example, three
            // questions with order 2 give three objects, each with order 2.
            answers.put(new JSONObject().put("questionId", qs.getJSONObject(i).getString("id")).put("order", order));
        }
        // Fails here, at the server call, if the reply's code is not the app's success code.
        assertEquals(HttpManager.SUCCESS_CODE, TestSupport.call("ReportController/submitAssmentReportAnswers?marryReportId=" + marry
                + "&reportId=" + reportId + "&answersJson=" + URLEncoder.encode(answers.toString(), "UTF-8"), auth).getString("code"));
    }

    private static ReportDetailBean submitted(LoginBean user, String type, int reportId) throws Exception {
        // Scans the user's submitted reports of this type for reportId and fails if the server
        // lists none.
        String reply = TestSupport.call("appUser/getSubmitReport?type=" + type, user.getAuthorization()).toString();
        for (ReportDetailBean bean : Jsons.fromJson(reply, ReportDetailListBean.class).getData()) {
            if (bean.getReportId() == reportId) {
                return bean;
            }
        }
        throw new AssertionError("no report " + reportId);
    }


    private static ActivityController<TestListActivity> testList(String type) {
        ActivityController<TestListActivity> controller = Robolectric.buildActivity(TestListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestListActivity.class).putExtra("type", type)).setup();
        // setup only starts the fetch, so this waits until the reply has been handled and the
        // first row is laid out.
        TestSupport.waitFor(() -> rows(controller.get()).getChildCount() > 0);
        return controller;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.rcv_test_list);
    }

    /** The row at position, scrolled to; lists follow the server's bank: type 1 → reports 1, 2, 10, 11; 2 → 4, 5, 6, 10. */
    private static View row(RecyclerView rows, int position) {
        // Scrolls and runs the looper first, because findViewHolderForAdapterPosition returns a
        // holder only for a row that has been laid out.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View button(TestListActivity list, int position) {
        return row(rows(list), position).findViewById(R.id.btn_item_test);
    }

    /** Taps the row's button; returns the screen it starts. */
    private static Intent open(TestListActivity list, int position) {
        click(button(list, position));
        // Robolectric records the started intent instead of launching it; the callers build the
        // next screen from that intent.
        return shadowOf(list).getNextStartedActivity();
    }

    private static QuestionActivity questions(Intent intent) {
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // dataList stays null until the question reply has been handled.
        TestSupport.waitFor(() -> q.dataList != null);
        return q;
    }

    /** Taps option order on the current page until the last page, then waits for the submission. */
    private static void answerAll(QuestionActivity q, int order) {
        // Taps once per question; each tap moves the pager on, and the tap on the last page
        // submits.
        for (int i = 0; i < q.dataList.size(); i++) {
            tapOption(q, order);
        }
        // The question screen finishes once the submission is done.
        TestSupport.waitFor(q::isFinishing);
    }

    private static void tapOption(QuestionActivity q, int order) {
        // The pager keeps several page fragments. The visible one is found by comparing its "data"
        // argument with the current item using ==, so only the very same object matches.
        Object current = q.dataList.get(q.getViewPager().getCurrentItem());
        for (Fragment f : q.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getParcelable("data") == current) {
                // The options layout's children are the options in order, so order is used as a
                // child index.
                click(((ViewGroup) f.getView().findViewById(R.id.ll_question_options)).getChildAt(order));
                return;
            }
        }
        throw new AssertionError("page not shown");
    }

    private static ReportDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
    }

    private static ReportDetailActivity detail(ReportDetailBean bean) {
        return detail(new Intent().putExtra("data", bean));
    }

    /** The list on page (0: 婚前, 1: 婚内, 2: 婚后) of the 报告 tab. */
    private static RecyclerView reportRows(MainActivity main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their "type" argument, which is page + 1 as a string; for
            // example, page 0 gives 1 + "", which is "1".
            if (f instanceof ReportFragment.ReportListFragment && f.getArguments().getString("type").equals(page + 1 + "")) {
                // The page fragment's root view is the list itself.
                return (RecyclerView) f.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Shows page of the 报告 tab and opens the row at position, named name, on its detail screen. */
    private static ReportDetailActivity report(MainActivity main, int page, int position, String name) {
        ((ViewPager) main.findViewById(R.id.vp_report)).setCurrentItem(page, false);
        RecyclerView rows = reportRows(main, page);
        // Waits until the page's list has loaded enough items to include position.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > position);
        View row = row(rows, position);
        // Checks that the row is on screen with a real width, meaning its page is really shown and
        // not just present as a fragment.
        assertTrue(row.isShown() && row.getWidth() > 0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_item_report_name)).getText().toString());
        click(row);
        ReportDetailActivity detail = detail(shadowOf(main).getNextStartedActivity());
        assertEquals(name, text(detail, R.id.tv_det_title));
        // The date shown must start with today's date, since the report was submitted during this
        // test.
        assertTrue(text(detail, R.id.tv_det_date).startsWith(TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")));
        return detail;
    }

    private static void answerInApp(String type, int position, int order) {
        // Does the whole flow through the UI: opens the list of the given type, starts the
        // assessment at position and answers every question with option order.
        answerAll(questions(open(testList(type).get(), position)), order);
    }

    @Test
    public void homeOpensTheThreeLists() throws Exception {
        login("王小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper so the nickname loaded during setup is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王小明", text(main, R.id.tv_home_nick));
        int[] buttons = {R.id.btn_home_before, R.id.btn_home_now, R.id.btn_home_after};
        String[] titles = {"婚前情感评测", "婚内情感评测", "婚后情感评测"};
        for (int i = 0; i < 3; i++) {
            click(main.findViewById(buttons[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(TestListActivity.class.getName(), intent.getComponent().getClassName());
            // The three home buttons map in order to types "1", "2" and "3", and each list shows
            // its own title.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
            assertEquals(titles[i], text(Robolectric.buildActivity(TestListActivity.class, intent).setup().get(), R.id.txt_title));
        }
    }

    @Test
    public void listShowsTheServersAssessments() throws Exception {
        LoginBean user = login("李雷");
        TestListActivity list = testList("1").get();
        String[] names = {"婚前关系评估", "自我安宁感测评", "婚恋观念契合度测评", "性格倾向测评"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(rows(list), i).findViewById(R.id.tv_item_test_title)).getText().toString());
            assertTrue(button(list, i).isEnabled());
        }
        // Checks that the list holds exactly these four assessments.
        assertEquals(4, rows(list).getAdapter().getItemCount());
        // Building the list also stored the type 1 marriage report id that the server reports for
        // this user.
        assertEquals(TestSupport.call("ReportController/getMarryReport?type=1", user.getAuthorization())
                .getJSONObject("marryReport").getInt("id") + "", UserManager.getReportId(app));
        // Answering report 2, the row at position 1, outside the app and then refreshing must
        // disable that row while the first stays enabled.
        serverAnswer(user, "1", 2, 0);
        list.onRefresh();
        TestSupport.waitFor(() -> !button(list, 1).isEnabled());
        assertTrue(button(list, 0).isEnabled());
        Intent intent = open(list, 0);
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        // A single assessment opens the question screen. Report 10 at position 2 is the couple
        // assessment and opens the partner search first.
        assertEquals(1, intent.getIntExtra("reportId", -1));
        intent = open(list, 2);
        assertEquals(FindUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("reportId", -1));
        // a reply whose report lists no assessments clears the rows
        list.dealWithData(Jsons.fromJson("{\"marryReport\": {\"id\": 1, \"reportStateJson\": \"[]\"}}", TestListResultBean.class));
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void answersAnAssessment() throws Exception {
        LoginBean user = login("韩梅梅");
        ActivityController<TestListActivity> list = testList("1");
        // Position 1 of the type 1 list is report 2.
        QuestionActivity q = questions(open(list.get(), 1));
        assertEquals("自我安宁感测评", text(q, R.id.txt_title));
        assertEquals("\b/\b6", text(q, R.id.tv_total_count));
        assertEquals("1", text(q, R.id.tv_curr_num));
        tapOption(q, 0);
        // Each option tap moves the question counter on by one.
        assertEquals("2", text(q, R.id.tv_curr_num));
        // Back asks for confirmation, and the negative button keeps both the screen and the
        // answering progress.
        click(q.findViewById(R.id.btn_back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出后将失去答题进度，确认要退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(q.isFinishing());
        // Answers questions 2 through 6; the tap on question 6 submits.
        for (int i = 2; i <= 6; i++) {
            assertEquals(i + "", text(q, R.id.tv_curr_num));
            tapOption(q, 1);
        }
        TestSupport.waitFor(q::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The answers were submitted under the marriage report id the app stored for type 1.
        assertEquals(UserManager.getReportId(app), submitted(user, "1", 2).getMarryReportId() + "");
        // Pausing and resuming the list fetches it again, and the answered row then turns
        // disabled.
        list.pause().resume();
        TestSupport.waitFor(() -> !button(list.get(), 1).isEnabled());
        assertTrue(button(list.get(), 0).isEnabled());
    }

    @Test
    public void coupleAssessmentComparesBothPartners() throws Exception {
        LoginBean first = login("刘芳");
        LoginBean second = login("陈强");
        // The second login is now the stored one; that user opens the couple assessment at
        // position 2 and lands on the partner search.
        FindUserActivity find = Robolectric.buildActivity(FindUserActivity.class, open(testList("1").get(), 2)).setup().get();
        EditText code = find.findViewById(R.id.edt_share_code);
        code.setText("NOSUCH1");
        click(find.findViewById(R.id.btn_find));
        // An unknown share code only shows a toast.
        TestSupport.waitFor(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(first.getAppUser().getShareId());
        click(find.findViewById(R.id.btn_find));
        // Once the first user is found by share id, the start button becomes enabled.
        TestSupport.waitFor(() -> find.findViewById(R.id.btn_start).isEnabled());
        assertEquals("刘芳", text(find, R.id.tv_partner_name));
        click(find.findViewById(R.id.btn_start));
        TestSupport.waitFor(find::isFinishing);
        // The first user answers every question with option 0, from outside the app, before the
        // second user's question screen is built.
        serverAnswer(first, "1", 10, 0);
        QuestionActivity q = questions(shadowOf(find).getNextStartedActivity());
        assertEquals("婚恋观念契合度测评", text(q, R.id.txt_title));
        for (int i = 0; i < 5; i++) {
            tapOption(q, i < 3 ? 0 : 1); // 3 of 5 answers as the first's
        }
        TestSupport.waitFor(q::isFinishing);
        ReportDetailActivity detail = detail(submitted(second, "1", 10));
        // The report counts five questions, matching the five taps.
        assertEquals("共计5题", text(detail, R.id.tv_det_score));
        assertEquals("专家分析: 你们的观念部分一致，在分歧处需要相互理解。", text(detail, R.id.tv_det_des));
    }

    @Test
    public void reportsTabShowsTheAnsweredReports() throws Exception {
        login("张伟");
        answerInApp("1", 1, 0); // 自我安宁感测评, every answer 1 point
        answerInApp("1", 3, 0); // 性格倾向测评, every answer 是 (1 point)
        answerInApp("2", 0, 4); // 婚姻满意度测评, every answer 5 points
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the bottom bar is the reports tab.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        ReportDetailActivity detail = report(main, 0, 0, "自我安宁感测评");
        // Six questions at 1 point each give a total of 6.
        assertEquals("自我安宁感总体水平 : 6", text(detail, R.id.tv_det_score));
        assertTrue(text(detail, R.id.tv_det_des).startsWith("专家分析: 你的内心安宁感偏低，近期可多给自己一些放松的时间。\n\n体验开放性 : 2\n该维度得分偏低。\n\n"));
        detail = report(main, 0, 1, "性格倾向测评");
        // This report has no total, so its score line is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_det_score).getVisibility());
        assertTrue(text(detail, R.id.tv_det_des).startsWith("专家分析: \n\n内外向： 2\n性格外向，善于交际。\n\n倔强性： 2\n"));
        detail = report(main, 1, 0, "婚姻满意度测评");
        // Answers worth 5 points each add up to 15.
        assertEquals("婚姻满意度 : 15", text(detail, R.id.tv_det_score));
        assertEquals("专家分析: 你对目前的婚姻较为满意。", text(detail, R.id.tv_det_des));
        // Each page lists only its own type: two type 1 reports, one of type 2 and none of type 3.
        assertEquals(2, reportRows(main, 0).getAdapter().getItemCount());
        assertEquals(1, reportRows(main, 1).getAdapter().getItemCount());
        assertEquals(0, reportRows(main, 2).getAdapter().getItemCount());
    }

    /** Enabled only for state "0", also on a holder reused from another row; answers kept by page. */
    @Test
    public void rowStateAndAnswerOrder() throws Exception {
        TestSupport.startServer();
        TestListAdapter adapter = new TestListAdapter(app, Arrays.asList(
                Jsons.fromJson("{reportId:1,state:'1'}", ReportStateBean.class),
                Jsons.fromJson("{reportId:2,state:'0'}", ReportStateBean.class)));
        // Binds state "1", then "0", then "1" again on one holder, so the button must be set both
        // ways and a reused holder does not keep another row's state.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        View button = holder.itemView.findViewById(R.id.btn_item_test);
        adapter.onBindViewHolder(holder, 0);
        assertFalse(button.isEnabled());
        adapter.onBindViewHolder(holder, 1);
        assertTrue(button.isEnabled());
        adapter.onBindViewHolder(holder, 0);
        assertFalse(button.isEnabled());

        // Built without an intent, because only the answer bookkeeping is exercised.
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class).create().get();
        q.addAnswer(0, new AnswerBean("q1", 0, "A"));
        q.addAnswer(1, new AnswerBean("q2", 1, "B"));
        // A second answer for page 0 replaces the first in place, giving two entries, q1 with
        // order 2 and then q2, not three.
        q.addAnswer(0, new AnswerBean("q1", 2, "C"));
        assertEquals("[{\"questionId\":\"q1\",\"order\":2,\"letter\":\"C\"},{\"questionId\":\"q2\",\"order\":1,\"letter\":\"B\"}]",
                q.getAnswerListString());
    }

    /** Reports 1 and 6, and the couple report before the partner answered (coupleAssessmentComparesBothPartners shows it after). */
    @Test
    public void reportDetailShowsEachKindOfResult() throws Exception {
        LoginBean first = login("周四");
        LoginBean second = login("吴五");
        // The second user starts the couple report with the first user's share code, outside the
        // app.
        TestSupport.call("ReportController/initUnionReport?reportId=10&shareCode=" + first.getAppUser().getShareId(), second.getAuthorization());
        serverAnswer(second, "1", 10, 0);
        // Before the partner has answered, the detail screen shows only the waiting text.
        assertEquals("等待对方完成测评", text(detail(submitted(second, "1", 10)), R.id.tv_det_des));

        serverAnswer(second, "1", 1, 2); // 3 points each
        ReportDetailActivity detail = detail(submitted(second, "1", 1));
        // A total of 36 at 3 points each means twelve questions.
        assertEquals("婚前关系的总体状况 : 36", text(detail, R.id.tv_det_score));
        assertTrue(text(detail, R.id.tv_det_des).startsWith("专家分析: 你们的关系总体平稳，个别方面仍需共同努力。\n\n"
                + "亲密关系满意度 : 3\n该方面处于一般水平，仍有提升空间。\n\n情感表达满意度 : 3\n"));

        serverAnswer(second, "2", 6, 1); // 2 points each
        detail = detail(submitted(second, "2", 6));
        // A total of 20 at 2 points each means ten questions, the same as the count of positive
        // items below.
        assertEquals("总分 : 20", text(detail, R.id.tv_det_score));
        assertTrue(text(detail, R.id.tv_det_des).startsWith("专家分析: 平均分 : 2.0\n阳性项目数: 10 : 阳性项目较多，建议进一步咨询专业人员。\n"
                + "阳性症状均分: 2\n阴性项目数: 0\n\n躯体化: 阳性\n2.0 : 该因子略有偏高，注意调节情绪与作息。\n\n"));
    }
}
