package com.ixleto.common.mvp.model.api.realques;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.realques.RealQuesInfoDataBean;

import org.xutils.http.RequestParams;

/**
 * Description：提升训练 -实卷
 */
public interface IRealQuesModel extends IModel {

    //** 实卷列表 */
    String search_ztpaper_list = ApiConstants.ARCHIVE_HDKT + "api/archive/sxtservice/search_ztpaper_list";

    // 获取实卷列表
    void readRealQuesListData(RequestParams params, DataCallbackToUi<RealQuesInfoDataBean> callbackToUi);

}
