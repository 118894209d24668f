/*
 * View contract implemented by PayRecordListActivity; it adds nothing to BaseLoadDataView.
 */
package com.ixleto.parent.mvp.view.pay;

import com.ixleto.common.mvp.base.BaseLoadDataView;

public interface IPayRecordView extends BaseLoadDataView {
}
