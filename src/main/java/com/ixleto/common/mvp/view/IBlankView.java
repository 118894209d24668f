/*
 * Marker view contract that declares no members beyond those of BaseView.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IBlankView extends BaseView {

}
