/*
 * Persists one question row in the xUtils database table questionTable, mapping the answer,
 * question text, type, number, key, option result and user id to columns of the same names. The
 * option list is an ordinary field with no column annotation, so xUtils does not store it, and it
 * has to be filled again after a row is loaded.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "questionTable")
public class TFQuesBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "answer")
    private String answer;

    @Column(name = "questionname")
    private String questionname;

    @Column(name = "questiontype")
    private String questiontype;

    @Column(name = "questionno")
    private String questionno;

    @Column(name = "questionkey")
    private String questionkey;

    @Column(name = "optionresult")
    private String optionresult;

    /**
     * userId is just another string column; nothing in this class scopes rows by user, so queries
     * have to filter on it themselves.
     */
    @Column(name = "userId")
    private String userId;

    /**
     * 选项列表
     */
    private List<ChoiceBean> optionresultList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestionname() {
        return questionname;
    }

    public void setQuestionname(String questionname) {
        this.questionname = questionname;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestionno() {
        return questionno;
    }

    public void setQuestionno(String questionno) {
        this.questionno = questionno;
    }

    public String getQuestionkey() {
        return questionkey;
    }

    public void setQuestionkey(String questionkey) {
        this.questionkey = questionkey;
    }

    public String getOptionresult() {
        return optionresult;
    }

    public void setOptionresult(String optionresult) {
        this.optionresult = optionresult;
    }

    public List<ChoiceBean> getOptionresultList() {
        return optionresultList;
    }

    public void setOptionresultList(List<ChoiceBean> optionresultList) {
        this.optionresultList = optionresultList;
    }
}
