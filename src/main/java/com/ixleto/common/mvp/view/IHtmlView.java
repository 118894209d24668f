/*
 * Marker view contract that declares no members of its own beyond BaseView.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IHtmlView extends BaseView {
}
