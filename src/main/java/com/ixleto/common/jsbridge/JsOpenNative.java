/*
 * Carries the arguments of one request to open a native page, with pageCode choosing the target.
 * Every field is optional at this level. Unset strings and params stay null, and the two booleans
 * read false. Each reader must handle absent values for the page it serves. Nothing here checks
 * that the fields a given pageCode needs are present.
 */
package com.ixleto.common.jsbridge;

/**
 * openNativePage 的参数, pageCode 决定打开哪个原生页面
 */
public class JsOpenNative {

    private String pageCode;
    private String id;
    private String examId;
    private String examName;
    private String subjectId;
    /**
     * A plain String, so any structured goods data arrives unparsed and must be decoded by whoever
     * uses it.
     */
    private String goodsJson;
    /**
     * Primitive, so when left unset it reads false, the same as an explicit false.
     */
    private boolean showDialog;
    private boolean toLogin;
    /**
     * A nested object, not raw text like JsBase.params. It is null until set, so check it before
     * calling getCommentId().
     */
    private ParamsBean params;

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getGoodsJson() {
        return goodsJson;
    }

    public void setGoodsJson(String goodsJson) {
        this.goodsJson = goodsJson;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public void setToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * pageCode 003(老师点评) 带的点评 id
     */
    public static class ParamsBean {

        private String commentId;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }
    }
}
