/*
 * Receives callbacks from the push SDK's intent service: it logs most events, stores the client
 * id, and turns pass-through payloads into notification intents. onReceiveMessageData decodes the
 * payload bytes as a string, parses it with fastjson into a NotificationBean, and picks an intent
 * builder by message type. The builders that return an intent target either BannerActivity_ with a
 * "banner_url" extra or TeacherCommentInfoActivity_ with a "contentId" extra. The chosen intent is
 * then handed to showNotification together with the bean.
 */
package com.ixleto.common.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.belmeria.android.base.net.ApiConstants;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixleto.common.push.NotificationBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.teachercomment.TeacherCommentInfoActivity_;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.utils.StringUtils;

public class SxtIntentService extends GTIntentService {

    public SxtIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e("GTIntentService", "onReceiveMessageData -> msg = " + msg.getMessageId());
        // new String(byte[]) decodes with the platform default charset; result below is decoded
        // the same way, so the logged text matches what gets parsed.
        Log.e("GTIntentService", "onReceiveMessageData -> msgPayload = " + new String(msg.getPayload()));

        byte[] payload = msg.getPayload();
        String result = new String(msg.getPayload());
        if (!TextUtils.isEmpty(result)) {
            // fastjson fills NotificationBean from the JSON properties; the type checks below read
            // only the bean, not the raw text.
            NotificationBean notificationBean = JSON.parseObject(result, NotificationBean.class);
            /**
             * 推送类型：1发布成绩   2 家长接班提醒   3 超班提醒     4 每周分析
             */
            if (notificationBean.getMessageType() == 6) {//老师评论跳转到老师评论详情页面
                // Each type value reaches one builder only: the checks are separate ifs, and the
                // closing 4/5 else-if pair behaves the same because a single messageType cannot
                // equal two numbers.
                showNotification(notificationBean, getGradeIntent(notificationBean));//老师评论
            }
            if (notificationBean.getMessageType() == 2) {//家长接班提醒
                showNotification(notificationBean, getXBParentIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 3) {//超班提醒
                showNotification(notificationBean, getXBStudentIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 1) {//发布成绩
                showNotification(notificationBean, getPublishScoreIntent(notificationBean));
            }
            if (notificationBean.getMessageType() == 4) {//每周分析
                showNotification(notificationBean, getAnalysisIntent(notificationBean));
            } else if (notificationBean.getMessageType() == 5) {
                showNotification(notificationBean, getDefineIntent(notificationBean));
            }
        }
    }

    /**
     * Builds the banner URL from linkType: 1 uses linkPath as a complete URL, 2 appends linkPath
     * to ApiConstants.TOPIC_DETAIL_RUL, and any other value leaves the URL empty. For example,
     * linkType 2 with linkPath "42" gives TOPIC_DETAIL_RUL + "42".
     */
    public Intent getDefineIntent(NotificationBean notificationBean) {
        String url = "";
        if (notificationBean.getLinkType() == 1) {
            url = notificationBean.getLinkPath();
        } else if (notificationBean.getLinkType() == 2) {
            url = ApiConstants.TOPIC_DETAIL_RUL + notificationBean.getLinkPath();
        }
        Intent intentContent = new Intent(this, BannerActivity_.class);
        intentContent.putExtra("banner_url", url);
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is built against a Service context,
        // which has no task of its own; every builder that returns an intent sets this flag pair
        // and the launcher category.
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * The URL is ANALYSIS_URL followed directly by contentId with no separator, so the constant
     * has to end where the id belongs.
     */
    public Intent getAnalysisIntent(NotificationBean notificationBean) {
        Intent intentContent = new Intent(this, BannerActivity_.class);
        intentContent.putExtra("banner_url", ApiConstants.ANALYSIS_URL + notificationBean.getContentId());
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    public Intent getXBParentIntent(NotificationBean notificationBean) {
        return null;
    }

    public Intent getXBStudentIntent(NotificationBean notificationBean) {
        return null;
    }

    /**
     * Chooses the score URL by the current role: students and parents share
     * GRADEINFO_STUDENT_PARENT_URL plus contentId and an escaped examName value, teachers get
     * GRADE_TEACHERINFO_URL plus contentId, and any other role leaves the URL empty.
     */
    public Intent getPublishScoreIntent(NotificationBean notificationBean) {
        String url = "";
        if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
            url = ApiConstants.GRADEINFO_STUDENT_PARENT_URL + notificationBean.getContentId() + "&examName=" + StringUtils.escapeQueryValue(notificationBean.getContentName());
        } else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {//老师
            url = ApiConstants.GRADE_TEACHERINFO_URL + notificationBean.getContentId();
        } else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
            url = ApiConstants.GRADEINFO_STUDENT_PARENT_URL + notificationBean.getContentId() + "&examName=" + StringUtils.escapeQueryValue(notificationBean.getContentName());
        }
        Intent intentContent = new Intent(this, BannerActivity_.class);
        intentContent.putExtra("banner_url", url);
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    /**
     * The type 6 builder; it opens TeacherCommentInfoActivity_ instead of the banner page and
     * passes only contentId.
     */
    public Intent getGradeIntent(NotificationBean notificationBean) {
        Intent intentContent = new Intent(this, TeacherCommentInfoActivity_.class);
        intentContent.putExtra("contentId", notificationBean.getContentId());
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intentContent;
    }

    public void showNotification(NotificationBean notificationBean, Intent intentContent) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
        // Stores the id the push SDK assigns, through AccountInfoUtil.
        AccountInfoUtil.saveClientId(context, clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult -> cmdMessage = " + cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("GTIntentService", "onNotificationMessageArrived -> gtNotificationMessage = " + gtNotificationMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("GTIntentService", "onNotificationMessageClicked -> gtNotificationMessage = " + gtNotificationMessage.toString());
    }
}
