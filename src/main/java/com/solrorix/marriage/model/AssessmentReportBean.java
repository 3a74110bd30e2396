package com.solrorix.marriage.model;

/**
 * An assessment (see the sample in QuestionsBean): its name titles the question screen.
 */
public class AssessmentReportBean {
    private String name;

    public String getName() {
        return name;
    }
}
