/*
 * Shows one saved test report: the report bean passed in the intent supplies the header image,
 * title and date, and its stored assessment JSON becomes a score line and an expert-analysis text
 * with a highlighted label. onCreate binds the views and reads the bean. onResume runs after
 * onCreate and again on every return to the screen; it fills the header and hands the parsed JSON
 * to dealWithData. dealWithData picks a result bean type by reportId, deserializes the JSON into
 * it, writes the score view, and builds the description with its leading label coloured by two
 * spans.
 */
package com.solrorix.marriage.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.model.ReportDetailBean;
import com.solrorix.marriage.model.report.EysenckBean;
import com.solrorix.marriage.model.report.NewMarriageBean;
import com.solrorix.marriage.model.report.OlsonResultBean;
import com.solrorix.marriage.model.report.ReportCommonResultBean;
import com.solrorix.marriage.model.report.SclResultBean;
import com.solrorix.marriage.model.report.SelfPeaceResultBean;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.util.TimeUtils;
import com.solrorix.marriage.util.glide.GlideUtils;

/**
 * 报告详情
 */
public class ReportDetailActivity extends BaseActivity {


    /**
     * Set once in onCreate from the "data" parcelable extra and read on every onResume, so the
     * activity must be started with that extra for the screen to fill.
     */
    ReportDetailBean reportDetailBean;
    @BindView(R.id.iv_det_bg)
    ImageView ivDetBg;
    @BindView(R.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R.id.tv_det_score)
    TextView tvDetScore;
    @BindView(R.id.tv_det_date)
    TextView tvDetDate;
    @BindView(R.id.tv_det_des)
    TextView tvDetDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        setStatusBar(R.color.main_theme_color);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // layout that was just inflated; the returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        reportDetailBean = getIntent().getParcelableExtra("data");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume together with the texts below, so returning to the screen
        // redraws everything from the same bean.
        GlideUtils.loadRoundImage(getContext(), reportDetailBean.getDesUrl(), R.drawable.bg_verf_dlg, ivDetBg, 5);
        tvDetTitle.setText(reportDetailBean.getReportName());
        // insertTime is formatted with the shared DATE_FORMAT_DATE3 pattern from TimeUtils.
        tvDetDate.setText(TimeUtils.getTime(reportDetailBean.getInsertTime(), TimeUtils.DATE_FORMAT_DATE3));

        // getSysAssmentJson holds the result as a JSON string. It is parsed into a tree once here,
        // and the same object goes to dealWithData, which maps it onto a bean type chosen by
        // report ID.
        JsonObject asJsonObject = new JsonParser().parse(reportDetailBean.getSysAssmentJson())
                .getAsJsonObject();

