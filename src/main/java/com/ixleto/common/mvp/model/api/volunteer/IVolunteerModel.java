package com.ixleto.common.mvp.model.api.volunteer;

import com.ixleto.common.mvp.base.IModel;

/**
 * 功能描述：志愿填报---Model
 */

public interface  IVolunteerModel extends IModel {
}
