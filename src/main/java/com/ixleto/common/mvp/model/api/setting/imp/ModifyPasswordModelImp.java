/*
 * Sends a password-change request through ApiHelper and converts the server's text reply into a
 * Boolean for the caller. The caller builds the RequestParams; this class only posts them, relays
 * the outcome and returns before the response arrives.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import android.util.Log;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ModifyPasswordModelImp extends BaseModel implements IModifyPasswordModel {
    @Inject
    public ModifyPasswordModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void modifyPassword(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String data) {
                // Boolean.valueOf yields true only for "true" in any letter case, while "ok", "1"
                // or null become false; that false still arrives through onSuccess rather than
                // onFail, so callers must check the value.
                callbackToUi.onSuccess(Boolean.valueOf(data));
                // The log runs after the callback, so a callback that throws skips it.
                Log.d("ModifyPassword","-------result=" + data);
            }

            @Override
            public void onRequestFailed(int code, String error) {
                callbackToUi.onFail(code, error);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
