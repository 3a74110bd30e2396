/*
 * A plain holder for one answer option, with its text, a letter label and an integer order, shaped
 * like the sample in the field comment.
 */
package com.solrorix.marriage.model;

public class OptionsBean {
    /**
     * des : 很不同意
     * letter : A
     * order : 0
     */

    private String des;
    private String letter;
    /**
     * Stays 0 when it is never set.
     */
    private int order;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
