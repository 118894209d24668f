/*
 * Model that fetches school admission data through the inherited ApiHelper and parses each JSON
 * response with fastjson into typed lists for the UI callback. Both request methods follow the
 * same pattern: the success and failure callbacks check the inherited isDestory flag and drop the
 * result once the model has been destroyed. Token-refresh notifications are ignored.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.Provinces;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class SchoolAdmissionModelImp extends BaseModel implements ISchoolAdmissionModel {

    @Inject
    public SchoolAdmissionModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void getFamousUniversityMatriculateInfo(RequestParams params, final IModel.DataCallbackToUi<List<FamousUniversities>> dataCallbackToUi) {
        // Sent as a POST request; the reply arrives later through the anonymous ApiCallback.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The body must be a JSON array; each element is mapped to a
                    // FamousUniversities object, and a body that is not a valid array throws here
                    // instead of reaching onFail.
                    List<FamousUniversities> famousUniversitiesList = JSON.parseArray(result, FamousUniversities.class);
                    dataCallbackToUi.onSuccess(famousUniversitiesList);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, msg);
                }
            }

            // No follow-up is needed after a token refresh, so this callback is left empty.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void getRegions(RequestParams params, final IModel.DataCallbackToUi<List<Provinces>> dataCallbackToUi) {
        // Same flow as the university request, but sent as a GET request and parsed into Provinces
        // objects.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    List<Provinces> provinces = JSON.parseArray(result, Provinces.class);
                    dataCallbackToUi.onSuccess(provinces);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
