/*
 * Lists ReportStateBean rows, each showing its report name and a button that is enabled only when
 * the state is "0". Tapping the button opens FindUserActivity for report id 10 and
 * QuestionActivity for any other id, in both cases passing the id as the "reportId" extra. Rows
 * come from an internal list that the constructor and updateList copy into.
 */
package com.solrorix.marriage.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorix.marriage.R;
import com.solrorix.marriage.model.ReportStateBean;
import com.solrorix.marriage.ui.FindUserActivity;
import com.solrorix.marriage.ui.QuestionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 调研表 列表 adapter
 */
public class TestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * 10 is only the starting capacity, and the list grows as rows are added.
     */
    private List<ReportStateBean> dataList = new ArrayList<>(10);

    public TestListAdapter(Context context, List<ReportStateBean> dataList) {
        mContext = context;
        // The elements are copied, so later changes to the caller's list do not change the rows.
        this.dataList.addAll(dataList);
    }

    /**
     * The contents are replaced, and then the adapter currently set on the given RecyclerView is
     * notified, which may not be this instance. If that RecyclerView has no adapter, no refresh
     * happens.
     */
    public void updateList(RecyclerView recyclerView, List<ReportStateBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ReportStateBean reportStateBean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvItemTestTitle.setText(reportStateBean.getReportName());
        // The state must not be null, because equals is called on it. For example, "0" enables the
        // button while "1" or "2" disables it.
        if(reportStateBean.getState().equals("0")){
            viewHolder.btnItemTest.setEnabled(true);
        }else {
            viewHolder.btnItemTest.setEnabled(false);
        }
        // A new listener is set on each bind, so a recycled holder opens the screen for its
        // current row and not a former one.
        viewHolder.btnItemTest.setOnClickListener(v -> {
            if (reportStateBean.getReportId() == 10) {
                    Intent intent = new Intent(mContext,FindUserActivity.class);
                    intent.putExtra("reportId", reportStateBean.getReportId());
                    mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext,QuestionActivity.class);
                intent.putExtra("reportId", reportStateBean.getReportId());
                mContext.startActivity(intent);
            }

        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_test_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife fills these fields through the generated binding when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_test_title)
        TextView tvItemTestTitle;
        @BindView(R.id.btn_item_test)
        Button btnItemTest;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
