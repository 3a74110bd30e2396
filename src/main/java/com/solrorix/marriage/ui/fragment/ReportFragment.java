/*
 * Shows the user's submitted reports in a three-page ViewPager titled 婚前, 婚内 and 婚后, which carry
 * the types "1", "2" and "3". Each page is a ReportListFragment that fetches its type's reports
 * from the server whenever it resumes, replaces its list and refreshes a RecyclerView. Tapping a
 * row opens ReportDetailActivity with that report as the "data" extra. The type reaches a page
 * only through the arguments set in newInstance, so pages must be created through it.
 */
package com.solrorix.marriage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.base.BaseFragment;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.ReportDetailBean;
import com.solrorix.marriage.model.ReportDetailListBean;
import com.solrorix.marriage.ui.ReportDetailActivity;
import com.solrorix.marriage.ui.adapter.SimpleFragmentPagerAdapter;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：报告Fragment. The user's submitted reports, a titled page per type (as on the home screen).
 */
public class ReportFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_report, container, false);
        List<Fragment> pages = new ArrayList<>();
        // These types line up by index with the titles passed to the adapter below: page i gets
        // type i and title i, so both lists must keep the same order.
        for (String type : new String[]{"1", "2", "3"}) {
            pages.add(ReportListFragment.newInstance(type));
        }
        ViewPager vpReport = mView.findViewById(R.id.vp_report);
        // Every page stays alive: the adapter attaches the pages' views itself.
        vpReport.setOffscreenPageLimit(pages.size());
        vpReport.setAdapter(new SimpleFragmentPagerAdapter(getActivity(), pages, Arrays.asList("婚前", "婚内", "婚后")));
        return mView;
    }

    /**
     * One page: the submitted reports of argument "type", reloaded on resume; a row opens its detail.
     */
    public static class ReportListFragment extends BaseFragment {
        /**
         * Holds the last fetched rows; the adapter reads this list directly, so every change to it
         * has to be followed by notifyDataSetChanged.
         */
        private final List<ReportDetailBean> reports = new ArrayList<>();
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous ViewHolder is enough, because each bind looks the row's views
                // up again with findViewById instead of caching them.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_report, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ReportDetailBean report = reports.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_report_name)).setText(report.getReportName());
                ((TextView) holder.itemView.findViewById(R.id.tv_item_report_date))
                        .setText(TimeUtils.getTime(report.getInsertTime(), TimeUtils.DATE_FORMAT_DATE3));
                // The listener is set again on every bind, so a recycled row opens the report it
                // shows now, not the one it showed before.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                    intent.putExtra("data", report);
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return reports.size();
            }
        };

        static ReportListFragment newInstance(String type) {
            ReportListFragment fragment = new ReportListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mView = inflater.inflate(R.layout.fragment_report_list, container, false);
            RecyclerView rcvReportList = mView.findViewById(R.id.rcv_report_list);
            rcvReportList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvReportList.setAdapter(adapter);
            return mView;
        }

        @Override
        public void onResume() {
            super.onResume();
            final BaseActivity activity = (BaseActivity) getActivity();
            // Requesting in onResume reloads the list each time the page resumes, for example
            // after returning from the detail screen.
            HttpManager.getInstance().toSubscribe(activity,
                    HttpManager.getInstance().createApiService().getSubmitReport(getArguments().getString("type")),
                    HttpManager.getSubscriber(new RequestResponse<String>() {
                        @Override
                        public void onSuccess(String code, String msg, JSONObject jsonObject) {
                            // Clearing first makes each response replace the rows instead of
                            // appending copies of rows already shown.
                            reports.clear();
                            // The response object is turned back into text and parsed as
                            // ReportDetailListBean, whose data list holds the rows.
                            reports.addAll(Jsons.fromJson(jsonObject.toString(), ReportDetailListBean.class).getData());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCodeError(String code, String msg) {
                            super.onCodeError(code, msg);
                            // On a server or network error the previous rows stay on screen and
                            // only a toast is shown.
                            activity.showToast(msg);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            activity.showToast("系统错误");
                        }
                    }));
        }
    }
}
