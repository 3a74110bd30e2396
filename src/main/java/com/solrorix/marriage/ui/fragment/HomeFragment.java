/*
 * Shows the home screen: the user's name, a rounded banner image, and three buttons. Each button
 * opens TestListActivity with the "type" extra set to "1", "2" or "3". onCreateView inflates the
 * layout and binds the views into the inherited mView and unbinder fields. onResume refreshes the
 * name and the banner each time the fragment comes back to the front.
 */
package com.solrorix.marriage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseFragment;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.TestListActivity;
import com.solrorix.marriage.util.glide.GlideUtils;

/**
 * 功能：首页Fragment
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_home_ad)
    ImageView ivHomeAd;
    @BindView(R.id.btn_home_before)
    Button btnHomeBefore;
    @BindView(R.id.btn_home_now)
    Button btnHomeNow;
    @BindView(R.id.btn_home_after)
    Button btnHomeAfter;
    @BindView(R.id.tv_home_nick)
    TextView tvHomeNick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView and unbinder are inherited fields, filled here for the base class.
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the name in onResume rather than onCreateView picks up a name changed on another
        // screen once the user returns.
        tvHomeNick.setText(UserManager.getUserName(getContext()));
        GlideUtils.loadRoundImage(getContext(), R.drawable.banner, ivHomeAd, 10);

    }

    /**
     * The generated binding wires these three ids to this method through debouncing listeners.
     */
    @OnClick({R.id.btn_home_before, R.id.btn_home_now, R.id.btn_home_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home_before:
                Intent intent = new Intent(getActivity(), TestListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.btn_home_now:
                // intent is declared in the first case. Java keeps it in scope for the later
                // cases but unassigned, so each case assigns it anew.
                intent = new Intent(getActivity(), TestListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.btn_home_after:
                intent = new Intent(getActivity(), TestListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
        }
    }
}
