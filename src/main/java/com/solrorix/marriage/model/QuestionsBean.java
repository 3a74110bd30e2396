package com.solrorix.marriage.model;

import java.util.List;

/**
 * Field names mirror the keys in the sample JSON below. Some ids arrive as strings, while score
 * fields arrive as numbers.
 */
public class QuestionsBean {
    /**
     * assessmentReport : {"assemntTotal":25,"delStatus":"0","displayName":"关于你的问卷","id":"1","name":"1","order":"1","parentId":"1"}
     * assessmentReportQuestions : [{"delStatus":"0","displayName":"别人提出外出旅行时，总反复考虑个人的兴趣、爱好、时间等因素，坚持己见，直到获得最有利的结果才会同意","dynamics":"1","extends":"F","id":"1","order":"27","parentId":"1","questionNo":"1","result":"1","score":0,"score1":4,"score2":3,"score3":2,"score4":1,"score5":0,"spirit":"1","type":"1"}]
     */

    private AssessmentReportBean assessmentReport;
    private List<AssessmentReportQuestionBean> assessmentReportQuestions;

    public AssessmentReportBean getAssessmentReport() {
        return assessmentReport;
    }

    public void setAssessmentReport(AssessmentReportBean assessmentReport) {
        this.assessmentReport = assessmentReport;
    }

    public List<AssessmentReportQuestionBean> getAssessmentReportQuestions() {
        return assessmentReportQuestions;
    }

    public void setAssessmentReportQuestions(List<AssessmentReportQuestionBean> assessmentReportQuestions) {
        this.assessmentReportQuestions = assessmentReportQuestions;
    }
}
