package com.ixleto.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixleto.common.mvp.model.bean.LookPicInfoBean;
import com.ixleto.common.ui.activity.tool.LargePicActivity_;

/**
 * Starts screens.
 */
public class ActTo {

    private ActTo() {
    }

    public static void toAct(Context context, Class<?> cls) {
        toAct(context, cls, null);
    }

    /**
     * Starts cls with the extras in bundle (may be null). From a non-activity context the screen
     * opens in a new task.
     */
    public static void toAct(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * Goes back to cls, closing the screens above it when it is already open (else opens it).
     */
    public static void toActClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    public static void toActWithResult(Activity activity, Class<?> cls, int requestCode) {
        toActWithResult(activity, cls, null, requestCode);
    }

    public static void toActWithResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows a picture (http(s) or file:// url) full screen in the large-picture viewer.
     */
    public static void toMultiImageActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LookPicInfoBean bean = new LookPicInfoBean();
        bean.biglist.add(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        toAct(context, LargePicActivity_.class, bundle);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
