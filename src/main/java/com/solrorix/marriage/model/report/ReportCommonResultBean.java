/*
 * Holds only an overall result: a description, an int total and a description of that total. Each
 * is stored and returned unchanged through plain accessors, with 0 and null as the unset defaults.
 */
package com.solrorix.marriage.model.report;

public class ReportCommonResultBean {
    private String sumDes;
    private int sumScore;// 总分
    private String sumScoreDes;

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
}
