/*
 * Holds one result made of an overall total and three sub-measures, expirement, flex and
 * stereotype. Each is kept as a description string, an int score and a string describing that
 * score. Values pass through plain setters and getters unchanged. The total is not derived from
 * the three sub-scores, so whoever fills the bean must set it consistently.
 */
package com.solrorix.marriage.model.report;

public class SelfPeaceResultBean {
    private String sumDes;
    private int sumScore;// 自觉安宁总分
    private String sumScoreDes;
    // begin 内心体验的描述
    private String expirementDes;
    /**
     * Each sub-score accepts any int with no range check, and an unset one reads as 0, just like a
     * real zero; unset strings read as null.
     */
    private int expirementScore;
    private String expirementScoreDes;
    private String flexDes;
    private int flexScore;
    private String flexScoreDes;
    private String stereotypeDes;
    private int stereotypeScore;
    private String stereotypeScoreDes;
    // end 内心体验的描述

    public void setSumDes(String sumDes) {
        this.sumDes = sumDes;
    }

    public String getSumDes() {
        return sumDes;
    }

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

    /**
     * The expirement spelling carries through the field and accessor names, so any mapping by
     * JavaBean property name must use expirementDes, expirementScore and expirementScoreDes
     * exactly.
     */
    public void setExpirementDes(String expirementDes) {
        this.expirementDes = expirementDes;
    }

    public String getExpirementDes() {
        return expirementDes;
    }

    public void setExpirementScore(int expirementScore) {
        this.expirementScore = expirementScore;
    }

    public int getExpirementScore() {
        return expirementScore;
    }

    public void setExpirementScoreDes(String expirementScoreDes) {
        this.expirementScoreDes = expirementScoreDes;
    }

    public String getExpirementScoreDes() {
        return expirementScoreDes;
    }

    public void setFlexDes(String flexDes) {
        this.flexDes = flexDes;
    }

    public String getFlexDes() {
        return flexDes;
    }

    public void setFlexScore(int flexScore) {
        this.flexScore = flexScore;
    }

    public int getFlexScore() {
        return flexScore;
    }

    public void setFlexScoreDes(String flexScoreDes) {
        this.flexScoreDes = flexScoreDes;
    }

    public String getFlexScoreDes() {
        return flexScoreDes;
    }

    public void setStereotypeDes(String stereotypeDes) {
        this.stereotypeDes = stereotypeDes;
    }

    public String getStereotypeDes() {
        return stereotypeDes;
    }

    /**
     * Setting a sub-score does not update its ScoreDes string or the total; each setter only
     * replaces its own field.
     */
    public void setStereotypeScore(int stereotypeScore) {
        this.stereotypeScore = stereotypeScore;
    }

    public int getStereotypeScore() {
        return stereotypeScore;
    }

    public void setStereotypeScoreDes(String stereotypeScoreDes) {
        this.stereotypeScoreDes = stereotypeScoreDes;
    }

    public String getStereotypeScoreDes() {
        return stereotypeScoreDes;
    }
}
