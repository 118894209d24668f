/*
 * Declares no members of its own, so an implementer needs only what BaseLoadDataView requires.
 */
package com.ixleto.parent.mvp.view.pay;

import com.ixleto.common.mvp.base.BaseLoadDataView;

public interface IPayRecordDetailView extends BaseLoadDataView {
}
