/*
 * Detail view for one pay record. It supplies the chosen PayRecordListBean and an email, receives
 * the detail bean, and is told when email submission succeeds.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;

public interface IPayRecordInfoView extends BaseLoadDataView {
    void processTestListData(PayRecordInfoBean payRecordInfoBean);

    PayRecordListBean getPayRecordListBean();

    String getEmail();

    void submitEmailSuccess();
}
