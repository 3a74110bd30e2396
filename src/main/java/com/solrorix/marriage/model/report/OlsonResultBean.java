/*
 * Carries one filled-in result: an overall total plus twelve measures in five sections of two or
 * three. Each measure is a description, an int score and a description of that score. Every value
 * goes in and out unchanged through its own setter and getter, with no computation, validation or
 * link between fields. So the total is not derived from the section scores and stays whatever the
 * caller sets.
 */
package com.solrorix.marriage.model.report;

public class OlsonResultBean {
    /**
     * The overall total follows the same three-field layout as every measure below: a Des string,
     * an int Score and a ScoreDes string. The bean never ties either string to the score, so
     * keeping them consistent is left to whoever fills it.
     */
    private String sumDes;
    /**
     * An unset total reads as 0, the int default, and cannot be told apart from a real total of 0.
     */
    private int sumScore;// 家庭关系必须的关键标准总分
    private String sumScoreDes;
    // begin 情感表达的描述
    private String idealDes;
    /**
     * From here on each measure repeats the Des, Score, ScoreDes triplet of the total. Twelve
     * measures follow, split into sections of three, two, two, two and three.
     */
    private int idealScore;// 理想的情感表达
    private String idealScoreDes;
    private String satisfiedDes;
    private int satisfiedScore;// 对情感表达的满意度
    private String satisfiedScoreDes;
    private String inclusiveDes;
    /**
     * As with the other measures, an unset inclusiveScore reads as 0, while its two strings read
     * as null.
     */
    private int inclusiveScore;// 包容差异
    private String inclusiveScoreDes;
    // end 情感表达的描述

    // begin 沟通方式的描述
    private String communicateDes;
    /**
     * This section holds two measures, communicate and confilt. The confilt spelling carries
     * through its field and accessor names, so any mapping by JavaBean property name must use
     * confiltDes, confiltScore and confiltScoreDes exactly.
     */
    private int communicateScore;// 沟通开放程度
    private String communicateScoreDes;
    private String confiltDes;
    private int confiltScore;// 解决冲突
    private String confiltScoreDes;
    // end 沟通方式的描述

    // begin 家长与孩子关系的描述
    private String equalDes;
    /**
     * The equal and faith measures have the same layout. Their accessors, however, sit at the end
     * of the class rather than next to the neighbouring sections.
     */
    private int equalScore;// 平等
    private String equalScoreDes;
    private String faithDes;
    private int faithScore;// 导守信念
    private String faithScoreDes;
    // end 家长与孩子关系的描述

    // begin 家庭闲暇的描述
    private String freeTimeDes;
    /**
     * The freeTime and sex measures are independent fields; setting one does not touch the other
     * or the total.
     */
    private int freeTimeScore;// 满意度
    private String freeTimeScoreDes;
    private String sexDes;
    private int sexScore;// 性生活满意度
    private String sexScoreDes;
    // end 家庭闲暇的描述

    // begin 婚姻相处的描述
    private String childrenDes;
    /**
     * This last section has three measures. Its finance accessors appear earlier in the class than
     * its children and friends accessors; method order has no effect on behaviour.
     */
    private int childrenScore;// 子女问题
    private String childrenScoreDes;
    private String friendsDes;
    private int friendsScore;// 花时间交友
    private String friendsScoreDes;
    private String financeDes;
    private int financeScore;// 经济状况的满意度
    private String financeScoreDes;
    // end 婚姻相处的描述

    public void setSumDes(String sumDes) {
        this.sumDes = sumDes;
    }

    public String getSumDes() {
        return sumDes;
    }

    /**
     * The total is stored as given; it is not recomputed when any section score changes.
     */
    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScoreDes(String sumScoreDes) {
        this.sumScoreDes = sumScoreDes;
    }

    public String getSumScoreDes() {
        return sumScoreDes;
    }

    public void setIdealDes(String idealDes) {
        this.idealDes = idealDes;
    }

    public String getIdealDes() {
        return idealDes;
    }

    /**
     * Score setters do no clamping, so a negative value or one outside the range the report
     * expects is kept as is.
     */
    public void setIdealScore(int idealScore) {
        this.idealScore = idealScore;
    }

    public int getIdealScore() {
        return idealScore;
    }

    /**
     * The score description is a separate string; changing idealScore later leaves an earlier
     * idealScoreDes unchanged.
     */
    public void setIdealScoreDes(String idealScoreDes) {
        this.idealScoreDes = idealScoreDes;
    }

    public String getIdealScoreDes() {
        return idealScoreDes;
    }

    public void setSatisfiedDes(String satisfiedDes) {
        this.satisfiedDes = satisfiedDes;
    }

    public String getSatisfiedDes() {
        return satisfiedDes;
    }

    public void setSatisfiedScore(int satisfiedScore) {
        this.satisfiedScore = satisfiedScore;
    }

    public int getSatisfiedScore() {
        return satisfiedScore;
    }

    public void setSatisfiedScoreDes(String satisfiedScoreDes) {
        this.satisfiedScoreDes = satisfiedScoreDes;
    }

    public String getSatisfiedScoreDes() {
        return satisfiedScoreDes;
    }

    public void setInclusiveDes(String inclusiveDes) {
        this.inclusiveDes = inclusiveDes;
    }

    public String getInclusiveDes() {
        return inclusiveDes;
    }

