/*
 * Receives a trade result (success flag, error type, status code) and answers the isCjfx query.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;

/**
 * IPayResultView
 */

public interface IPayResultView extends BaseLoadDataView {

    void processTradeStatus(boolean success, String errType, int resultStatus);

    boolean isCjfx();
}
