/*
 * Implements the Majors lookup by posting the given params through the inherited apiHelper and
 * parsing the response body as a JSON array of Majors. The request target comes from params,
 * because this class does not add the endpoint constant. Success and failure reach the UI callback
 * only while the inherited isDestory flag is false, so late responses are dropped silently once it
 * is set.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MajorAdmitionModelImp extends BaseModel implements IMajorAdmitionModel {
    /**
     * Dagger builds this through MajorAdmitionModelImp_Factory, and both helpers go straight to
     * BaseModel.
     */
    @Inject
    public MajorAdmitionModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * 获取大学专业分数线
     * @param params
     * @param dataCallbackToUi
     */
    @Override
    public void getMajorMatriculateInfo(RequestParams params, final DataCallbackToUi<List<Majors>> dataCallbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Parse errors are not caught here, so a malformed body escapes this callback
                    // instead of reaching onFail.
                    List<Majors> majorsList = JSON.parseArray(result, Majors.class);
                    dataCallbackToUi.onSuccess(majorsList);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, message);
                }
            }

            // Token refresh needs no action in this model.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
