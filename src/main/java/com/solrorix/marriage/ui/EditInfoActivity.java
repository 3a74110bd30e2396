/*
 * Collects a user's profile on one form, sends it to the server and, once the server accepts it,
 * copies it into UserManager before opening MainActivity. onCreate requests the organization list
 * and fills the labels with each list's first entry; dealWithList turns the reply into names plus
 * a name-to-id map. Each picker dialog stores the chosen index in its field, and clickCommit turns
 * those indices into 1-based codes, checks the name and phone, and hands everything to
 * setUserInfo. The index fields, organizations and map are shared by the dialogs, the loader and
 * the submit path.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EditInfoActivity extends BaseActivity {

    /**
     * Shared by every picker: each show method replaces it, and the button lambdas read it back to
     * get the checked row, so only the most recently built dialog can be reached.
     */
    AlertDialog alertDialog;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_commit)
    Button btnCommit;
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
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.ll_apartment)
    LinearLayout llApartment;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    /**
     * Null until a non-empty organization list arrives; clickCommit refuses to submit while it is
     * null.
     */
    String[] organizations;

    /**
     * Zero-based positions into the arrays below, set from the dialogs; apartmentType indexes
     * organizations.
     */
    int jobType = 0;
    int incomeType = 0;
    int degreeType = 0;
    int apartmentType = 0;
    int ageType = 0;


    /**
     * Order matters: a row's position plus one is the code sent as workType, so the first entry
     * sends "1".
     */
    final String[] jobs = new String[] {"国家机关、党群组织、企业、事业单位负责人",
            "专业技术人员", "办事人员和有关人员", "商业、服务业人员", "农、林、牧、渔、水利业生产人员", "生产、运输设备操作人员及有关人员", "军人", "不便分类的其他从业人员"};

    /**
     * Position plus one is the income code, e.g. picking "5000-7000" at position 2 sends "3".
     */
    final String[] incomes = new String[] {"3000以下", "3000-5000", "5000-7000", "7000-10000", "10000-20000", "20000以上"};

    final String[] degrees = new String[] {"小学", "初中", "高中", "中专", "大专", "本科", "硕士","博士"};

    /**
     * Position plus one is the age code, e.g. "26-35岁" sends "2".
     */
    final String[] ages = new String[] {"18-25岁","26-35岁", "36-45岁", "46-55岁", "55岁以上"};


    /**
     * Maps organization name to id and is filled in dealWithList; a repeated name keeps only the
     * last id put, so both rows submit that id.
     */
    HashMap<String, Integer> map = new HashMap<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoedit);
        unbinder = ButterKnife.bind(this);

        getOrganizations();
        initView();


    }

    private void initView() {
        // Labels start on each array's first row, matching the index fields' initial value of 0.
        tvAge.setText(ages[0]);
        tvEducationLevel.setText(degrees[0]);
        tvJob.setText(jobs[0]);
        tvIncome.setText(incomes[0]);
    }


    /**
     * The organization row is not in this list; dealWithList attaches its listener only after
     * names load.
     */
    @OnClick({R.id.btn_commit, R.id.ll_education_level, R.id.ll_income, R.id.ll_job, R.id.tv_age })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                clickCommit();
                break;

            case R.id.ll_education_level:  // 选择学历
                showDegreeDialog();
                break;

            case R.id.ll_income:  // 选择收入
                showIncomeDialog();
                break;

            case R.id.ll_job: // 选择职业
                showJobDialog();
                break;


            case R.id.tv_age:  // 选择年龄
                showAgeDialog();
                break;
        }
    }

    private void clickCommit() {


        String nickName = edtRealname.getText().toString().trim();
        // Any state other than male checked, including no choice at all, sends "2".
        String sex = rbSexMale.isChecked() ? "1" : "2";

        // Codes are 1-based: degreeType 5 sends education "6".
        String education = (degreeType + 1) + "";
        String age = (ageType + 1) + "";
        String workType = (jobType+1) + "";
        String income =  (incomeType + 1)+ "";
        // Organizations that have not loaded, failed or came back empty leave nothing to send.
        if (organizations == null) {
            showToast("请选择单位");
            return;
        }
        // The key is present because map and organizations are built from the same names;
        // String.valueOf turns the id into text, e.g. 7 becomes "7".
        String orgId = String.valueOf(map.get(organizations[apartmentType]));
        String phone = edtPhone.getText().toString().trim();

        // The trimmed name needs at least two characters and the phone exactly eleven; the first
        // failing check shows its message and stops the submit.
        if (TextUtils.isEmpty(nickName) ||  nickName.length() < 2) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        setUserInfo( nickName, sex, age, education, workType, income, orgId, phone);

    }

    public void showJobDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // A tap only checks a row. The positive button copies the checked row into jobType and the
        // label, so cancelling keeps the earlier choice.
        builder.setSingleChoiceItems(jobs, jobType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            // Reads the row checked when the button is pressed; the dialog opened with jobType
            // checked, so some row is selected.
            jobType = alertDialog.getListView().getCheckedItemPosition();
            tvJob.setText(jobs[jobType]);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> alertDialog.dismiss());

        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showIncomeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Same pattern as the job picker: only the positive button changes incomeType and its
        // label, and cancelling leaves both as they were.
        builder.setSingleChoiceItems(incomes, incomeType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            incomeType = alertDialog.getListView().getCheckedItemPosition();
            tvIncome.setText(incomes[incomeType]);
        });
        builder.setNegativeButton("取消", ((dialogInterface, i) -> {
            alertDialog.dismiss();
        }));
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showAgeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(ages, ageType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            ageType = alertDialog.getListView().getCheckedItemPosition();
            tvAge.setText(ages[ageType]);
        });
        builder.setNegativeButton("取消", ((dialogInterface, i) -> {
            alertDialog.dismiss();
        }));
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showDegreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(degrees, degreeType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            degreeType = alertDialog.getListView().getCheckedItemPosition();
            tvEducationLevel.setText(degrees[degreeType]);
        });
        builder.setNegativeButton("取消", ((dialogInterface, i) -> {
            alertDialog.dismiss();
        }));
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showApartmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Reachable only after dealWithList has filled organizations, since that is where this
        // row's click listener is attached.
        builder.setSingleChoiceItems(organizations, apartmentType, null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            apartmentType = alertDialog.getListView().getCheckedItemPosition();
            tvApartment.setText(organizations[apartmentType]);
        });
        builder.setNegativeButton("取消", ((dialogInterface, i) -> {
            alertDialog.dismiss();
        }));
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void dealWithList(List<OrganizationBean> list) {
        // An empty list leaves organizations null and the row without a listener, so commit stays
        // blocked with the select-organization toast.
        if (list.size() > 0) {
            organizations = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                organizations[i] = list.get(i).getName();
                map.put(list.get(i).getName(), list.get(i).getId());
            }
            // Matches apartmentType's initial value of 0.
            tvApartment.setText(organizations[0]);
            llApartment.setOnClickListener(view -> {
                showApartmentDialog();
            });
        }
    }

    private void setUserInfo(final String nickName, final String sex, final String age, final String education,
                                       final String workType, final String income, final String orgId, final  String phone) {



        // Every callback below calls stopLoading, so the indicator ends on success, code error and
        // failure alike.
        startLoading();

        Observable<String> observable = HttpManager.getInstance().createApiService().setUserInfo(nickName, sex, age, education, workType, income, orgId, phone);
        HttpManager.getInstance().toSubscribe(this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String code, String msg, JSONObject json) {
                stopLoading();
                // The server accepted the form, so the same values are stored locally; sex and
                // orgId are parsed back to int because those keys hold ints.
                UserManager.putUserName(EditInfoActivity.this, nickName);
                UserManager.putAge(EditInfoActivity.this, age);
                UserManager.putEducation(EditInfoActivity.this, education);
                UserManager.putIncome(EditInfoActivity.this, income);
                UserManager.putMobile(EditInfoActivity.this, phone);
                UserManager.putSex(EditInfoActivity.this, Integer.parseInt(sex));
                UserManager.putWorkType(EditInfoActivity.this, workType);
                UserManager.putOrgId(EditInfoActivity.this, Integer.parseInt(orgId));
                // The org name is not sent to the server; it is looked up here from the current
                // selection.
                UserManager.putOrgName(EditInfoActivity.this, organizations[apartmentType]);
                startActivity(MainActivity.class);
                // Finishing removes this form, so going back from MainActivity does not return to
                // it.
                finish();
            }

            @Override
            public void onCodeError(String code, String msg) {
                stopLoading();
                super.onCodeError(code, msg);
                showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                stopLoading();
                showToast("系统错误" + e.toString());
            }

        }));

    }


    private void getOrganizations() {
        startLoading();

        Observable<String> observable = HttpManager.getInstance().createApiService().getOrganizations();
        HttpManager.getInstance().toSubscribe(this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String code, String msg, JSONObject json) {
                stopLoading();
                // Jsons parses the reply body into OrganizationsBean, whose list feeds
                // dealWithList.
                OrganizationsBean organizationsBean = Jsons.fromJson(json.toString(), OrganizationsBean.class);
                dealWithList(organizationsBean.getOrganizationBeanList());
            }

            @Override
            public void onCodeError(String code, String msg) {
                stopLoading();
                super.onCodeError(code, msg);
                showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load leaves organizations null, so a later commit only shows the
                // select-organization toast.
                super.onFailure(e);
                stopLoading();
                showToast("系统错误");
            }

        }));
    }
}
