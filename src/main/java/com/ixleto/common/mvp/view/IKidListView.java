/*
 * List view for kid records, with a refresh stop and with delete and set callbacks that each
 * receive the affected KidListBean.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.me.KidListBean;

import java.util.List;

public interface IKidListView extends BaseLoadDataView {
    void stopRefreshing();

    void processListData(List<KidListBean> listBean);

    void delSuccess(KidListBean bean);

    void setSuccess(KidListBean bean);
}
