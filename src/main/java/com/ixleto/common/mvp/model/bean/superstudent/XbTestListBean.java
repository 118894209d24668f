/*
 * Serializable summary of one exam: id, name, date and a participant count.
 */
package com.ixleto.common.mvp.model.bean.superstudent;

import java.io.Serializable;

public class XbTestListBean implements Serializable {

    private String examId;
    private String examName;
    /**
     * Kept as a String with no parsing, so comparing dates by this field is textual.
     */
    private String examDate;
    /**
     * An int that reads 0 when unset, the same as a real count of zero.
     */
    private int xbTakeInNumber; // 参与学霸人数

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public int getXbTakeInNumber() {
        return xbTakeInNumber;
    }

    public void setXbTakeInNumber(int xbTakeInNumber) {
        this.xbTakeInNumber = xbTakeInNumber;
    }
}
