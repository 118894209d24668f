/*
 * A single callback delivers a SuperTalkBean list together with an unnamed boolean flag.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;

import java.util.List;

public interface IMySuperTalkView extends BaseView {
    void onRequestSuccess(List<SuperTalkBean> talkList, boolean b);
}
