/*
 * Handles push messages for the parent app by overriding hooks of SxtIntentService. One hook
 * builds an intent for ParentShowSuperStuActivity_ that carries an IsXbStuBean filled from the
 * notification's content id and name. Another posts a system notification that opens a given
 * intent when tapped. A third stores the push client id through AccountInfoUtil.
 */
package com.ixleto.parent.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.push.NotificationBean;
import com.ixleto.common.service.SxtIntentService;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.parent.R;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;

/**
 * 个推消息处理接口
 */
public class SxtParentIntentService extends SxtIntentService {

    /**
     * Builds a fresh IsXbStuBean holding only the exam id and name taken from the notification,
     * and attaches it under the key "bean".
     */
    @Override
    public Intent getXBParentIntent(NotificationBean notificationBean) {
        IsXbStuBean stuBean = new IsXbStuBean();
        stuBean.setExamId(notificationBean.getContentId());
        stuBean.setExamName(notificationBean.getContentName());
        Intent intentContent = new Intent(this, ParentShowSuperStuActivity_.class);
        intentContent.putExtra("bean",stuBean);
        intentContent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the intent starts from a service, not from an activity.
        intentContent.setFlags((Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK));
        return intentContent;
    }

    @Override
    public void showNotification(NotificationBean notificationBean, Intent intentContent) {

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent slot for matching intents. The extras of the latest intent replace earlier
        // ones, so an older notification still showing opens with the newest data.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intentContent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationBean.getTitle())
                .setContentText(notificationBean.getContent())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // The id depends only on the role, so a new notification replaces the previous one instead
        // of stacking. For example, the PARENT role posts under 1003. A role matching none of the
        // three branches keeps 1000.
        int notifyId = 1000;

        if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
            notifyId = 1001;
        } else if (RoleUtils.getRoleType() == RoleUtils.TEACHER) {
            notifyId = 1002;
        } else if (RoleUtils.getRoleType() == RoleUtils.PARENT) {
            notifyId = 1003;
        }

        mNotifyMgr.notify(notifyId, mBuilder.build());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
        // Persists the push client id so that later code can read it from AccountInfoUtil.
        AccountInfoUtil.saveClientId(context,clientid);
    }
}
