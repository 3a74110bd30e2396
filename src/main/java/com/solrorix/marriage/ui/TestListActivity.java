/*
 * Lists the report states of one emotional-assessment type, loaded from the server whenever the
 * screen resumes or the user pulls to refresh. The type comes from the launching intent and picks
 * both the title and the request parameter. A successful response is parsed into
 * TestListResultBean. Its report id is saved through UserManager, and its JSON-encoded state list
 * is parsed into ReportStateBean rows for the adapter.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.ReportStateBean;
import com.solrorix.marriage.model.TestListResultBean;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.adapter.TestListAdapter;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.widget.DMSwipeRefreshLayout;
import com.solrorix.marriage.widget.recyclerview.DMRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class TestListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl_test_list)
    DMSwipeRefreshLayout srlTestList;
    @BindView(R.id.rcv_test_list)
    DMRecyclerView rcvTestList;
    /**
     * Cleared and refilled in place on every load, then passed to the adapter's updateList.
     */
    private List<ReportStateBean> dataList = new ArrayList<>(10);
    TestListAdapter adapter;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        setStatusBar(R.color.main_theme_color);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // "1" and "2" pick the first two titles; any other value, including a missing extra, gets
        // the third.
        if (TextUtils.equals(type,"1")) {
            setTitle("婚前情感评测");
        } else if (TextUtils.equals(type,"2")) {
            setTitle("婚内情感评测");
        } else {
            setTitle("婚后情感评测");
        }

        srlTestList.setEnabled(true);
        srlTestList.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvTestList.setLayoutManager(linearLayoutManager);
        rcvTestList.setHasFixedSize(true);

        adapter = new TestListAdapter(getContext(), dataList);
        rcvTestList.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once; progress is shown by startLoading during the request
        // instead.
        srlTestList.setRefreshing(false);
        getQuestionList(type);
    }

    private void getQuestionList(String type) {
        // Every callback below calls stopLoading, so the loader closes on success, error code and
        // failure alike.
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().getMarryReport(type);
        HttpManager.getInstance().toSubscribe(TestListActivity.this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String status, String msg, JSONObject jsonObject) {
                stopLoading();
                TestListResultBean testListResultBean = Jsons.fromJson(jsonObject.toString(), TestListResultBean.class);
                dealWithData(testListResultBean);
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

    public void dealWithData(TestListResultBean testListResultBean) {
        // A null report clears the list rather than leaving rows from an earlier load on screen.
        if (testListResultBean.getMarryReport() != null) {
            //给保存评测id到本地
            UserManager.putReportId(TestListActivity.this, testListResultBean.getMarryReport().getId() + "");

            dataList.clear();
            JsonParser jsonParser = new JsonParser();
            // reportStateJson holds the state list as a JSON string, and getAsJsonArray throws if
            // it parses to anything but an array. For example, a string holding two objects gives
            // two ReportStateBean rows.
            JsonArray jsonArray = jsonParser.parse(testListResultBean.getMarryReport().getReportStateJson()).getAsJsonArray();

            List<ReportStateBean> reportStateBeanList = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray){
                ReportStateBean reportStateBean = Jsons.fromJson(jsonElement,ReportStateBean.class);
                reportStateBeanList.add(reportStateBean);
            }
            dataList.addAll(reportStateBeanList);
            // An empty array also reaches the adapter, so rows of an earlier load go.
            adapter.updateList(rcvTestList, dataList);
        }else {
            dataList.clear();
            adapter.updateList(rcvTestList, dataList);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show too, since onResume follows onCreate, and again each time the screen
        // returns to the front.
        getQuestionList(type);
    }

    @Override
    protected void onDestroy() {
        // Closes a loader that a pending request may still be showing.
        stopLoading();
        super.onDestroy();
    }
}
