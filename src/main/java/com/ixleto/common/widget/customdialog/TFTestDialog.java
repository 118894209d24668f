/*
 * Builds a dialog from dialog_tf_home with a test button and a close icon. The test button
 * dismisses the dialog and then calls OnTestListener.startTest; the close icon only dismisses.
 * Each showDialog call creates a new Dialog and replaces mDialog. The dialog is shown only when
 * ToastUtils.isContextExisted accepts the context.
 */
package com.ixleto.common.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixleto.common.R;
import com.ixleto.common.utils.ToastUtils;

public class TFTestDialog {

	Context context;
	private LayoutInflater inflater;
	private Dialog mDialog;
	private OnTestListener listener;

	public TFTestDialog(Context context,OnTestListener listener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	public void showDialog() {
		View layout = inflater.inflate(R.layout.dialog_tf_home, null);
		Button btn_test = (Button) layout.findViewById(R.id.btn_test);
		ImageView tv_close = (ImageView) layout.findViewById(R.id.tv_close);
		btn_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check skips the dismiss if the dialog is already gone, but startTest below
				// still runs on every click.
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
					mDialog = null;
				}
				if(listener!=null){
					listener.startTest();
				}
			}
		});

		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
					mDialog = null;
				}
			}
		});

		mDialog = new Dialog(context, R.style.tf_dialog);
		// Non-cancelable, so only the two views inside the layout can close it.
		mDialog.setCancelable(false);
		mDialog.setContentView(layout);
		// If the check fails, the dialog is built but never shown, and mDialog still refers to it.
		if(context!=null&& ToastUtils.isContextExisted(context)) {
			mDialog.show();
		}
	}
	
	public interface OnTestListener{
		void startTest();
	}
}
