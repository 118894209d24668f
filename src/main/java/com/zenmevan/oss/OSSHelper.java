package com.zenmevan.oss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zenmevan.util.PrefUtils;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.bean.OssTokenBean;
import cn.belmeria.android.base.ui.BaseApplication;

/**
 * The object-store client of the old screens. A new helper fetches the account's temporary
 * credentials (STS) as the program does before an upload; the old callers then find the bucket and
 * their folder under "oss_bucket_name" and "oss_start_with". No client before the first have come.
 */
public class OSSHelper {

    /** The folder of this app's uploads in the bucket. */
    private static final String START_WITH = "parent";
    private static OssTokenBean sts;

    private final Context context;

    public OSSHelper(Context context) {
        this.context = context.getApplicationContext();
        BaseApplication.getInstance().getAppComponent().httpRequestHelper().refreshOssToken(new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String data) {
                sts = JSON.parseObject(data, OssTokenBean.class);
                PrefUtils.putString(OSSHelper.this.context, "oss_bucket_name", sts.getBucket());
                PrefUtils.putString(OSSHelper.this.context, "oss_start_with", START_WITH);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /** A client for the fetched credentials, over https as the program's uploads, or null before they come. */
    public OSS getOss() {
        if (sts == null) {
            return null;
        }
        return new OSSClient(context, "https://" + sts.getEndpoint(), new OSSStsTokenCredentialProvider(
                sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken()), new ClientConfiguration());
    }
}
