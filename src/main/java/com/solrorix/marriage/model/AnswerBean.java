package com.solrorix.marriage.model;

/**
 * The answer a question page records: the question and the chosen option (its order and letter).
 */
public class AnswerBean {
    private String questionId;
    private int order;
    private String letter;

    public AnswerBean(String questionId, int order, String letter) {
        this.questionId = questionId;
        this.order = order;
        this.letter = letter;
    }
}
