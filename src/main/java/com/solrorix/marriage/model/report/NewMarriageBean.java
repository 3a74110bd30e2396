package com.solrorix.marriage.model.report;

/**
 * The couple report: state "1" once both partners have answered, with the number of questions they
 * answered alike and differently.
 */
public class NewMarriageBean {
    private String state;
    private int equalNum;
    private int notEqNum;
    private String des;

    public String getState() {
        return state;
    }

    public int getEqualNum() {
        return equalNum;
    }

    public int getNotEqNum() {
        return notEqNum;
    }

    public String getDes() {
        return des;
    }
}
