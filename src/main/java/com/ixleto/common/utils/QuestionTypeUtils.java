/*
 * Turns question, answer and statistics data into display strings and simple judgments for
 * question screens. Integer question type codes 1–7 drive the labels in TYPE_STRINGS, choice
 * detection and how answers render, and judge answers count as correct only when they are "1".
 * Other helpers join checked choices and knowledge point names with commas and build option lists
 * from the en_nums string array. The rest format ratios as two-decimal percentages and compare a
 * marked answer with the standard one after dropping commas.
 */
package com.ixleto.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixleto.common.R;
import com.ixleto.common.mvp.model.bean.ChoiceAnsBean;
import com.ixleto.common.mvp.model.bean.error.PointDtoListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuestionTypeUtils {
    /**
     * 题目类型*
     */
    /**
     * 单选*
     */
    public final static int TYPE_SINGLE_CHOICE = 1;
    /**
     * 多选*
     */
    public final static int TYPE_MORE_CHOICE = 2;
    /**
     * 判断*
     */
    public final static int TYPE_JUDGE = 3;
    /**
     * 填空*
     */
    public final static int TYPE_SPACE = 4;
    /**
     * 问答*
     */
    public final static int TYPE_QUESANS = 5;
    /**
     * 作文*
     */
    public final static int TYPE_COMPOSITION = 6;
    /**
     * 填空不带下划线*
     */
    public final static int TYPE_SPACE_STAND = 7;
    /**
     * Marking outcomes; getMarkResult in this class only ever yields MARK_RIGHT or MARK_ERROR.
     */
    public final static int MARK_RIGHT = 1;
    public final static int MARK_HALF_RIGHT = 2;
    public final static int MARK_ERROR = 3;
    /**
     * 填空机阅打分方式：1-打分，2-对错
     */
    public final static int MARK_WAY_SCORE = 1;
    public final static int MARK_WAY_RIGHT = 2;

    /**
     * Fallback display texts used when an answer, reference answer, knowledge point or ratio is
     * missing.
     */
    public static final String DEFAULT_ANSWER="未作答";
    public static final String DEFAULT_REFERANSWER="暂无";
    public static final String DEFAULT_POINT="未关联";
    public static final String DEFAULT_RADIO="未统计";


    /**
     * 资源：1-html、2-图片、3-文件
     */
    public final static int TYPE_RESOURCE_HTML = 1;
    public final static int TYPE_RESOURCE_PIC = 2;
    public final static int TYPE_RESOURCE_FILE = 3;
    /**
     * Indexed by type code minus one, so code 1 maps to entry 0; single and multiple choice share
     * one label, as do fill-in types 4 and 7.
     */
    static String[] TYPE_STRINGS= new String[]{"选择题","选择题","判断题","填空题","问答题","作文题","填空题"};
    /**
     * Choice and judge types always qualify; fill-in type 4 qualifies only when a standard answer
     * exists, while type 7 and the free-text types never do.
     */
    public static boolean judgeQuesType(int quesType,String stanerAnswer) {
        return quesType == TYPE_SINGLE_CHOICE || quesType == TYPE_MORE_CHOICE
                || quesType == TYPE_JUDGE ||(quesType == TYPE_SPACE&&!TextUtils.isEmpty(stanerAnswer));
    }

    public static boolean judgeQuesTypeIsChoice(int quesType) {
        return quesType == TYPE_SINGLE_CHOICE || quesType == TYPE_MORE_CHOICE
                || quesType == TYPE_JUDGE;
    }
    /**
     * Codes outside 1–7 return the generic "题" instead of indexing past the array.
     */
    public static String getQuesTypeStr(int quesType){
        if(quesType<=0||quesType>TYPE_SPACE_STAND){
            return "题";
        }
        return TYPE_STRINGS[quesType-1];
    }
    /**
     * The resource type selects the sentence template, with HTML and any unknown type using the
     * default; e.g. a picture, number "3" and type 1 give "下图中题号为3的选择题".
     */
    public static String getShowQuesNo(int resourceType,String quesNo,int quesType){
        String type=getQuesTypeStr(quesType);
        String str="此资源中题号为%1$s的%2$s";

        if(resourceType==TYPE_RESOURCE_FILE){
            str="此附件中题号为%1$s的%2$s";
        }else if(resourceType==TYPE_RESOURCE_PIC){
            str="下图中题号为%1$s的%2$s";
        }

       return  String.format(str, quesNo,type);
    }

    public static String getMyAnswerShowStr(String answer){
        return getShowStr(answer, DEFAULT_ANSWER);
    }
    /**
     * An answer with only an attachment skips the default text; a judge question then shows "错误"
     * because the empty answer is not "1", and other types return an empty string.
     */
    public static String getShowAnswer(String answer,String attaUrl,int quesType) {
        if (TextUtils.isEmpty(answer) && TextUtils.isEmpty(attaUrl)) {
            return DEFAULT_ANSWER;
        }
        if (quesType == TYPE_JUDGE) {
            return "1".equals(answer) ? "正确" : "错误";
        }

        return TextUtils.isEmpty(answer)?"":answer;
    }
    /**
     * Same rules as the single-URL overload, with JListKit.isEmpty deciding whether any attachment
     * exists.
     */
    public static String getShowAnswer(String answer,List<String> attaUrl,int quesType) {
        if (TextUtils.isEmpty(answer) && JListKit.isEmpty(attaUrl)) {
            return DEFAULT_ANSWER;
        }
        if (quesType == TYPE_JUDGE) {
            return "1".equals(answer) ? "正确" : "错误";
        }

        return TextUtils.isEmpty(answer)?"":answer;
    }
    /**
     * Has no missing-answer default: a judge question with an empty answer shows "错误", other types
     * an empty string.
     */
    public static String getShowStanderAnswer(String answer,int quesType) {
        if (quesType == TYPE_JUDGE) {
            return "1".equals(answer) ? "正确" : "错误";
        }

        return TextUtils.isEmpty(answer)?"":answer;
    }

    /**
     * Multiplies the ratio by 100 and rounds half-up to two decimals, so "0.5" becomes "50.00%";
     * text that Double.valueOf cannot parse falls back to "0%", and empty text shows
     * DEFAULT_RADIO.
     */
    public static String getRadioShowStr(String originalStr){
        String result ="0%";
        if(TextUtils.isEmpty(originalStr)){
            return DEFAULT_RADIO;
        }

        try {
            // new BigDecimal(double) keeps the exact binary value of the product, so rounding acts
            // on that value rather than on its printed form.
            BigDecimal b1=new BigDecimal(Double.valueOf(originalStr)*100);//不取整
            b1=b1.setScale(2,BigDecimal.ROUND_HALF_UP);
            result = b1 + "%";
        }catch (Exception e){}
        return result;
    }
    /**
     * NaN or infinite input makes the BigDecimal constructor throw, which leaves the "0%" result.
     */
    public static String getRadioShowStr(double originalRadio){
        String result ="0%";
        try {
            BigDecimal b1=new BigDecimal(originalRadio*100);//不取整
            b1=b1.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = b1 + "%";
        }catch (Exception e){}
        return result;
    }
    public static String getReferAnswerShowStr(String answer){
        return getShowStr(answer, DEFAULT_REFERANSWER);
    }

    public static String getShowStr(String realStr,String defaultStr){
        return !TextUtils.isEmpty(realStr)?realStr:defaultStr;
    }

    /**
     * Stops at the first checked item; an empty list gives false.
     */
    public static boolean checkChoiceSelect(List<ChoiceAnsBean> items) {
        boolean isSelect=false;
        for (ChoiceAnsBean bean1 : items) {
            if(bean1.isChecked()){
                isSelect=true;
                break;
            }
        }
        return isSelect;
    }
    /**
     * Appends each checked value plus a comma, then drops the last character, so A and C checked
     * give "A,C" and no checked item gives "".
     */
    public static String getChoiceSelectStr(List<ChoiceAnsBean> items) {
        StringBuilder builder=new StringBuilder();
        for (ChoiceAnsBean bean1 : items) {
            if(bean1.isChecked()){
                builder.append(bean1.getValue());
                builder.append(",");
            }
        }
        String str=builder.toString();
        return TextUtils.isEmpty(str)?"":str.substring(0,str.length()-1);
    }

    /**
     * An empty list shows the point_no_content string resource; otherwise the names are joined
     * with commas and no trailing separator.
     */
    public static String getShowPointListName(Context context, List<String> names){
        String result="";
        if(JListKit.isEmpty(names)){
            result= StringUtils.getStringFromValueXml(context, R.string.point_no_content);
        }else{
            StringBuilder builder=new StringBuilder();
            for(int i=0;i<names.size();i++){
                builder.append(names.get(i));
                if(i<names.size()-1){
                    builder.append(",");
                }
            }
            result=builder.toString();
        }
        return result;
    }

    /**
     * Walks the sub-point chain recursively, appending each non-empty name and adding "》" only
     * when the next level has a name too; e.g. "Algebra" with sub-point "Equations" yields
     * "Algebra》Equations". A null point ends the recursion and returns the text built so far.
     */
    private static String getItemPoint(PointDtoListBean pointInfo, String result) {
        String result1=result;
        if (pointInfo != null) {
            if (!TextUtils.isEmpty(pointInfo.getPointName())) {
                result1 +=pointInfo.getPointName();
                if (pointInfo.getSubPointInfo() != null && !TextUtils.isEmpty(pointInfo.getSubPointInfo().getPointName())) {
                    result1 += "》";
                }
            }
            result1= getItemPoint(pointInfo.getSubPointInfo(), result1);
        }
        return result1;
    }

    /**
     * Gives the same output as getShowPointListName; only the last-element test is written
     * differently.
     */
    public static String getShowPointListName1(Context context, List<String> names){
        String result="";

        if(JListKit.isEmpty(names)){
            result= StringUtils.getStringFromValueXml(context, R.string.point_no_content);
        }else{
            StringBuilder builder=new StringBuilder();
            for(int i=0;i<names.size();i++){
                builder.append(names.get(i));
                if(i!=names.size()-1){
                    builder.append(",");
                }
            }
            result= builder.toString();
        }
        return result;
    }
    /**
     * Counts above 10 are capped at 10, and a count of zero or less gives an empty list; the key
     * and value of each option are the same en_nums entry, taken in array order.
     */
    public static List<ChoiceAnsBean> getChoiceListByCount(Context mContext,int count) {
        List<ChoiceAnsBean> result=new ArrayList<>();
        String[] strs=StringUtils.getStringArrayFromValueXml(mContext, R.array.en_nums);
        if(count>10){
            count=10;
        }
        for(int i=0;i<count;i++){
            ChoiceAnsBean bean=new ChoiceAnsBean();
            bean.setValue(strs[i]);
            bean.setKey(strs[i]);
            result.add(bean);
        }
        return result;
    }

    /**
     * Removes commas from both strings and compares the rest exactly, so "A,C" against "AC" is
     * MARK_RIGHT and "A,C" against "C,A" is MARK_ERROR; both arguments must be non-null.
     */
    public static int getMarkResult(String markWay, String standerAnswer){
        markWay=markWay.replace(",","");
        standerAnswer=standerAnswer.replace(",","");
        if(markWay.equals(standerAnswer)){
            return MARK_RIGHT;
        }else{
            return MARK_ERROR;
        }
    }

}
