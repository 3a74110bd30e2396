/*
 * Renders one multiple-choice question as a title line plus one button per option, and moves the
 * user through the host QuestionActivity's pager. The question comes from the parcelable "data"
 * argument, and its options arrive as a JSON array string that is parsed element by element. A tap
 * records an answer at the current pager position. It then either moves the pager forward or, on
 * the last page, sends the activity's answer list and finishes the activity on success. The host
 * must be a QuestionActivity, because choose and submit cast getActivity() to it.
 */
package com.solrorix.marriage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseFragment;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.AnswerBean;
import com.solrorix.marriage.model.AssessmentReportQuestionBean;
import com.solrorix.marriage.model.OptionsBean;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.QuestionActivity;
import com.solrorix.marriage.util.Jsons;

import org.json.JSONObject;

import rx.Observable;

/**
 * One question page of QuestionActivity: the question of argument "data" and its options. A chosen
 * option is recorded for this page and the next page shows; after the last page the answers are
 * submitted.
 */
public class QuestionFragment extends BaseFragment {
    private AssessmentReportQuestionBean question;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_question, container, false);
        question = getArguments().getParcelable("data");
        ((TextView) mView.findViewById(R.id.tv_question_title)).setText(question.getQuestionNo() + ". " + question.getDisplayName());
        LinearLayout llOptions = mView.findViewById(R.id.ll_question_options);
        // The options field holds JSON text for an array; each element becomes an OptionsBean, and
        // the buttons keep the array's order.
        for (JsonElement element : JsonParser.parseString(question.getOptions()).getAsJsonArray()) {
            final OptionsBean option = Jsons.fromJson(element, OptionsBean.class);
            Button button = new Button(getContext());
            button.setText(option.getLetter() + ". " + option.getDes());
            button.setOnClickListener(v -> choose(option));
            llOptions.addView(button);
        }
        return mView;
    }

    private void choose(OptionsBean option) {
        QuestionActivity activity = (QuestionActivity) getActivity();
        // Options are tapped on the page the user sees, which is the pager's current one.
        int position = activity.getViewPager().getCurrentItem();
        // The answer carries the question id, the option's order and its letter, and is stored
        // under the page position, so it belongs to this page.
        activity.addAnswer(position, new AnswerBean(question.getId(), option.getOrder(), option.getLetter()));
        // Example: with 5 pages, a tap on positions 0 to 3 moves to the next page, and a tap on
        // position 4 starts the submission.
        if (position + 1 < activity.dataList.size()) {
            activity.getViewPager().setCurrentItem(position + 1);
        } else {
            submit(activity);
        }
    }

    /**
     * Sends the answers under the marry report id TestListActivity stored; done, the list shows the
     * report done.
     */
    private void submit(final QuestionActivity activity) {
        activity.startLoading();
        // Sends the stored report id, the "reportId" intent extra as text (the string "-1" when
        // the extra is absent) and the answer string the activity builds.
        Observable<String> observable = HttpManager.getInstance().createApiService().submitAssmentReportAnswers(
                UserManager.getReportId(activity), activity.getIntent().getIntExtra("reportId", -1) + "",
                activity.getAnswerListString());
        HttpManager.getInstance().toSubscribe(activity, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String code, String msg, JSONObject jsonObject) {
                // Each of the three callbacks stops the loading indicator, so the one started
                // above ends however the request ends.
                activity.stopLoading();
                activity.showToast("提交成功");
                activity.finish();
            }

            @Override
            public void onCodeError(String code, String msg) {
                activity.stopLoading();
                super.onCodeError(code, msg);
                activity.showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                activity.stopLoading();
                activity.showToast("系统错误");
            }
        }));
    }
}
