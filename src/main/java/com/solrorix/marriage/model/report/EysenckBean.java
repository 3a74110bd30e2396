/*
 * Holds four parallel groups of report data, marked by the suffixes E, N, P and L. Each group is a
 * title string, a description string and an int score. The class only stores and returns values:
 * it computes, checks and links nothing, so whatever fills it must set all twelve values itself.
 */
package com.solrorix.marriage.model.report;

public class EysenckBean {
    private String titleE;
    private String desE;
    /**
     * An unset score reads as 0 and an unset title or description as null, so an untouched group
     * cannot be told apart from one filled with a zero score.
     */
    private int scoreE;

    public String getTitleE() {
        return titleE;
    }

    public void setTitleE(String titleE) {
        this.titleE = titleE;
    }

    public String getDesE() {
        return desE;
    }

    public void setDesE(String desE) {
        this.desE = desE;
    }

    public int getScoreE() {
        return scoreE;
    }

    /**
     * Any int is stored as given; no range is enforced for this score or for the other three.
     */
    public void setScoreE(int scoreE) {
        this.scoreE = scoreE;
    }

    private String titleN;
    private String desN;
    private int scoreN;

    public String getTitleN() {
        return titleN;
    }

    public void setTitleN(String titleN) {
        this.titleN = titleN;
    }

    public String getDesN() {
        return desN;
    }

    public void setDesN(String desN) {
        this.desN = desN;
    }

    public int getScoreN() {
        return scoreN;
    }

    public void setScoreN(int scoreN) {
        this.scoreN = scoreN;
    }
    private String titleP;
    private String desP;
    private int scoreP;

    public String getTitleP() {
        return titleP;
    }

    public void setTitleP(String titleP) {
        this.titleP = titleP;
    }

    public String getDesP() {
        return desP;
    }

    public void setDesP(String desP) {
        this.desP = desP;
    }

    public int getScoreP() {
        return scoreP;
    }

    public void setScoreP(int scoreP) {
        this.scoreP = scoreP;
    }
    private String titleL;
    private String desL;
    private int scoreL;

    public String getTitleL() {
        return titleL;
    }

    public void setTitleL(String titleL) {
        this.titleL = titleL;
    }

    public String getDesL() {
        return desL;
    }

    public void setDesL(String desL) {
        this.desL = desL;
    }

    public int getScoreL() {
        return scoreL;
    }

    public void setScoreL(int scoreL) {
        this.scoreL = scoreL;
    }
}
