/*
 * Contract for two admission lookups on the getSxtHost base: famous-university admission info as
 * FamousUniversities, and admissions within a rank as MatriculateDetail lists, each sent to a UI
 * callback.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.CustomConfig;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IQualifyingAdmissionModel extends IModel {
    String GET_MATRICULATE_WITHIN_RANK_API = CustomConfig.getSxtHost() + "api/college/get_matriculate_within_rank";
    /**
     * Same path as the constant of the same name in ISchoolAdmissionModel.
     */
    String GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO_API = CustomConfig.getSxtHost() + "api/college/get_famous_university_matriculate_info";

    void getFamousUniversityMatriculateInfo(RequestParams params, DataCallbackToUi<List<FamousUniversities>> dataCallbackToUi);

    void getGetMatriculateWithinRank(RequestParams params, DataCallbackToUi<List<MatriculateDetail>> dataCallbackToUi);
}
