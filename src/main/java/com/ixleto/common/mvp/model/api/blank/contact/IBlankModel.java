/*
 * An empty model contract that adds no methods to IModel.
 */
package com.ixleto.common.mvp.model.api.blank.contact;

import com.ixleto.common.mvp.base.IModel;

public interface IBlankModel extends IModel {

}
