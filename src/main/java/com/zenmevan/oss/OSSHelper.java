package com.zenmevan.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import cn.belmeria.android.base.net.bean.OssTokenBean;
import cn.belmeria.android.base.utils.TokenPreUtil;

/**
 * The object-store client of the old screens, made from the temporary credentials (STS) that the
 * program keeps once it has fetched them; none before that.
 */
public class OSSHelper {

    private final Context context;

    public OSSHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A client for the stored credentials, or null when none are stored. */
    public OSS getOss() {
        OssTokenBean token = TokenPreUtil.getOssTokenInfoBean(context);
        if (token == null) {
            return null;
        }
        return new OSSClient(context, token.getEndpoint(), new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()),
                new ClientConfiguration());
    }
}
