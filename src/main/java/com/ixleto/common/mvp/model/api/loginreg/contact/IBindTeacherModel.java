/*
 * Adds no members to IModel, so an implementation needs only what IModel itself requires.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import com.ixleto.common.mvp.base.IModel;

public interface IBindTeacherModel extends IModel {

}
