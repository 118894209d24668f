/*
 * Contract for loading Majors records and handing the parsed list to a UI callback.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.CustomConfig;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IMajorAdmitionModel extends IModel {
    /**
     * Interface constant, so the host is read once when the interface is initialized and later
     * host changes are not picked up.
     */
    String GET_MAJOR_MATRICULATE_INFO_API = CustomConfig.getSxtHost() + "api/college/get_major_matriculate_info";

    void getMajorMatriculateInfo(RequestParams params, DataCallbackToUi<List<Majors>> dataCallbackToUi);
}
