/*
 * Connects an IBindPhoneView to an IBindPhoneModel for phone binding by SMS code: each public
 * method makes one model call and routes its success or failure to a matching view callback,
 * passing the failure message through. validateNewPhoneSmsCode chains two calls, validating the
 * code for the new number and only on success calling updatePhoneNumber with that same number. The
 * presenter keeps no state between calls.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixleto.common.mvp.view.IBindPhoneView;

import javax.inject.Inject;

public class BindPhonePresenter extends BaseNewPresenter<IBindPhoneModel, IBindPhoneView> {
    @Inject
    public BindPhonePresenter(IBindPhoneModel model, IBindPhoneView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The Boolean result is ignored; any success reaches onSendCodeSuccess.
     */
    public void sendSmsCode(String phone) {
        mModel.sendSmsCode(phone, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mRootView.onSendCodeSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.onSendCodeFailed(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    public void validateSmsCode(String phone, String code) {
        mModel.validateSmsCode(phone, code, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mRootView.onValidateCodeSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.onValidateCodeFailed(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * The phone parameter is final so the anonymous callback can pass it to updatePhoneNumber. A
     * failed check dismisses the progress dialog and toasts the message instead of calling
     * onValidateCodeFailed; on success nothing here dismisses the dialog, and the outcome arrives
     * through onUpdatePhoneSuccess or onUpdatePhoneFailed.
     */
    public void validateNewPhoneSmsCode(final String phone, String code) {
        mModel.validateSmsCode(phone, code, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                updatePhoneNumber(phone);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Reports only through onUpdatePhoneSuccess and onUpdatePhoneFailed; it neither shows nor
     * dismisses a dialog itself.
     */
    public void updatePhoneNumber(String phone) {
        mModel.updatePhoneNumber(phone, new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mRootView.onUpdatePhoneSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.onUpdatePhoneFailed(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }


}
