/*
 * Marker view contract for the main screen; it adds no members beyond BaseView.
 */
package com.ixleto.parent.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IMainView extends BaseView {

}
