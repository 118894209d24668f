/*
 * Holds the data for one entry of the questions list in PracticeResQuesListBean: identifiers,
 * ordering, type, scoring, question text and options, student and reference answers, attachment
 * lists and several boolean flags. It extends BaseBean and adds no logic; every accessor reads or
 * writes one field directly, with no validation, conversion or copying. Numeric fields start at 0,
 * boolean flags at false and every reference field at null until something assigns them, so
 * readers must handle null strings and lists.
 */
package com.ixleto.common.mvp.model.bean.work;

import com.ixleto.common.mvp.model.bean.AttachmentBean;
import com.ixleto.common.mvp.model.bean.BaseBean;
import com.ixleto.common.mvp.model.bean.ChoiceAnsBean;

import java.util.List;

public class PracticeQuesListBean extends BaseBean {
    private String id;

    private String activityId ;

    /**
     * Mutable flag that starts false; it is read through isClick() and written through setClick(),
     * the same is-prefixed pattern used for isFinish and isBj.
     */
    private  boolean  isClick ;

    private String groupId;

    private String questionNo ;

    private int questionSort ;

    private  String  pictureCommentId ;

    private  String  audioCommentId ;

    private String answerId ;

    private int markResultType ;

    /**
     * The score is kept as a String while questionScore below is an int, so any arithmetic or
     * comparison between the two needs a conversion by the caller.
     */
    private String score;
    private int questionType ;

    private int questionScore ;

    private String title;

    private String options ;

    private String studentAnswer;

    private String standardAnswer;

    /**
     * Plain int that starts at 0; nothing here enforces a unit or a range.
     */
    private int useTime;

    private boolean isFinish ;

    private boolean isBj ;

    /**
     * Null until set; setChoiceList stores the caller's list reference and getChoiceList returns
     * that same reference, so edits made through either side change the one list held here.
     */
    private List<ChoiceAnsBean> choiceList  ;

    private  String  localanswerPath;

    private  String answerResourceUrl;

    private  String attachmentId;

    private  String  studentId;

    /**
     * Reference answers as plain strings, while studentAnswerUrls holds AttachmentBean objects;
     * the single-string referAnswer and studentAnswer fields sit alongside these lists and are set
     * independently of them.
     */
    private List<String> referAnswerUrls;

    private List<AttachmentBean> studentAnswerUrls;


    /**
     * Independent of markResultType; neither setter touches the other field.
     */
    private int markResult;

    private String referAnswer;

    public int getMarkResult() {
        return markResult;
    }

    public void setMarkResult(int markResult) {
        this.markResult = markResult;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * The getter keeps the field's name while the setter drops the is prefix, as setBj and
     * setClick also do.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isBj() {
        return isBj;
    }

    public void setBj(boolean bj) {
        isBj = bj;
    }

    public List<ChoiceAnsBean> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<ChoiceAnsBean> choiceList) {
        this.choiceList = choiceList;
    }

    public String getLocalanswerPath() {
        return localanswerPath;
    }

    public void setLocalanswerPath(String localanswerPath) {
        this.localanswerPath = localanswerPath;
    }

    public String getAnswerResourceUrl() {
        return answerResourceUrl;
    }

    public void setAnswerResourceUrl(String answerResourceUrl) {
        this.answerResourceUrl = answerResourceUrl;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getPictureCommentId() {
        return pictureCommentId;
    }

    public void setPictureCommentId(String pictureCommentId) {
        this.pictureCommentId = pictureCommentId;
    }

    public String getAudioCommentId() {
        return audioCommentId;
    }

    public void setAudioCommentId(String audioCommentId) {
        this.audioCommentId = audioCommentId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getMarkResultType() {
        return markResultType;
    }

    public void setMarkResultType(int markResultType) {
        this.markResultType = markResultType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public int getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(int questionScore) {
        this.questionScore = questionScore;
    }

    public int getQuestionSort() {
        return questionSort;
    }

    public void setQuestionSort(int questionSort) {
        this.questionSort = questionSort;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getReferAnswer() {
        return referAnswer;
    }

    public void setReferAnswer(String referAnswer) {
        this.referAnswer = referAnswer;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public List<String> getReferAnswerUrls() {
        return referAnswerUrls;
    }

    public void setReferAnswerUrls(List<String> referAnswerUrls) {
        this.referAnswerUrls = referAnswerUrls;
    }

    public List<AttachmentBean> getStudentAnswerUrls() {
        return studentAnswerUrls;
    }

    /**
     * Like every list setter in this class, stores the given reference without copying it or
     * checking for null.
     */
    public void setStudentAnswerUrls(List<AttachmentBean> studentAnswerUrls) {
        this.studentAnswerUrls = studentAnswerUrls;
    }
}
