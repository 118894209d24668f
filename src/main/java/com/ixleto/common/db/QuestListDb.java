/*
 * Keeps each student's questions and chosen answers as TFQuesBean rows, with every query filtered
 * by the userId from AccountInfoUtil.getStudentAccountId. It also tracks that student's furthest
 * question number in a ProcessUtils string stored under "TF_" plus the same id. saveQuesList
 * stamps the userId before saving. The query methods rebuild each question's option list from its
 * optionresult JSON and mark the stored answer as checked. queryPreNext steps between questions
 * while advancing the progress mark, and getSubmitJson reads everything back into one submission
 * payload.
 */
package com.ixleto.common.db;

import android.text.TextUtils;

import cn.belmeria.android.base.ui.BaseApplication;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.model.bean.volunteer.ChoiceBean;
import com.ixleto.common.mvp.model.bean.volunteer.TFQuesBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ProcessUtils;

import java.util.Collection;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

public class QuestListDb {

    /**
     * 报告id存储key前缀
     */
    public static final String TF_REPORT_ID_KEY = "TF_REPORT_ID_";

    /**
     * Appends the current student's account id, so each student gets a separate report id key.
     */
    public static String getReportIdKey() {
        return TF_REPORT_ID_KEY + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance());
    }


    public static boolean isEmpty(Collection<?> col) {
        if (col == null || col.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Matches on both question number and current student, so the same number can be stored once
     * per student.
     */
    public static boolean isExistQuesBean(String questionno) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            List<TFQuesBean> choiceBeen = db.selector(TFQuesBean.class)
                    .where("questionno", "=", questionno)
                    .and("userId", "=", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()))
                    .findAll();
            if (!isEmpty(choiceBeen)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Changes only the answer column of the first matching row; with no match, nothing is written
     * and no error is raised.
     */
    public static void updateQuesAnswer(String questionno, String answer) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            List<TFQuesBean> ansBeens = db.selector(TFQuesBean.class)
                    .where("questionno", "=", questionno)
                    .and("userId", "=", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()))
                    .findAll();
            if (!isEmpty(ansBeens)) {
                ansBeens.get(0).setAnswer(answer);
                db.update(ansBeens.get(0), "answer");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A question number already stored for the current student is skipped, not overwritten. The
     * check uses the current student id, which saveQuesList has already copied onto the bean.
     */
    public static void saveQues(TFQuesBean choiceBean) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            if (!QuestListDb.isExistQuesBean(choiceBean.getQuestionno())) {
                db.save(choiceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveQuesList(List<TFQuesBean> activityList) {
        for (TFQuesBean choiceBean : activityList) {
            choiceBean.setUserId(AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()));
            saveQues(choiceBean);
        }
    }

    /**
     * 查询最后五道试题
     */
    public static List<TFQuesBean> queryLastFiveList() {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            // No ordering is applied, so this skips the first 228 of the student's rows in
            // whatever order the database returns them and takes up to 5; with 228 or fewer rows
            // the result is empty and the method returns null.
            List<TFQuesBean> examResults = db.selector(TFQuesBean.class).where("userId", "=", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance())).offset(228).limit(5).findAll();
            if (!isEmpty(examResults)) {
                for (TFQuesBean questionBean : examResults) {
                    questionBean.setOptionresultList(JSON.parseArray(questionBean.getOptionresult(), ChoiceBean.class)); //将json转为选项list
                    if (!isEmpty(questionBean.getOptionresultList())) {
                        for (ChoiceBean choiceBean : questionBean.getOptionresultList()) {
                            // An option is checked when its key equals the stored answer, so
                            // answer "B" checks option B. A null answer checks none, and an option
                            // with a null key throws, which the catch turns into a null return.
                            if (choiceBean.getOptionkey().equals(questionBean.getAnswer())) {
                                choiceBean.setChecked(true);
                            }
                        }
                    }
                }
                return examResults;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询所有试题
     */
    public static List<TFQuesBean> queryAllQuesList() {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            // Does the same option rebuilding as queryLastFiveList, but over all of the student's
            // rows; getSubmitJson depends on this list.
            List<TFQuesBean> examResults = db.selector(TFQuesBean.class).where("userId", "=", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance())).findAll();
            if (!isEmpty(examResults)) {
                for (TFQuesBean questionBean : examResults) {
                    questionBean.setOptionresultList(JSON.parseArray(questionBean.getOptionresult(), ChoiceBean.class));
                    if (!isEmpty(questionBean.getOptionresultList())) {
                        for (ChoiceBean choiceBean : questionBean.getOptionresultList()) {
                            if (choiceBean.getOptionkey().equals(questionBean.getAnswer())) {
                                choiceBean.setChecked(true);
                            }
                        }
                    }
                }
                return examResults;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询单个试题
     */
    public static TFQuesBean queryQues(String questionno) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            List<TFQuesBean> examResults = db.selector(TFQuesBean.class)
                    .where("userId", "=", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()))
                    .and("questionno", "=", questionno)
                    .findAll();
            if (!isEmpty(examResults)) {
                // Only the first match is used if a question number was stored more than once.
                TFQuesBean questionBean = examResults.get(0);
                questionBean.setOptionresultList(JSON.parseArray(questionBean.getOptionresult(), ChoiceBean.class));
                if (!isEmpty(questionBean.getOptionresultList())) {
                    for (ChoiceBean choiceBean : questionBean.getOptionresultList()) {
                        if (choiceBean.getOptionkey().equals(questionBean.getAnswer())) {
                            choiceBean.setChecked(true);
                        }
                    }
                }
                return questionBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 下 或者  上
     */
    public static TFQuesBean queryPreNext(String sNo, boolean isNext) {
        TFQuesBean resultBean = null;
        try {
            // A non-numeric sNo throws NumberFormatException, and the method returns null; "5"
            // with isNext true becomes 6.
            int qNo = Integer.parseInt(sNo);
            if (isNext) {
                qNo += 1;
            } else {
                qNo -= 1;
            }
            // Progress is recorded before loading, but saveNowQues ignores moves backwards, so
            // going from 5 to 4 leaves the mark at 5. Stepping forward past the last stored
            // question still records the new number, after which getLastPosQues returns null.
            saveNowQues(qNo + "");
            resultBean = queryQues(qNo + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBean;
    }


    /**
     * 获取该学生已经做到的题目位置
     */
    public static TFQuesBean getLastPosQues() {
        String tfQuesKey = "TF_" + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance());
        String quesNo = ProcessUtils.getStr(BaseApplication.getInstance(), tfQuesKey);
        // With nothing saved yet, this falls back to question "1"; a saved number with no matching
        // row gives null.
        return TextUtils.isEmpty(quesNo) ? queryQues("1") : queryQues(quesNo);
    }


    /**
     * 存储该学生已经做到的题目位置，只向后更新
     */
    public static void saveNowQues(String quesBean) {
        // Compares numerically with the saved position's question number: if saved is 7, a new 5
        // returns early while 7 or 9 is written. When no saved row is found, the new value is
        // written. A non-numeric value throws out of this method uncaught.
        TFQuesBean bean = getLastPosQues();
        if (bean != null && Integer.parseInt(quesBean) < Integer.parseInt(bean.getQuestionno())) {
            return;
        }
        String tfQuesKey = "TF_" + AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance());
        ProcessUtils.saveStr(BaseApplication.getInstance(), tfQuesKey, quesBean);
    }


    /**
     * 获取选项的答案
     */
    public static String getAnswer(List<ChoiceBean> optionresultList) {
        // Returns the key of the first checked option, or an empty string when none is checked; a
        // null list throws NullPointerException.
        for (ChoiceBean choiceB : optionresultList) {
            if (choiceB.isChecked()) {
                return choiceB.getOptionkey();
            }
        }
        return "";
    }

    /**
     * 生成提交答案的json
     */
    public static String getSubmitJson(String orderId) {
        JSONObject jsonObject = new JSONObject();
        // Builds orderId, userId and a questionAnswers array whose entries copy each stored
        // question's answer, key, name and type. With no stored questions the array is present but
        // empty.
        jsonObject.put("orderId", orderId);
        jsonObject.put("userId", AccountInfoUtil.getStudentAccountId(BaseApplication.getInstance()));
        JSONArray jsonArray = new JSONArray();
        List<TFQuesBean> quesBeanList = queryAllQuesList();
        if (quesBeanList != null) {
            for (TFQuesBean bean : quesBeanList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("questionanswer", bean.getAnswer());
                jsonObject1.put("questionkey", bean.getQuestionkey());
                jsonObject1.put("questionname", bean.getQuestionname());
                jsonObject1.put("questiontype", bean.getQuestiontype());
                jsonArray.add(jsonObject1);
            }
        }
        jsonObject.put("questionAnswers", jsonArray);
        return jsonObject.toJSONString();
    }

}
