/*
 * Requests the user's super-talk list and passes it to the view. getMySuperTalkList shows loading
 * and sends a JSON body holding one fixed key and value. On success it passes the list and a flag
 * that depends on the page number. On failure it toasts the message and hides loading.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.model.bean.SuperTalkBean;
import com.ixleto.common.mvp.view.IMySuperTalkView;
import com.ixleto.common.utils.IHttpUtils;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MySuperTalkPresenter extends BaseNewPresenter<IMySuperTalkModel, IMySuperTalkView> {

    @Inject
    public MySuperTalkPresenter(IMySuperTalkModel model, IMySuperTalkView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {

    }

    public void getMySuperTalkList(final int currPage) {

        // The view may be null, so loading is shown only when a view is present.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("key", "val");

        RequestParams requestParams = new IHttpUtils().getParams("InputYourApiUrl", jsonObject.toJSONString());

        mModel.getMySuperTalkList(requestParams, new IModel.DataCallbackToUi<List<SuperTalkBean>>() {
            @Override
            public void onSuccess(List<SuperTalkBean> list) {
                if (mRootView != null) {
                    // The flag is true for pages 1 and 2 and false from page 3 on: currPage 2
                    // gives true and currPage 3 gives false.
                    mRootView.onRequestSuccess(list, currPage < 3);
                }
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showToast(message);
                mRootView.hideLoading();
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 请求分页码
     */
    private int pageNum = 1;
}
