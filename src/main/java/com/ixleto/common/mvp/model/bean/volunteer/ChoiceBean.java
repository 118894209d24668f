/*
 * Describes one selectable option of a question through five string fields, a question key and a
 * checked flag, with plain accessors and no logic; unlike most beans in this package it does not
 * implement Serializable.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

public class ChoiceBean {
    /**
     * The field is named isChecked but is exposed through isChecked() and setChecked(), the
     * JavaBean pattern for a boolean property named "checked"; it starts false.
     */
    private boolean isChecked;
    private String optionkey;
    private String optionno;
    private String optionname;
    private String optioncode;
    private String questionkey;

    public String getQuestionkey() {
        return questionkey;
    }

    public void setQuestionkey(String questionkey) {
        this.questionkey = questionkey;
    }

    public boolean isChecked() {
        return isChecked;
    }


    /**
     * The parameter is named checked, so the field can be assigned without a this. qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOptionkey() {
        return optionkey;
    }

    public void setOptionkey(String optionkey) {
        this.optionkey = optionkey;
    }

    public String getOptionno() {
        return optionno;
    }

    public void setOptionno(String optionno) {
        this.optionno = optionno;
    }

    public String getOptionname() {
        return optionname;
    }

    public void setOptionname(String optionname) {
        this.optionname = optionname;
    }

    public String getOptioncode() {
        return optioncode;
    }

    public void setOptioncode(String optioncode) {
        this.optioncode = optioncode;
    }
}
