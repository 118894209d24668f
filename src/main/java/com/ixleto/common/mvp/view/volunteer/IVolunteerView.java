/*
 * Declares no methods of its own, so only BaseView's contract applies.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseView;

public interface IVolunteerView extends BaseView {
}
