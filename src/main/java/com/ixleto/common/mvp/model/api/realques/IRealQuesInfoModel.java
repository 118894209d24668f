package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.realques.RQInfoDataBean;

import org.xutils.http.RequestParams;

/**
 * Description：提升训练 --实卷-试题信息
 */
public interface IRealQuesInfoModel extends IModel {
    //** 实卷-试题信息 */
    String search_questions_by_paper_resourceid = ApiConstants.ARCHIVE_HDKT + "/api/archive/sxtservice/search_questions_by_paper_resourceid";

    // 获取试题信息
    void readRealQuesListData(RequestParams params, DataCallbackToUi<RQInfoDataBean> callbackToUi);

}
