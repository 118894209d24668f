/*
 * Passes an IPayDetailModel and an IPayRecordDetailView to the base presenter through its
 * injectable constructor, and defines no behaviour of its own beyond returning false from
 * useEventBus.
 */
package com.ixleto.parent.mvp.presenter.pay;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.parent.mvp.model.api.pay.IPayDetailModel;
import com.ixleto.parent.mvp.view.pay.IPayRecordDetailView;

import javax.inject.Inject;

/**
 * @描述 支付订单详情Presenter
 */

public class PayRecordDetailPresenter extends BaseNewPresenter<IPayDetailModel, IPayRecordDetailView> {
    @Inject
    public PayRecordDetailPresenter(IPayDetailModel iPayDetailModel, IPayRecordDetailView iPayRecordDetailView) {
        super(iPayDetailModel, iPayRecordDetailView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
