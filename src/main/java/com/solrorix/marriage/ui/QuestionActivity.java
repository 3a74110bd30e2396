/*
 * Runs a questionnaire. It reads a report id from the launching intent, fetches that report's
 * questions and shows them one per page in a pager with a current/total counter. Each page is a
 * QuestionFragment built from the question at its position. Answers come back through addAnswer
 * into a list kept by position, which getAnswerListString turns into JSON. Pressing back asks for
 * confirmation before closing.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.AnswerBean;
import com.solrorix.marriage.model.AssessmentReportQuestionBean;
import com.solrorix.marriage.model.QuestionsBean;
import com.solrorix.marriage.ui.fragment.QuestionFragment;
import com.solrorix.marriage.util.AlertDialogUtil;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.vp_question)
    NoScrollViewPager vpQuestion;
    @BindView(R.id.tv_curr_num)
    TextView tvCurrNum;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    /**
     * Used only for the initial counter text; after that, page changes update the counter
     * directly.
     */
    int currPage = 0;
    int reportId;
    FragmentManager fragmentManager = getSupportFragmentManager();
    public List<AssessmentReportQuestionBean> dataList;
    /**
     * Builds a new fragment per position, passing the question as the parcelable "data" argument.
     * getCount reads dataList, which stays null until the questions arrive, so the adapter is
     * attached only in initViewpager after dataList is set.
     */
    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(fragmentManager) {
        @Override
        public Fragment getItem(int position) {
            QuestionFragment fragment = new QuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", dataList.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    };

    /**
     * Answers are indexed by question position; 10 is only the initial capacity.
     */
    private List<AnswerBean> answerList = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setStatusBar(R.color.main_theme_color);
        unbinder = ButterKnife.bind(this);
        // A missing extra yields -1, which is still sent as the id "-1".
        reportId = getIntent().getIntExtra("reportId", -1);
        getQuestions(reportId + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        btnBack.setOnClickListener(v -> onBackPressed());
    }

    public NoScrollViewPager getViewPager() {
        return vpQuestion;
    }

    private void initViewpager() {
        // A limit of 1000 keeps that many pages alive on each side of the current one, so every
        // fragment stays created for any questionnaire shorter than that.
        vpQuestion.setOffscreenPageLimit(1000);
        vpQuestion.setPageMargin(30);//设置页与页的间距
        vpQuestion.setAdapter(adapter);
        vpQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //由于position是从0开始的,所以加1
                tvCurrNum.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from the success callback. It sets the title, stores the questions, shows page 1 of
     * N, and only then attaches the adapter.
     */
    private void dealWithResult(QuestionsBean bean) {
        setTitle(bean.getAssessmentReport().getName());
        dataList = bean.getAssessmentReportQuestions();
        tvCurrNum.setText(currPage + 1 + "");
        tvTotalCount.setText("\b/\b" + dataList.size());
        initViewpager();
    }

    public String getAnswerListString() {
        return Jsons.toJson(answerList);
    }

    /**
     * Stores the answer for a zero-based position, appending when that slot does not exist yet and
     * replacing it otherwise. With three answers stored, position 3 appends and position 1
     * overwrites. position may be at most the current size, since ArrayList.add rejects a larger
     * index.
     */
    public void addAnswer(int position, AnswerBean bean) {
        if (answerList.size() < position + 1)
            answerList.add(position, bean);
        else
            answerList.set(position, bean);
    }

    /**
     * 获取题目
     */
    private void getQuestions(String scaleId) {
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().getAssmentReport(scaleId);
        HttpManager.getInstance().toSubscribe(this, observable,
                HttpManager.getSubscriber(new RequestResponse<String>() {
                    @Override
                    public void onSuccess(String responseCode, String message, JSONObject baseData) {
                        stopLoading();
                        QuestionsBean resultObj = Jsons.fromJson(baseData.toString(), QuestionsBean.class);
                        dealWithResult(resultObj);
                    }

                    @Override
                    public void onCodeError(String responseCode, String message) {
                        stopLoading();
                        super.onCodeError(responseCode, message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        stopLoading();
                        showToast("系统错误" + e.toString());
                    }
                }));
    }

    /**
     * Back closes the activity only after the user confirms. The dialog calls the superclass
     * method directly, so this override is skipped and no second prompt appears.
     */
    @Override
    public void onBackPressed() {
        AlertDialogUtil.confirm(this, "退出后将失去答题进度，确认要退出吗？", "确定", "取消", new AlertDialogUtil.ConfirmListener() {
            @Override
            public void onOkClick() {
                QuestionActivity.super.onBackPressed();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
