/*
 * Plain BaseView that is told the id of a successful submission.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseView;

public interface ITfTestView extends BaseView {

    void submitSuccess(String id);
}
