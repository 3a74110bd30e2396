/*
 * Shows the user's own page, with an avatar chosen by sex, the user name, and four rows that open
 * the user info, Q&A, about and settings screens. onCreateView inflates the layout and binds the
 * views into the inherited mView and unbinder fields. onResume reloads the avatar and the name
 * each time the fragment returns to the front, so changes made on those screens show up. Row
 * clicks reach onViewClicked through the generated binding.
 */
package com.solrorix.marriage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseFragment;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.ui.AboutActivity;
import com.solrorix.marriage.ui.QaActivity;
import com.solrorix.marriage.ui.SettingActivity;
import com.solrorix.marriage.ui.UserInfoActivity;
import com.solrorix.marriage.util.glide.GlideUtils;

/**
 * 功能：我的Fragment
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.ll_mine_safe)
    LinearLayout llMineSafe;
    @BindView(R.id.ll_mine_question)
    LinearLayout llMineQuestion;
    @BindView(R.id.ll_mine_about)
    LinearLayout llMineAbout;
    @BindView(R.id.ll_mine_setting)
    LinearLayout llMineSetting;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // The unbinder is stored in the inherited field for the base class to use.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSex may be read twice here. A value of 1 picks touxiangnan, 2 picks touxiangnv, and
        // any other value, such as 0, falls to default_head.
        if (UserManager.getSex(getContext()) == 1) {
            GlideUtils.loadRoundImage(getContext(),R.drawable.touxiangnan, ivMineHead,5);
        } else if (UserManager.getSex(getContext()) == 2) {
            GlideUtils.loadRoundImage(getContext(),  R.drawable.touxiangnv, ivMineHead,5);
        } else {
            GlideUtils.loadRoundImage(getContext(), R.drawable.default_head, ivMineHead,5);
        }
        tvMineName.setText(UserManager.getUserName(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The generated binding wires these four row ids to this method through debouncing listeners.
     */
    @OnClick({R.id.ll_mine_safe, R.id.ll_mine_question, R.id.ll_mine_about, R.id.ll_mine_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_safe:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_mine_question:
                startActivity(QaActivity.class);
                break;
            case R.id.ll_mine_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_mine_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }
}
