/*
 * Adapts the shared MyApplication base to the parent app by filling the hooks that base defines
 * with parent-side screens, services and settings. Several overrides first run the base
 * implementation and then add their own step, such as initializing MobSDK, opening the parent main
 * screen, registering a push intent service, or building and showing a one-key share sheet. The
 * share sheet reports its result through a callback that shows a toast and notifies the caller's
 * listener only after a completed share. Other hooks pick the super-student screen from a stored
 * exam check, name log files by account id and ask SophixManager for a new patch.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.belmeria.android.base.integration.ActivityStackManager;

import com.android.sxt.sharelibrary.OnekeyShare;
import com.android.sxt.sharelibrary.ShareContentCustomizeCallback;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.ixleto.common.MyApplication;
import com.ixleto.common.listener.OnShareExtendListener;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.FileUtils;
import com.ixleto.common.utils.ToastUtils;
import com.ixleto.parent.service.SxtParentIntentService;
import com.ixleto.parent.ui.activity.ParentMainActivity_;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import com.taobao.sophix.SophixManager;

import java.util.HashMap;

public class ParentApplication extends MyApplication {
    @Override
    public void onCreate() {
        // Runs once per process, so MobSDK is ready before any shareWebLink call builds an
        // OnekeyShare.
        super.onCreate();

        // 初始化 MobSDK
        MobSDK.init(this);
    }

    @Override
    public void startMainActivity(Activity activity) {
        super.startMainActivity(activity);

        // The base hook runs first, and the parent main screen is opened afterwards from the same
        // activity.
        ActTo.toAct(activity, ParentMainActivity_.class);
    }

    /**
     * 初始化推送
     */
    @Override
    public void initPush(Activity activity) {
        super.initPush(activity);
        // Push messages from the Getui PushManager are then delivered to SxtParentIntentService.
        PushManager.getInstance().registerPushIntentService(activity.getApplicationContext(), SxtParentIntentService.class);
    }

    @Override
    public boolean isExistMainActivity() {
        // Checks the shared activity stack for ParentMainActivity_, the same class
        // startMainActivity opens, so callers can tell whether the main screen is already open.
        return ActivityStackManager.getInstance().isExistMainActivity(ParentMainActivity_.class);
    }

    @Override
    public void shareWebLink(final Activity context, final String contentId, final String contentType, String shareUrl, final String title, final String content, String imageUrl, int imgResId, final OnShareExtendListener listener) {
        super.shareWebLink(context, contentId, contentType, shareUrl, title, content, imageUrl, imgResId, listener);

        // A fresh OnekeyShare is built on each call, so no settings from an earlier share carry
        // over.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // 标题的网络链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(content);
        //分享图片：优先网络图片，其次指定资源，最后应用图标
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else {
            // A resource id of 0 means none was given, because Android never assigns 0 to a
            // resource; only then does the launcher icon stand in.
            if (imgResId != 0) {
                oks.setImageData(BitmapFactory.decodeResource(this.getResources(), imgResId));
            } else {
                oks.setImageData(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            }
        }
        // shareUrl fills the title link, the content link and the site alike.
        oks.setUrl(shareUrl);

        oks.setComment("");
        // site是分享此内容的网站
        oks.setSite(shareUrl);

        // The customize callback leaves paramsToShare untouched, so each platform receives the
        // values set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });
        //分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast(ParentApplication.this, "分享成功");
                // Only a completed share reaches the listener, carrying this call's contentId and
                // contentType. Errors and cancels end with their toast alone, and a null listener
                // is skipped.
                if (listener != null) {
                    listener.shareSuccess(contentId, contentType);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast(ParentApplication.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(ParentApplication.this, "分享取消");
            }
        });
        // The outcome arrives later through the callback set above, not as a return value.
        oks.show(context);
    }

    @Override
    public void startXbActivity(Context context, IsXbStuBean bean) {
        Bundle b = new Bundle();
        // Both target screens receive the bean under the key "bean".
        b.putSerializable("bean", bean);

        // The congratulation shows once per exam; after that the talks open with the bean's exam id.
        if (!AccountInfoUtil.checkIsInXb(context, bean.getExamId())) {
            ActTo.toAct(context, ParentShowSuperStuActivity_.class, b);
        } else {
            // Only this branch adds isShow, set to true; ParentShowSuperStuActivity_ gets the bean
            // alone.
            b.putBoolean("isShow", true);
            ActTo.toAct(context, SuperStudentHomeActivity_.class, b);
        }
    }

    @Override
    public String getLogFileName() {
        // Falls back to "common" when no account is stored; otherwise the user id is the name, so
        // id "1024" gives "1024". The account bean is looked up twice, once for the check and once
        // for the id.
        return (AccountInfoUtil.getAccountInfoBean(getApplicationContext()) != null) ?
                AccountInfoUtil.getAccountInfoBean(getApplicationContext()).getUserSimpleDTO().getId() : "common";
    }

    @Override
    public String getLogPath() {
        // All accounts share one directory, so only getLogFileName tells their logs apart.
        return FileUtils.logSavePath;
    }

    @Override
    public void initQueryAndLoadNewPatch() {
        // Delegates wholly to Sophix, which asks its server for a newer hotfix patch and loads it
        // if one exists.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
