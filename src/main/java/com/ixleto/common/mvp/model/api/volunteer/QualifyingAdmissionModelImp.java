/*
 * Implements both admission lookups with the same pattern. Each posts the caller's params through
 * the inherited apiHelper, parses the response body as a JSON array of FamousUniversities or
 * MatriculateDetail, and passes the list to the UI callback. The request target comes from params
 * rather than from the interface constants. Each result or failure is forwarded only while the
 * inherited isDestory flag is false.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class QualifyingAdmissionModelImp extends BaseModel implements IQualifyingAdmissionModel {
    @Inject
    public QualifyingAdmissionModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    /**
     * Empty override, so calling onDestroy on this model does nothing.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void getFamousUniversityMatriculateInfo(RequestParams params, final DataCallbackToUi<List<FamousUniversities>> dataCallbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // A malformed body makes parseArray throw here, outside any catch, so onFail
                    // is not called for it.
                    List<FamousUniversities> famousUniversitiesList = JSON.parseArray(result, FamousUniversities.class);
                    dataCallbackToUi.onSuccess(famousUniversitiesList);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void getGetMatriculateWithinRank(RequestParams params, final DataCallbackToUi<List<MatriculateDetail>> dataCallbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Same parsing rule as the famous-university call: a parse error escapes this
                    // callback.
                    final List<MatriculateDetail> matriculateWithinRankResponse = JSON.parseArray(result, MatriculateDetail.class);
                    dataCallbackToUi.onSuccess(matriculateWithinRankResponse);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    dataCallbackToUi.onFail(code, message);
                }
            }

            // Token refresh needs no follow-up in either lookup.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
