/*
 * Changes the login password. Both passwords are AES-encrypted through `AESUtils` into a JSON
 * body, which is posted through `IModifyPasswordModel`. On success, the new password is saved
 * locally and the view is told; on failure, the message is shown as a toast. In both cases the
 * progress dialog is then dismissed.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;
import com.ixleto.common.mvp.view.IModifyPasswordView;
import com.ixleto.common.utils.AESUtils;
import com.ixleto.common.utils.AccountInfoUtil;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class ModifyPasswordPresenter extends BaseNewPresenter<IModifyPasswordModel, IModifyPasswordView>{

	/**
	 * Set on every call, but the success callback reads the final parameter instead.
	 */
	private String newPassword;
	
	@Inject
	public ModifyPasswordPresenter(IModifyPasswordModel model, IModifyPasswordView rootView) {
		super(model, rootView);
	}

	@Override
	public boolean useEventBus() {return false;}
	
    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     */
    public void modifyPassword(String oldPassword, final String newPassword) {
    	this.newPassword = newPassword;
		mRootView.showProgressDialog("修改中...");
		RequestParams requestParams = new RequestParams(IModifyPasswordModel.MODIFY_PASSWORD_API);
		JSONObject jsonObject = new JSONObject();
		try {
			// If encryption throws, the catch leaves any remaining keys unset, and the body is
			// sent with whatever was added, possibly just "{}".
			jsonObject.put("newPassword", AESUtils.Encrypt(newPassword));
			jsonObject.put("oldPassword", AESUtils.Encrypt(oldPassword));
		} catch(Exception e) {}
		requestParams.setBodyContent(jsonObject.toJSONString());
		mModel.modifyPassword(requestParams, new IModel.DataCallbackToUi<Boolean>(){
			@Override public void onSuccess(Boolean success) {
				// The locally stored password is the plain `newPassword` as passed in, not the
				// encrypted form sent to the server.
				AccountInfoUtil.setLoginUserPassword(mRootView.getContext(), newPassword);
				mRootView.onModifySuccess(success);
				mRootView.dismissProgressDialog();
			}
			@Override public void onFail(int code, String message) {
				mRootView.showToast(message);
				mRootView.dismissProgressDialog();
			}
			@Override public void onRefreshTokenSuccess() {}
		});
    }

}
