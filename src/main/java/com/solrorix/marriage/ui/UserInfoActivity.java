/*
 * Shows and edits the stored user profile: name, sex, age band, education, job, income,
 * organization and phone. onCreate starts an asynchronous organization fetch and then fills the
 * form from UserManager, turning each stored 1-based code into a 0-based index into the label
 * arrays. Single-choice dialogs change those indexes. Commit turns them back into 1-based strings,
 * looks up the organization id by name, checks name and phone, and posts everything. A successful
 * post writes the same values back to UserManager and closes the screen, so the next visit shows
 * them.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.OrganizationBean;
import com.solrorix.marriage.model.OrganizationsBean;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.util.Jsons;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_realname)
    EditText edtRealname;
    @BindView(R.id.rb_sex_male)
    RadioButton rbSexMale;
    @BindView(R.id.rb_sex_female)
    RadioButton rbSexFemale;
    @BindView(R.id.rbg_sex)
    RadioGroup rbgSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.ll_apartment)
    LinearLayout llApartment;
    @BindView(R.id.tv_sharecode)
    TextView tvSharecode;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    /**
     * These index ages, jobs, incomes and degrees. apartmentType indexes organizations and is
     * set to the stored organization once they load.
     */
    int ageType = 0;
    int jobType = 0;
    int incomeType = 0;
    int degreeType = 0;
    int apartmentType = 0;

    /**
     * Label arrays are indexed by the *Type fields, and the code sent is index plus one. Age code
     * 1 is the first band and code 5 the last, so reordering an array changes which code each
     * label sends.
     */
    final String[] ages = new String[]{"18-25岁", "26-35岁", "36-45岁", "46-55岁", "55岁以上"};
    final String[] jobs = new String[]{"国家机关、党群组织、企业、事业单位负责人", "专业技术人员",
            "办事人员和有关人员", "商业、服务业人员", "农、林、牧、渔、水利业生产人员", "生产、运输设备操作人员及有关人员", "军人", "不便分类的其他从业人员"};
    final String[] incomes = new String[]{"3000以下", "3000-5000", "5000-7000", "7000-10000",
            "10000-20000", "20000以上"};
    final String[] degrees = new String[]{"小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};

    /**
     * Last choice dialog made by a show* method. The button lambdas read this field rather than
     * their dialog argument, so each show* stores its new dialog here before showing it.
     */
    AlertDialog alertDialog;

    /**
     * Organization names in server order, null until a non-empty list arrives. map links each name
     * to its id, and a repeated name keeps the id of its last occurrence.
     */
    String[] organizations;
    HashMap<String, Integer> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        setStatusBar(R.color.main_theme_color);
        unbinder = ButterKnife.bind(this);

        // The fetch is asynchronous, so initView below runs first, and the organization label
        // comes from the stored name until the user picks another.
        getOrganizations();
        initView();
    }

    private void initView() {
        tvSharecode.setText(UserManager.getShareId(this));
        int sex = UserManager.getSex(this);
        // Education, work type, income and age are kept as numeric strings, and each index is one
        // lower: education "5" gives degreeType 4, the fifth degree label.
        int education = Integer.parseInt(UserManager.getEducation(this));
        int workType = Integer.parseInt(UserManager.getWorkType(this));
        int income = Integer.parseInt(UserManager.getIncome(this));
        int age = Integer.parseInt(UserManager.getAge(this));
        degreeType = education - 1;
        jobType = workType - 1;
        incomeType = income - 1;
        ageType = age - 1;

        // Any sex value other than 1 selects female; commit sends back only "1" or "2".
        if (sex == 1) {
            rbSexMale.setChecked(true);
        } else {
            rbSexFemale.setChecked(true);
        }
        edtRealname.setText(UserManager.getUserName(this));
        tvAge.setText(ages[ageType]);
        edtPhone.setText(UserManager.getMobile(this));
        tvEducationLevel.setText(degrees[degreeType]);
        tvJob.setText(jobs[jobType]);
        tvIncome.setText(incomes[incomeType]);
        tvApartment.setText(UserManager.getOrgName(this));
    }

    /**
     * The organization row is not listed here; dealWithList gives it a listener only after a
     * non-empty list loads.
     */
    @OnClick({R.id.tv_age, R.id.ll_education_level, R.id.ll_job, R.id.ll_income, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age:
                showAgeDialog();
                break;
            case R.id.ll_education_level:
                showDegreeDialog();
                break;
            case R.id.ll_job:
                showJobDialog();
                break;
            case R.id.ll_income:
                showIncomeDialog();
                break;
            case R.id.btn_commit:
                clickCommit();
                break;
        }
    }

    /**
     * Checks run in this order: organization, name, phone. The first one that fails shows its
     * toast and nothing is sent. Example: ageType 2 is sent as age "3".
     */
    private void clickCommit() {
        String nick_name = edtRealname.getText().toString().trim();
        String sex = rbSexMale.isChecked()?"1":"2";
        String education = (degreeType+1) + "";
        String age = (ageType + 1) + "";
        String work_type = (jobType + 1) + "";
        String income = (incomeType + 1) + "";
        // Looks the id up by the name at apartmentType; organizations that failed or came back
        // empty leave nothing to send.
        if (organizations == null) {
            showToast("请选择单位");
            return;
        }
        String org_id = map.get(organizations[apartmentType]) + "";
        String mobile = edtPhone.getText().toString().trim();

        // The name must be at least two characters after trimming, and the phone exactly eleven
        // characters; only length is checked, not digits.
        if (TextUtils.isEmpty(nick_name) || nick_name.length() < 2) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        setUserInfo(nick_name,sex,age,education,work_type,income,org_id,mobile);
    }

    public void showJobDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A tap only checks a row. The positive button copies the checked row into jobType and the
        // label, so cancelling keeps the earlier choice.
        builder.setSingleChoiceItems(jobs, jobType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            jobType = alertDialog.getListView().getCheckedItemPosition();
            tvJob.setText(jobs[jobType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same pattern as showJobDialog, over incomes and incomeType.
     */
    public void showIncomeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(incomes, incomeType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            incomeType = alertDialog.getListView().getCheckedItemPosition();
            tvIncome.setText(incomes[incomeType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same pattern over ages and ageType; it opens from the age text itself rather than from a
     * row.
     */
    public void showAgeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(ages, ageType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            ageType = alertDialog.getListView().getCheckedItemPosition();
            tvAge.setText(ages[ageType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same pattern over degrees and degreeType.
     */
    public void showDegreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(degrees, degreeType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            degreeType = alertDialog.getListView().getCheckedItemPosition();
            tvEducationLevel.setText(degrees[degreeType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reached only through the listener set in dealWithList, so organizations is non-empty when it
     * runs. apartmentType preselects the stored organization, or row 0 when none matched.
     */
    public void showApartmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(organizations, apartmentType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            apartmentType = alertDialog.getListView().getCheckedItemPosition();
            tvApartment.setText(organizations[apartmentType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Runs on the fetch result. An empty list changes nothing: organizations keeps its value and
     * the row gets no listener. Otherwise the names fill the array in order, and apartmentType
     * becomes the index of the row whose id equals the stored org id, the last such row if several
     * match. If no row matches, it keeps its earlier value, which is 0 on first load.
     */
    private void dealWithList(List<OrganizationBean> list) {
        if (list.size() > 0) {
            organizations = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                organizations[i] = list.get(i).getName();
                map.put(list.get(i).getName(), list.get(i).getId());
                if (list.get(i).getId() == UserManager.getOrgId(this)) apartmentType = i;
            }
            llApartment.setOnClickListener(v -> showApartmentDialog());
        }
    }

    /**
     * Shows the loading state and posts the eight values as strings; each callback below calls
     * stopLoading.
     */
    private void setUserInfo(String nick_name, String sex, String age, String education,
                             String work_type, String income, String org_id, String mobile) {
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().setUserInfo(
                nick_name, sex, age, education, work_type, income, org_id, mobile
        );
        HttpManager.getInstance().toSubscribe(this, observable,
                HttpManager.getSubscriber(new RequestResponse<String>() {
                    @Override
                    public void onSuccess(String code, String message, JSONObject object) {
                        stopLoading();
                        // Saves what was sent so UserManager, and initView on the next visit,
                        // match it. Sex and org id are parsed back to int for their setters, and
                        // the name stored is the one picked at apartmentType.
                        UserManager.putUserName(UserInfoActivity.this,nick_name);
                        UserManager.putAge(UserInfoActivity.this,age);
                        UserManager.putEducation(UserInfoActivity.this,education);
                        UserManager.putIncome(UserInfoActivity.this,income);
                        UserManager.putMobile(UserInfoActivity.this,mobile);
                        UserManager.putSex(UserInfoActivity.this,Integer.parseInt(sex));
                        UserManager.putWorkType(UserInfoActivity.this,work_type);
                        UserManager.putOrgId(UserInfoActivity.this,Integer.parseInt(org_id));
                        UserManager.putOrgName(UserInfoActivity.this,organizations[apartmentType]);
                        // The screen closes only on success; on an error toast the form stays open
                        // so the user can try again.
                        finish();
                    }

                    @Override
                    public void onCodeError(String code, String message) {
                        stopLoading();
                        super.onCodeError(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        stopLoading();
                        showToast("系统错误");
                    }
                }));
    }

    /**
     * Loads the organization list for the picker: the JSON body is mapped to OrganizationsBean and
     * its list is passed to dealWithList. Errors only show a toast and leave organizations null,
     * so commit stops at its organization check.
     */
    private void getOrganizations() {
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().getOrganizations();
        HttpManager.getInstance().toSubscribe(this, observable,
                HttpManager.getSubscriber(new RequestResponse<String>() {

                    @Override
                    public void onSuccess(String code, String message, JSONObject object) {
                        stopLoading();
                        OrganizationsBean organizationsBean
                                = Jsons.fromJson(object.toString(), OrganizationsBean.class);
                        dealWithList(organizationsBean.getOrganizationBeanList());
                    }

                    @Override
                    public void onCodeError(String code, String message) {
                        stopLoading();
                        super.onCodeError(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        stopLoading();
                        showToast("系统错误");
                    }
                }));
    }
}
