package com.ixleto.parent.mvp.model.api.main;

import com.ixleto.common.mvp.base.IModel;

/**
 * 描述: 缴费后台主界面model接口
 */

public interface IMainModel extends IModel {
}
