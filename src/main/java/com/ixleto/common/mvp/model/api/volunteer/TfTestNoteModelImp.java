/*
 * Model that reads trade status, a report id and a test question list from the server through the
 * inherited ApiHelper. Trade status is parsed into a TradeStatusBean and the report id is passed
 * on as a raw string. The question list is parsed into TFQuesBean items and saved to QuestListDb
 * on a worker thread, and a Handler then delivers a Boolean result on the Handler's own thread.
 * Every path drops its result once the inherited isDestory flag is set, including the Handler's
 * reply.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import android.os.Handler;
import android.os.Message;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.db.QuestListDb;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.volunteer.TFQuesBean;
import com.ixleto.common.pay.bean.TradeStatusBean;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class TfTestNoteModelImp extends BaseModel implements ITfTestNoteModel {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this model. Each
     * message carries the UI callback in obj and the outcome in what: 0 means saved, any other
     * value means failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The save thread can finish after teardown, so the destroyed flag is checked again
            // here.
            if (isDestory) {
                return;
            }
            // This unchecked cast holds only because saveQuesToLocal is the only code that sends
            // to this private handler, and it always puts a DataCallbackToUi<Boolean> in obj.
            IModel.DataCallbackToUi<Boolean> callbackToUi = (IModel.DataCallbackToUi<Boolean>) msg.obj;
            if (msg.what == 0) {
                callbackToUi.onSuccess(true);
            } else {
                // Failure always uses code 0 and the same message, so this case looks identical to
                // the empty-list failure in saveQuesToLocal.
                callbackToUi.onFail(0, "加载数据失败");
            }
        }
    };

    @Inject
    public TfTestNoteModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTradeInfo(RequestParams params, final IModel.DataCallbackToUi<TradeStatusBean> callbackToUi) {
        // GET request; a successful body is parsed as a single JSON object.
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    TradeStatusBean bean = JSON.parseObject(result, TradeStatusBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readTestQues(RequestParams params, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // The list is parsed and handed on to be saved only while the model is not
                // destroyed.
                if (!isDestory) {
                    List<TFQuesBean> list = JSON.parseArray(result, TFQuesBean.class);
                    // No success is reported at this point; the callback fires only after the
                    // local save finishes.
                    saveQuesToLocal(list,callbackToUi);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void readReportId(RequestParams params, final IModel.DataCallbackToUi<String> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // The report id is forwarded as the raw response body without any parsing.
                    callbackToUi.onSuccess(result);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (!isDestory) {
                    callbackToUi.onFail(code, msg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 将接口返回的问题列表保存在本地
     *
     * @param list
     * @param callbackToUi
     */
    private void saveQuesToLocal(final List<TFQuesBean> list, final IModel.DataCallbackToUi<Boolean> callbackToUi) {
        // When JListKit.isEmpty reports the list empty, the method fails at once on the calling
        // thread with code 0, and no worker thread is started.
        if (JListKit.isEmpty(list)) {
            callbackToUi.onFail(0, "加载数据失败");
            return;
        }
        // The database write runs off the calling thread, and the result goes back through handler
        // instead of calling callbackToUi from the worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Taking the message from the handler sets its target, so sendMessage below
                // delivers it to handleMessage.
                Message msg = handler.obtainMessage();
                try {
                    QuestListDb.saveQuesList(list);
                    msg.what = 0;
                } catch (Exception e) {
                    msg.what = 1;
                }
                // The callback travels in the message so handleMessage can reach it without a
                // field.
                msg.obj = callbackToUi;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
