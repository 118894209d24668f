/*
 * Contract for loading a list of SuperTalkBean through a callback; unlike the other contracts here
 * it declares no URL constant.
 */
package com.ixleto.common.mvp.model.api.me.contact;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IMySuperTalkModel extends IModel {

    void getMySuperTalkList(RequestParams params, DataCallbackToUi<List<SuperTalkBean>> callbackToUi);

}
