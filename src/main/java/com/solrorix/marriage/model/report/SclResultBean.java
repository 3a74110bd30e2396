/*
 * Carries summary figures for one scored result: an int total, a double overall average, positive
 * and negative item counts with a description of the positive count, and an int positive-item
 * average. It also holds ten factors, each with a double average, a judgement string and a
 * description string. All accessors store and return values unchanged, and no average, count or
 * judgement is computed or cross-checked here. So the totals, averages and counts can disagree
 * unless the code that fills the bean keeps them aligned.
 */
package com.solrorix.marriage.model.report;

public class SclResultBean {
    /**
     * Unset numeric fields read as 0 or 0.0 and unset strings as null, so a fresh bean cannot tell
     * an unset value apart from a real zero.
     */
    private int sumScore;//总分
    /**
     * Kept as a double so a fractional mean is stored as given; no rounding or formatting happens
     * here.
     */
    private double avgScore;//平均分

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public double getAvgScore() {
        return avgScore;
    }

    /**
     * The positive and negative counts are independent fields; nothing here checks them against
     * each other or against the total.
     */
    private int positiveNum;//阳性项目数
    private String positiveNumDes;

    public void setPositiveNum(int positiveNum) {
        this.positiveNum = positiveNum;
    }

    public int getPositiveNum() {
        return positiveNum;
    }

    public void setPositiveNumDes(String positiveNumDes) {
        this.positiveNumDes = positiveNumDes;
    }

    public String getPositiveNumDes() {
        return positiveNumDes;
    }

    /**
     * Unlike the positive count, the negative count has no matching description field.
     */
    private int negativeNum;//阴性项目数

    public void setNegativeNum(int negativeNum) {
        this.negativeNum = negativeNum;
    }

    public int getNegativeNum() {
        return negativeNum;
    }

    /**
     * Unlike the overall and factor averages, this value is an int, so a caller that computes it
     * as a double needs an explicit cast before calling the setter.
     */
    private int positiveAvgScore;//阳性项目均分

    public void setPositiveAvgScore(int positiveAvgScore) {
        this.positiveAvgScore = positiveAvgScore;
    }

    public int getPositiveAvgScore() {
        return positiveAvgScore;
    }

    // 躯体化
    private double qutihuaAvgScore;//躯体化因子平均得分
    private String qutihuaJudge;
    private String qutihuaAvgScoreDes;

    /**
     * Factor averages accept any double, including negative values and NaN, without checks.
     */
    public void setQutihuaAvgScore(double qutihuaAvgScore) {
        this.qutihuaAvgScore = qutihuaAvgScore;
    }

    public double getQutihuaAvgScore() {
        return qutihuaAvgScore;
    }

    /**
     * The judgement is a free string with no enforced link to the average, so resetting
     * qutihuaAvgScore later leaves an earlier judgement as it was.
     */
    public void setQutihuaJudge(String qutihuaJudge) {
        this.qutihuaJudge = qutihuaJudge;
    }

    public String getQutihuaJudge() {
        return qutihuaJudge;
    }

    public void setQutihuaAvgScoreDes(String qutihuaAvgScoreDes) {
        this.qutihuaAvgScoreDes = qutihuaAvgScoreDes;
    }

    public String getQutihuaAvgScoreDes() {
        return qutihuaAvgScoreDes;
    }

    // 强迫症状
    private double qiangpozhengAvgScore;//强迫症状因子平均得分
    /**
     * In this block the description is declared before the judgement, the reverse of the block
     * above; declaration order does not affect the accessors.
     */
    private String qiangpozhengAvgScoreDes;
    private String qiangpozhengJudge;

    public void setQiangpozhengAvgScore(double qiangpozhengAvgScore) {
        this.qiangpozhengAvgScore = qiangpozhengAvgScore;
    }

    public double getQiangpozhengAvgScore() {
        return qiangpozhengAvgScore;
    }

