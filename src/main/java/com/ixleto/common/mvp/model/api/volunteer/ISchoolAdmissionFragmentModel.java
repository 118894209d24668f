/*
 * Empty model contract that declares nothing beyond IModel.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import com.ixleto.common.mvp.base.IModel;

public interface ISchoolAdmissionFragmentModel extends IModel {
}
