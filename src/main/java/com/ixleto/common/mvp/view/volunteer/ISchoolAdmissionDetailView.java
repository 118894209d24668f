/*
 * Declares no methods of its own, so only BaseLoadDataView's contract applies.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;

public interface ISchoolAdmissionDetailView extends BaseLoadDataView {
}
