/*
 * Converts account and server beans into the lists that screens show. Subject lists start with a
 * "全部学科" entry whose id is empty. Practice info is patched in place: choice questions get
 * checkable option lists, and the old and new answer-attachment fields are filled from each other.
 * Marked questions are joined with their resources by question id, and question lists are
 * flattened so that sub-questions replace their parent.
 */
package com.ixleto.common.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.AttachmentBean;
import com.ixleto.common.mvp.model.bean.ChoiceAnsBean;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkDataBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeResourceDataBean;
import com.ixleto.common.mvp.model.bean.realques.RQInfoDataBean;
import com.ixleto.common.mvp.model.bean.realques.RQListBean;
import com.ixleto.common.mvp.model.bean.work.PracticeInfoBean;
import com.ixleto.common.mvp.model.bean.work.PracticeQuesListBean;
import com.ixleto.common.mvp.model.bean.work.PracticeResQuesListBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.QuestionTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来处理类型转换
 */

public class DataProvider {

    /**
     * 通过账号信息获取科目列表
     *
     * @param mContext
     * @return
     */
    public static List<SubjectListBean> getSubjectList(Context mContext) {
        // The all-subjects entry is added before the try. If reading the account fails or the
        // account has no courses, the result holds only that entry.
        List<SubjectListBean> result = new ArrayList<>();
        SubjectListBean allBean = new SubjectListBean();
        allBean.setSubjectName("全部学科");
        allBean.setSubjectId("");
        result.add(allBean);
        try {
            AccountInfoBean accountInfoBean = AccountInfoUtil.getAccountInfoBean(mContext);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> list = accountInfoBean.getCourseComplexDTOS();
                if (!JListKit.isEmpty(list)) {

                    for (AccountInfoBean.CourseComplexDTOSBean complexDTOSBean : list) {
                        SubjectListBean bean = new SubjectListBean();
                        // An exception here, such as a course with no subject, is caught below.
                        // The entries added so far are kept and the remaining courses are dropped.
                        bean.setSubjectId(complexDTOSBean.getSubjectSimpleDTO().getId());
                        bean.setSubjectName(complexDTOSBean.getSubjectSimpleDTO().getName());
                        result.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 在科目列表头部加入"全部学科"
     *
     * @param list
     * @return
     */
    public static List<SubjectListBean> getSubjectList(List<SubjectListBean> list) {
        // When list is null or empty, a new list is used. Otherwise the caller's list is changed
        // in place and returned, so it must be modifiable; calling this twice on one list inserts
        // the entry twice.
        if (JListKit.isEmpty(list)) {
            list = new ArrayList<>();
        }
        SubjectListBean allBean = new SubjectListBean();
        allBean.setSubjectName("全部学科");
        allBean.setSubjectId("");
        list.add(0, allBean);
        return list;
    }

    /**
     * PracticeInfoBean 中处理学生答案
     *
     * @param infoBean
     * @return
     */
    public static PracticeInfoBean getPracticeInfoBean(PracticeInfoBean infoBean) {
        // Mutates and returns the same infoBean. infoBean and its nested question lists must be
        // non-null because they are iterated directly.
        for (PracticeResQuesListBean bean : infoBean.getQuestions()) {
            for (PracticeQuesListBean quesListBean : bean.getQuestions()) {
                if (QuestionTypeUtils.judgeQuesTypeIsChoice(quesListBean.getQuestionType())) {
                    // string转LIST
                    quesListBean.setChoiceList(getPracticeChoiceList(quesListBean.getOptions(),
                            quesListBean.getQuestionType(), quesListBean.getStudentAnswer()));
                }

                // 这一块是用来判断用户答题信息的向下兼容
                if (JListKit.isEmpty(quesListBean.getStudentAnswerUrls()) && !TextUtils.isEmpty(quesListBean.getAnswerResourceUrl())) {
                    // Old form to new: a question with no attachment list but a single answer URL
                    // gets a one-item list built from that URL and its attachment id.
                    List<AttachmentBean> attachmentBeen = new ArrayList<>();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    attachmentBean.setOriginalUrl(quesListBean.getAnswerResourceUrl());
                    attachmentBean.setId(quesListBean.getAttachmentId());
                    attachmentBeen.add(attachmentBean);
                    quesListBean.setStudentAnswerUrls(attachmentBeen);
                }
                // 这一块是用来判断用户答题信息的向下兼容
                if (!JListKit.isEmpty(quesListBean.getStudentAnswerUrls()) && TextUtils.isEmpty(quesListBean.getAnswerResourceUrl())) {
                    // New form to old: the first attachment's media URL and id fill the
                    // single-answer fields. After the branch above runs, the URL is already set,
                    // so this branch is skipped for that question.
                    quesListBean.setAnswerResourceUrl(quesListBean.getStudentAnswerUrls().get(0).getMediaUrl());
                    quesListBean.setAttachmentId(quesListBean.getStudentAnswerUrls().get(0).getId());
                }
            }

        }
        return infoBean;
    }

    /**
     * ABCD选项 对标准答案进行，根据学生答案拆分
     *
     * @param options 选项字符串
     * @return
     */
    private static List<ChoiceAnsBean> getPracticeChoiceList(String options, int quesType, String studentAnswer) {

        List<ChoiceAnsBean> result = new ArrayList<>();
        // 获取所有选项
        // A judge question (type 3) has the two choices 正确 (value "1") and 错误 (value "0").
        String[] optionList = quesType == 3 ? new String[]{"正确", "错误"} : new String[options.length()];
        // Otherwise each character of options becomes one choice, e.g. "ABCD" gives A, B, C, D. A
        // choice is checked when studentAnswer contains its value, so "AC" checks A and C. Both
        // strings must be non-null.
        for (int i = 0; quesType != 3 && i < options.length(); i++) {
            optionList[i] = "" + options.charAt(i);
        }
        // 生产list Model类
        for (String key : optionList) {
            ChoiceAnsBean modelAdmitAssBean = new ChoiceAnsBean();
            modelAdmitAssBean.setKey(key);
            if (quesType == 3) {
                modelAdmitAssBean.setValue(key.equals("正确") ? "1" : "0");
            } else {
                modelAdmitAssBean.setValue(key);
            }


            // contains is a substring test. For a judge question, answer "1" checks only 正确 and
            // answer "0" checks only 错误, while an answer holding both digits checks both.
            if (studentAnswer.contains(modelAdmitAssBean.getValue())) {
                modelAdmitAssBean.setChecked(true);
            }

            result.add(modelAdmitAssBean);
        }
        return result;
    }

    /**
     * 处理标记的问题
     *
     * @return
     */
    public static List<PracticeMarkListBean> getPracticeMarkList(List<PracticeResourceDataBean> resequestions, PracticeMarkDataBean practiceMarkDataBean) {
        List<PracticeMarkListBean> markList = new ArrayList<>();
        // Returns an empty list when either input is null or empty. Otherwise every marked
        // question is kept, whether or not any resources match it.
        if (!JListKit.isEmpty(resequestions) && practiceMarkDataBean != null && !JListKit.isEmpty(practiceMarkDataBean.getQuestions())) {
            for (PracticeMarkListBean practiceMarkListBean : practiceMarkDataBean.getQuestions()) {
                for (PracticeResourceDataBean practiceResourceDataBean : resequestions) {
                    // Each resource group's question list is searched for the marked id. If
                    // several groups match, the last one wins, because each match overwrites
                    // resList.
                    if (practiceResourceDataBean.getQuestions().contains(practiceMarkListBean.getId())) {
                        practiceMarkListBean.setResList(practiceResourceDataBean.getResources());
                    }
                }
                markList.add(practiceMarkListBean);
            }
        }
        return markList;
    }

    /**
     * 获取所有小题质集合
     *
     * @param objects
     * @return
     */
    public static List<RQListBean> getRQListBeans(RQInfoDataBean objects) {
        List<RQListBean> fListBean = new ArrayList();
        // objects must be non-null. A question with sub-questions contributes those sub-questions
        // instead of itself, so {A with a1, a2; B} flattens to a1, a2, B.
        if (!JListKit.isEmpty(objects.getDataList())) {
            for (RQListBean rqListBean : objects.getDataList()) {
                if (!JListKit.isEmpty(rqListBean.getSunQuestionDTOS())) {
                    fListBean.addAll(rqListBean.getSunQuestionDTOS());
                } else {
                    fListBean.add(rqListBean);
                }
            }
        }
        return fListBean;
    }
}