    public void setQiangpozhengAvgScoreDes(String qiangpozhengAvgScoreDes) {
        this.qiangpozhengAvgScoreDes = qiangpozhengAvgScoreDes;
    }

    public String getQiangpozhengAvgScoreDes() {
        return qiangpozhengAvgScoreDes;
    }

    public void setQiangpozhengJudge(String qiangpozhengJudge) {
        this.qiangpozhengJudge = qiangpozhengJudge;
    }

    public String getQiangpozhengJudge() {
        return qiangpozhengJudge;
    }

    // 人际关系
    private double renjiguanxiAvgScore;//人际关系因子平均得分

    /**
     * From this factor on, the Judge and AvgScoreDes fields are declared between the accessors
     * rather than grouped at the top of the block.
     */
    public void setRenjiguanxiAvgScore(double renjiguanxiAvgScore) {
        this.renjiguanxiAvgScore = renjiguanxiAvgScore;
    }

    public double getRenjiguanxiAvgScore() {
        return renjiguanxiAvgScore;
    }

    private String renjiguanxiJudge;

    public void setRenjiguanxiJudge(String renjiguanxiJudge) {
        this.renjiguanxiJudge = renjiguanxiJudge;
    }

    public String getRenjiguanxiJudge() {
        return renjiguanxiJudge;
    }

    private String renjiguanxiAvgScoreDes;

    public void setRenjiguanxiAvgScoreDes(String renjiguanxiAvgScoreDes) {
        this.renjiguanxiAvgScoreDes = renjiguanxiAvgScoreDes;
    }

    public String getRenjiguanxiAvgScoreDes() {
        return renjiguanxiAvgScoreDes;
    }

    // 抑郁
    private double yiyuAvgScore;//抑郁因子平均得分

    public void setYiyuAvgScore(double yiyuAvgScore) {
        this.yiyuAvgScore = yiyuAvgScore;
    }

    public double getYiyuAvgScore() {
        return yiyuAvgScore;
    }

    private String yiyuJudge;

    public void setYiyuJudge(String yiyuJudge) {
        this.yiyuJudge = yiyuJudge;
    }

    public String getYiyuJudge() {
        return yiyuJudge;
    }

    private String yiyuAvgScoreDes;

    public void setYiyuAvgScoreDes(String yiyuAvgScoreDes) {
        this.yiyuAvgScoreDes = yiyuAvgScoreDes;
    }

    public String getYiyuAvgScoreDes() {
        return yiyuAvgScoreDes;
    }

    // 焦虑
    private double jiaolvAvgScore;//焦虑因子平均得分

    /**
     * As in every factor block, the average, the judgement and the description can each be set in
     * any order, and each setter only replaces its own field.
     */
    public void setJiaolvAvgScore(double jiaolvAvgScore) {
        this.jiaolvAvgScore = jiaolvAvgScore;
    }

    public double getJiaolvAvgScore() {
        return jiaolvAvgScore;
    }

    private String jiaolvJudge;

    public void setJiaolvJudge(String jiaolvJudge) {
        this.jiaolvJudge = jiaolvJudge;
    }

    public String getJiaolvJudge() {
        return jiaolvJudge;
    }

    private String jiaolvAvgScoreDes;

    public void setJiaolvAvgScoreDes(String jiaolvAvgScoreDes) {
        this.jiaolvAvgScoreDes = jiaolvAvgScoreDes;
    }

    public String getJiaolvAvgScoreDes() {
        return jiaolvAvgScoreDes;
    }

    // 敌对
    private double diduiAvgScore;//敌对因子平均得分

    public void setDiduiAvgScore(double diduiAvgScore) {
        this.diduiAvgScore = diduiAvgScore;
    }

    public double getDiduiAvgScore() {
        return diduiAvgScore;
    }

    private String diduiJudge;

    public void setDiduiJudge(String diduiJudge) {
        this.diduiJudge = diduiJudge;
    }

