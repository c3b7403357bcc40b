/*
 * Pairs two InquiryOrderQA values, one as the question and one as the answer, through plain
 * getters and setters that store and return them without checks.
 */
package com.selralin.ime.nonstandard.model.non;

import com.selralin.mgateway.vo.efeibiao.InquiryOrderQA;

public class QAInfo {
    InquiryOrderQA question;
    InquiryOrderQA answer;


    public InquiryOrderQA getQuestion() {
        return question;
    }

    public void setQuestion(InquiryOrderQA question) {
        this.question = question;
    }

    public InquiryOrderQA getAnswer() {
        return answer;
    }

    public void setAnswer(InquiryOrderQA answer) {
        this.answer = answer;
    }
}