        dealWithData(reportDetailBean.getReportId(), asJsonObject, tvDetScore, tvDetDes);

    }

    /**
     * 给结果赋值
     */
    private void dealWithData(int reportId, JsonObject jsonObject, TextView textView, TextView tvDes) {
        // Both spans are created once and reused by whichever case runs. Every case that applies
        // them covers only the label at the start of the text, so the rest of the text keeps the
        // view's normal style.
        final ForegroundColorSpan spanRed =//设置前面颜色
                new ForegroundColorSpan(getResources().getColor(R.color.main_theme_color));
        final BackgroundColorSpan spanYellow =//设置背景颜色
                new BackgroundColorSpan(getResources().getColor(R.color.detail_install_color));
        // Each case chooses the bean class for its report ID and writes the score view and the
        // description view. An ID with no case here, such as 3 or 8, leaves both views with
        // whatever text they already had.
        switch (reportId) {
            case 1:

                OlsonResultBean olsonResultBean = Jsons.fromJson(jsonObject, OlsonResultBean.class);
                // The score line is the summary label and the summary score joined by " : ".
                textView.setText(olsonResultBean.getSumDes() + " : " + olsonResultBean.getSumScore());
                // Layout: the label, the overall description, then one block per dimension. Each
                // block is name : score, a newline, and its description, with blank lines between
                // blocks and none after the last.
                SpannableStringBuilder builder = new SpannableStringBuilder("专家分析: "
                        + olsonResultBean.getSumScoreDes() + "\n\n"
                        + olsonResultBean.getSexDes() + " : " + olsonResultBean.getSexScore() + "\n" + olsonResultBean.getSexScoreDes() + "\n\n"
                        + olsonResultBean.getSatisfiedDes() + " : " + olsonResultBean.getSatisfiedScore() + "\n" + olsonResultBean.getSatisfiedScoreDes() + "\n\n"
                        + olsonResultBean.getInclusiveDes() + " : " + olsonResultBean.getInclusiveScore() + "\n" + olsonResultBean.getInclusiveScoreDes() + "\n\n"
                        + olsonResultBean.getIdealDes() + " : " + olsonResultBean.getIdealScore() + "\n" + olsonResultBean.getIdealScoreDes() + "\n\n"
                        + olsonResultBean.getFriendsDes() + " : " + olsonResultBean.getFriendsScore() + "\n" + olsonResultBean.getFriendsScoreDes() + "\n\n"
                        + olsonResultBean.getFreeTimeDes() + " : " + olsonResultBean.getFreeTimeScore() + "\n" + olsonResultBean.getFreeTimeScoreDes() + "\n\n"
                        + olsonResultBean.getFinanceDes() + " : " + olsonResultBean.getFinanceScore() + "\n" + olsonResultBean.getFinanceScoreDes() + "\n\n"
                        + olsonResultBean.getFaithDes() + " : " + olsonResultBean.getFaithScore() + "\n" + olsonResultBean.getFaithScoreDes() + "\n\n"
                        + olsonResultBean.getEqualDes() + " : " + olsonResultBean.getEqualScore() + "\n" + olsonResultBean.getEqualScoreDes() + "\n\n"
                        + olsonResultBean.getConfiltDes() + " : " + olsonResultBean.getConfiltScore() + "\n" + olsonResultBean.getConfiltScoreDes() + "\n\n"
                        + olsonResultBean.getCommunicateDes() + " : " + olsonResultBean.getCommunicateScore() + "\n" + olsonResultBean.getCommunicateScoreDes() + "\n\n"
                        + olsonResultBean.getChildrenDes() + " : " + olsonResultBean.getChildrenScore() + "\n" + olsonResultBean.getChildrenScoreDes());

                // "专家分析:".length() is 5 (four characters plus the colon), so the span covers
                // indices 0 to 5 and stops before the space that follows the label in the text.
                // Setting both spans on the same range gives the label its background and its text
                // colour together.
                builder.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder);
                break;

            case 2:
                // Same pattern as case 1, with the overall description followed by three sub-score
                // blocks.
                SelfPeaceResultBean selfPeaceResultBean = Jsons.fromJson(jsonObject, SelfPeaceResultBean.class);
                textView.setText(selfPeaceResultBean.getSumDes() + " : " + selfPeaceResultBean.getSumScore());
                SpannableStringBuilder builder2 = new SpannableStringBuilder("专家分析: "
                        + selfPeaceResultBean.getSumScoreDes() + "\n\n"
                        + selfPeaceResultBean.getExpirementDes() + " : " + selfPeaceResultBean.getExpirementScore() + "\n" + selfPeaceResultBean.getExpirementScoreDes() + "\n\n"
                        + selfPeaceResultBean.getFlexDes() + " : " + selfPeaceResultBean.getFlexScore() + "\n" + selfPeaceResultBean.getFlexScoreDes() + "\n\n"
                        + selfPeaceResultBean.getStereotypeDes() + " : " + selfPeaceResultBean.getStereotypeScore() + "\n" + selfPeaceResultBean.getStereotypeScoreDes());

                builder2.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder2.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder2);
                break;

            case 4:
                // Cases 4, 5, 7 and 9 all use ReportCommonResultBean and show only the summary
                // score and its single description.
                ReportCommonResultBean reportCommonResultBean = Jsons.fromJson(jsonObject, ReportCommonResultBean.class);
                textView.setText(reportCommonResultBean.getSumDes() + " : " + reportCommonResultBean.getSumScore());
                SpannableStringBuilder builder3 = new SpannableStringBuilder("专家分析: "
                        + reportCommonResultBean.getSumScoreDes());

                builder3.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder3.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder3);
                break;

            case 5:
                ReportCommonResultBean reportCommonResultBean5 = Jsons.fromJson(jsonObject, ReportCommonResultBean.class);
                textView.setText(reportCommonResultBean5.getSumDes() + " : " + reportCommonResultBean5.getSumScore());
                SpannableStringBuilder builder5 = new SpannableStringBuilder("专家分析: "
                        + reportCommonResultBean5.getSumScoreDes());

                builder5.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder5.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder5);
                break;

            case 6://症状自评量表SCL-90
                SclResultBean sclResultBean = Jsons.fromJson(jsonObject, SclResultBean.class);
                // This scale uses a fixed 总分 label instead of a label taken from the bean.
                textView.setText("总分 : " + sclResultBean.getSumScore());
                // The analysis lists the average score, the positive and negative item counts and
                // the positive-symptom average. Ten factor blocks follow, each written as the
                // factor name and judgement, a newline, then the factor average with its
                // description.
                SpannableStringBuilder builder6 = new SpannableStringBuilder("专家分析: "
                        + "平均分 : " + sclResultBean.getAvgScore() + "\n"
                        + "阳性项目数: " + sclResultBean.getPositiveNum() + " : " + sclResultBean.getPositiveNumDes() + "\n"
                        + "阳性症状均分: " + sclResultBean.getPositiveAvgScore() + "\n"
                        + "阴性项目数: " + sclResultBean.getNegativeNum() + "\n\n"
                        + "躯体化: " +sclResultBean.getQutihuaJudge() + "\n" + sclResultBean.getQutihuaAvgScore() + " : " + sclResultBean.getQutihuaAvgScoreDes() + "\n\n"
                        + "强迫症状: " +sclResultBean.getQiangpozhengJudge() + "\n" +sclResultBean.getQiangpozhengAvgScore() + " : "+ sclResultBean.getQiangpozhengAvgScoreDes() + "\n\n"
                        + "人际关系敏感: " +sclResultBean.getRenjiguanxiJudge() + "\n"+sclResultBean.getRenjiguanxiAvgScore() + " : "+ sclResultBean.getRenjiguanxiAvgScoreDes()  + "\n\n"
                        + "抑郁: " +sclResultBean.getYiyuJudge() + "\n"+ sclResultBean.getYiyuAvgScore() + " : "+sclResultBean.getYiyuAvgScoreDes()  + "\n\n"
                        + "焦虑: "  + sclResultBean.getJiaolvJudge() + "\n" + sclResultBean.getJiaolvAvgScore() + " : "+sclResultBean.getJiaolvAvgScoreDes() + "\n\n"
                        + "敌对: "  + sclResultBean.getDiduiJudge() + "\n" + sclResultBean.getDiduiAvgScore() + " : "+sclResultBean.getDiduiAvgScoreDes() + "\n\n"
                        + "恐怖: "  + sclResultBean.getKongbuJudge() + "\n" + sclResultBean.getKongbuAvgScore() + " : "+sclResultBean.getKongbuAvgScoreDes() + "\n\n"
                        + "偏执: "  + sclResultBean.getPianzhiJudge()  + "\n" + sclResultBean.getPianzhiAvgScore() + " : "+sclResultBean.getPianzhiAvgScoreDes()+ "\n\n"
                        + "精神病性: " + sclResultBean.getJingshenbingJudge() + "\n" + sclResultBean.getJingshenbingAvgScore() + " : "+ sclResultBean.getJingshenbingAvgScoreDes()+ "\n\n"
                        + "其他: "  + sclResultBean.getQitaJudge() + "\n" +  sclResultBean.getQitaAvgScore() + " : "+sclResultBean.getQitaAvgScoreDes());

                builder6.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder6.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder6);
                break;

            case 7:
                ReportCommonResultBean reportCommonResultBean7 = Jsons.fromJson(jsonObject, ReportCommonResultBean.class);
                textView.setText(reportCommonResultBean7.getSumDes() + " : " + reportCommonResultBean7.getSumScore());
                SpannableStringBuilder builder7 = new SpannableStringBuilder("专家分析: "
                        + reportCommonResultBean7.getSumScoreDes());

                builder7.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder7.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder7);
                break;


            case 9:
                ReportCommonResultBean reportCommonResultBean9 = Jsons.fromJson(jsonObject, ReportCommonResultBean.class);
                textView.setText(reportCommonResultBean9.getSumDes() + " : " + reportCommonResultBean9.getSumScore());
                SpannableStringBuilder builder9 = new SpannableStringBuilder("专家分析: "
                        + reportCommonResultBean9.getSumScoreDes());

                builder9.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder9.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder9);
                break;


            case 10:
                NewMarriageBean newMarriageBean = Jsons.fromJson(jsonObject, NewMarriageBean.class);
                // Only state "1" gets the question count and the labelled analysis. Any other
                // state shows just the description with no highlight and leaves the score view
                // unchanged.
                if (newMarriageBean.getState().equals("1")) {
                    // The count shown is the sum of equal and not-equal answers; for example, 18 +
                    // 7 is shown as 共计25题.
                    textView.setText("共计" + (newMarriageBean.getEqualNum() + newMarriageBean.getNotEqNum()) + "题");
                    SpannableStringBuilder builder10 = new SpannableStringBuilder("专家分析: "
                            + newMarriageBean.getDes());

                    builder10.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder10.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvDes.setText(builder10);

                } else {
                    // Concatenating with an empty string turns getDes() into text whatever its
                    // type.
                    tvDes.setText("" + newMarriageBean.getDes());
                }
                break;

            case 11://艾森克

                EysenckBean eysenckBean = Jsons.fromJson(jsonObject, EysenckBean.class);
                // This report has no single total, so the score view is hidden rather than filled.
                textView.setVisibility(View.GONE);
                // Here the label is followed by two newlines before the E, P, N and L blocks. The
                // highlighted range is still the first five characters, and the blocks use a
                // full-width colon.
                SpannableStringBuilder builder11 = new SpannableStringBuilder("专家分析: \n\n"
                        + eysenckBean.getTitleE() + "： " + eysenckBean.getScoreE() + "\n" + eysenckBean.getDesE() + "\n\n"
                        + eysenckBean.getTitleP() + "： " + eysenckBean.getScoreP() + "\n" + eysenckBean.getDesP() + "\n\n"
                        + eysenckBean.getTitleN() + "： " + eysenckBean.getScoreN() + "\n" + eysenckBean.getDesN() + "\n\n"
                        + eysenckBean.getTitleL() + "： " + eysenckBean.getScoreL() + "\n" + eysenckBean.getDesL());

                builder11.setSpan(spanYellow, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder11.setSpan(spanRed, 0, "专家分析:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvDes.setText(builder11);
                break;

        }

    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
