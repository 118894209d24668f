/*
 * Presenter for a web-content screen. Its one action, share, sends a JSON body through the model's
 * praise call and ignores the result. useEventBus returns false, so this presenter does not opt in
 * to EventBus.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.html.IHtmlModel;
import com.ixleto.common.mvp.view.IHtmlView;
import com.ixleto.common.utils.IHttpUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class HtmlPresenter extends BaseNewPresenter<IHtmlModel,IHtmlView> {
    @Inject
    public HtmlPresenter(IHtmlModel iHtmlModel, IHtmlView iHtmlView) {
        super(iHtmlModel, iHtmlView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void share(String contentType, String contentId) {
        // Both callbacks are empty, so the caller gets no feedback either way.
        mModel.praise(getShareParms(contentType,contentId), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
            }

            @Override
            public void onFail(int status, String msg) {
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * contentType and contentId come from the caller as strings, while event 3 and type 1 are
     * fixed. Compared with HomePresenter.getShareParms, the event code differs and the content
     * type is supplied by the caller.
     */
    private RequestParams getShareParms(String contentType, String contentId) {
        JSONObject json = new JSONObject();
        json.put("contentId", contentId);
        json.put("contentType", contentType);
        json.put("event", 3);
        json.put("type", 1);
        RequestParams requestParams = new IHttpUtils().getParams(IHtmlModel.create_operation, json.toString());
        return requestParams;
    }
}