    public String getDiduiJudge() {
        return diduiJudge;
    }

    private String diduiAvgScoreDes;

    public void setDiduiAvgScoreDes(String diduiAvgScoreDes) {
        this.diduiAvgScoreDes = diduiAvgScoreDes;
    }

    public String getDiduiAvgScoreDes() {
        return diduiAvgScoreDes;
    }

    // 恐怖
    private double kongbuAvgScore;//恐怖因子平均得分

    public void setKongbuAvgScore(double kongbuAvgScore) {
        this.kongbuAvgScore = kongbuAvgScore;
    }

    public double getKongbuAvgScore() {
        return kongbuAvgScore;
    }

    private String kongbuJudge;

    public void setKongbuJudge(String kongbuJudge) {
        this.kongbuJudge = kongbuJudge;
    }

    public String getKongbuJudge() {
        return kongbuJudge;
    }

    private String kongbuAvgScoreDes;

    public void setKongbuAvgScoreDes(String kongbuAvgScoreDes) {
        this.kongbuAvgScoreDes = kongbuAvgScoreDes;
    }

    public String getKongbuAvgScoreDes() {
        return kongbuAvgScoreDes;
    }

    // 偏执
    private double pianzhiAvgScore;//偏执因子平均得分

    public void setPianzhiAvgScore(double pianzhiAvgScore) {
        this.pianzhiAvgScore = pianzhiAvgScore;
    }

    public double getPianzhiAvgScore() {
        return pianzhiAvgScore;
    }

    private String pianzhiJudge;

    public void setPianzhiJudge(String pianzhiJudge) {
        this.pianzhiJudge = pianzhiJudge;
    }

    public String getPianzhiJudge() {
        return pianzhiJudge;
    }

    private String pianzhiAvgScoreDes;

    public void setPianzhiAvgScoreDes(String pianzhiAvgScoreDes) {
        this.pianzhiAvgScoreDes = pianzhiAvgScoreDes;
    }

    public String getPianzhiAvgScoreDes() {
        return pianzhiAvgScoreDes;
    }

    // 精神病性
    private double jingshenbingAvgScore;//精神病性因子平均得分

    /**
     * Like the other factors, this average and its two strings are stored separately, and nothing
     * derives one from another.
     */
    public void setJingshenbingAvgScore(double jingshenbingAvgScore) {
        this.jingshenbingAvgScore = jingshenbingAvgScore;
    }

    public double getJingshenbingAvgScore() {
        return jingshenbingAvgScore;
    }

    private String jingshenbingJudge;

    public void setJingshenbingJudge(String jingshenbingJudge) {
        this.jingshenbingJudge = jingshenbingJudge;
    }

    public String getJingshenbingJudge() {
        return jingshenbingJudge;
    }

    private String jingshenbingAvgScoreDes;

    public void setJingshenbingAvgScoreDes(String jingshenbingAvgScoreDes) {
        this.jingshenbingAvgScoreDes = jingshenbingAvgScoreDes;
    }

    public String getJingshenbingAvgScoreDes() {
        return jingshenbingAvgScoreDes;
    }

    // 其他
    private double qitaAvgScore;//其他因子平均得分

    /**
     * The qita block has the same three-field layout as every other factor and is the last of the
     * ten.
     */
    public void setQitaAvgScore(double qitaAvgScore) {
        this.qitaAvgScore = qitaAvgScore;
    }

    public double getQitaAvgScore() {
        return qitaAvgScore;
    }

    private String qitaJudge;

    public void setQitaJudge(String qitaJudge) {
        this.qitaJudge = qitaJudge;
    }

    public String getQitaJudge() {
        return qitaJudge;
    }

    private String qitaAvgScoreDes;

    public void setQitaAvgScoreDes(String qitaAvgScoreDes) {
        this.qitaAvgScoreDes = qitaAvgScoreDes;
    }

    public String getQitaAvgScoreDes() {
        return qitaAvgScoreDes;
    }
}
