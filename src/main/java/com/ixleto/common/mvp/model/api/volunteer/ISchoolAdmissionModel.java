/*
 * Contract for school admission data on the getSxtHost base: famous-university admission info and
 * the list of regions as Provinces, each parsed list handed to a UI callback.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.CustomConfig;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.Provinces;

import java.util.List;

import org.xutils.http.RequestParams;

public interface ISchoolAdmissionModel extends IModel {
    /**
     * Same URL as in IQualifyingAdmissionModel, but a separate constant, so changing one does not
     * change the other.
     */
    String GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO_API = CustomConfig.getSxtHost() + "api/college/get_famous_university_matriculate_info";
    String GET_REGIONS_API = CustomConfig.getSxtHost() + "api/college/get_regions";

    void getFamousUniversityMatriculateInfo(RequestParams params, DataCallbackToUi<List<FamousUniversities>> dataCallbackToUi);

    void getRegions(RequestParams params, DataCallbackToUi<List<Provinces>> dataCallbackToUi);
}