    public void setInclusiveScore(int inclusiveScore) {
        this.inclusiveScore = inclusiveScore;
    }

    public int getInclusiveScore() {
        return inclusiveScore;
    }

    public void setInclusiveScoreDes(String inclusiveScoreDes) {
        this.inclusiveScoreDes = inclusiveScoreDes;
    }

    public String getInclusiveScoreDes() {
        return inclusiveScoreDes;
    }

    public void setCommunicateDes(String communicateDes) {
        this.communicateDes = communicateDes;
    }

    public String getCommunicateDes() {
        return communicateDes;
    }

    public void setCommunicateScore(int communicateScore) {
        this.communicateScore = communicateScore;
    }

    public int getCommunicateScore() {
        return communicateScore;
    }

    public void setCommunicateScoreDes(String communicateScoreDes) {
        this.communicateScoreDes = communicateScoreDes;
    }

    public String getCommunicateScoreDes() {
        return communicateScoreDes;
    }

    public void setConfiltDes(String confiltDes) {
        this.confiltDes = confiltDes;
    }

    public String getConfiltDes() {
        return confiltDes;
    }

    public void setConfiltScore(int confiltScore) {
        this.confiltScore = confiltScore;
    }

    public int getConfiltScore() {
        return confiltScore;
    }

    public void setConfiltScoreDes(String confiltScoreDes) {
        this.confiltScoreDes = confiltScoreDes;
    }

    public String getConfiltScoreDes() {
        return confiltScoreDes;
    }

    /**
     * The finance accessors come here, before free time, although the finance field is declared
     * last. Only the declaration layout differs; the getters and setters behave the same.
     */
    public void setFinanceDes(String financeDes) {
        this.financeDes = financeDes;
    }

    public String getFinanceDes() {
        return financeDes;
    }

    public void setFinanceScore(int financeScore) {
        this.financeScore = financeScore;
    }

    public int getFinanceScore() {
        return financeScore;
    }

    public void setFinanceScoreDes(String financeScoreDes) {
        this.financeScoreDes = financeScoreDes;
    }

    public String getFinanceScoreDes() {
        return financeScoreDes;
    }

    public void setFreeTimeDes(String freeTimeDes) {
        this.freeTimeDes = freeTimeDes;
    }

    public String getFreeTimeDes() {
        return freeTimeDes;
    }

    public void setFreeTimeScore(int freeTimeScore) {
        this.freeTimeScore = freeTimeScore;
    }

    public int getFreeTimeScore() {
        return freeTimeScore;
    }

    public void setFreeTimeScoreDes(String freeTimeScoreDes) {
        this.freeTimeScoreDes = freeTimeScoreDes;
    }

    public String getFreeTimeScoreDes() {
        return freeTimeScoreDes;
    }

    public void setSexDes(String sexDes) {
        this.sexDes = sexDes;
    }

    public String getSexDes() {
        return sexDes;
    }

    public void setSexScore(int sexScore) {
        this.sexScore = sexScore;
    }

    public int getSexScore() {
        return sexScore;
    }

    public void setSexScoreDes(String sexScoreDes) {
        this.sexScoreDes = sexScoreDes;
    }

    public String getSexScoreDes() {
        return sexScoreDes;
    }

    public void setChildrenDes(String childrenDes) {
        this.childrenDes = childrenDes;
    }

    public String getChildrenDes() {
        return childrenDes;
    }

    public void setChildrenScore(int childrenScore) {
        this.childrenScore = childrenScore;
    }

    public int getChildrenScore() {
        return childrenScore;
    }

    public void setChildrenScoreDes(String childrenScoreDes) {
        this.childrenScoreDes = childrenScoreDes;
    }

    public String getChildrenScoreDes() {
        return childrenScoreDes;
    }

    public void setFriendsDes(String friendsDes) {
        this.friendsDes = friendsDes;
    }

    public String getFriendsDes() {
        return friendsDes;
    }

    public void setFriendsScore(int friendsScore) {
        this.friendsScore = friendsScore;
    }

    public int getFriendsScore() {
        return friendsScore;
    }

    public void setFriendsScoreDes(String friendsScoreDes) {
        this.friendsScoreDes = friendsScoreDes;
    }

    public String getFriendsScoreDes() {
        return friendsScoreDes;
    }

    /**
     * The equal and faith accessors close the class even though their fields are declared in the
     * third section.
     */
    public void setEqualDes(String equalDes) {
        this.equalDes = equalDes;
    }

    public String getEqualDes() {
        return equalDes;
    }

    public void setEqualScore(int equalScore) {
        this.equalScore = equalScore;
    }

    public int getEqualScore() {
        return equalScore;
    }

    public void setEqualScoreDes(String equalScoreDes) {
        this.equalScoreDes = equalScoreDes;
    }

    public String getEqualScoreDes() {
        return equalScoreDes;
    }

    public void setFaithDes(String faithDes) {
        this.faithDes = faithDes;
    }

    public String getFaithDes() {
        return faithDes;
    }

    public void setFaithScore(int faithScore) {
        this.faithScore = faithScore;
    }

    public int getFaithScore() {
        return faithScore;
    }

    public void setFaithScoreDes(String faithScoreDes) {
        this.faithScoreDes = faithScoreDes;
    }

    public String getFaithScoreDes() {
        return faithScoreDes;
    }
}
