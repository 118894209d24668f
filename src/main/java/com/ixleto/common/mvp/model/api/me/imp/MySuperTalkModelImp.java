/*
 * Builds a super-talk list for the UI without touching the network or reading params. Each call
 * schedules a task that creates 15 beans and hands them to the callback 1.5 seconds later.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import android.os.Handler;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MySuperTalkModelImp extends BaseModel implements IMySuperTalkModel {

    @Inject
    public MySuperTalkModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void getMySuperTalkList(RequestParams params, final IModel.DataCallbackToUi<List<SuperTalkBean>> callbackToUi) {

        // Placeholder data delivered after a fixed delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                List<SuperTalkBean> list = JListKit.newArrayList();
                // Indexes 0 through 14 give 15 items, each named by the fixed prefix plus its
                // index; the last one ends in 14.
                for (int i = 0; i < 15; i++) {
                    list.add(new SuperTalkBean("这里是学霸说的名称--" + i));
                }
                callbackToUi.onSuccess(list);
            }
        }, 1500L);


    }
}
