/*
 * Asks the user to log in before using a feature, in a NiftyDialogBuilder dialog with a fixed
 * message, a cancel button and a login button. Touching outside does not close it. Each
 * showSelectDialog call fetches the builder again and rebuilds it.
 */
package com.ixleto.common.widget.customdialog;

import android.content.Context;
import android.view.View;

import com.ixleto.common.R;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

public class VectorLoginDialog {

	private Context mContext;

	public VectorLoginDialog(Context context) {
		mContext = context;
	}

	NiftyDialogBuilder confirmDialogBuilder;

	public void showSelectDialog() {
		confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
		confirmDialogBuilder.withTitle(null).withMessage("登录后即可查看该功能").isCancelableOnTouchOutside(false).withDuration(400).withEffect(Effectstype.RotateBottom).withButton1Text("取消").withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color)).withButton2Text("登录").withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color)).setButton1Click(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialogBuilder.dismiss();
				confirmDialogBuilder = null;
			}
		}).setButton2Click(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the login screen opens through ActTo with the
				// stored context. Clearing the field in both handlers makes the next
				// showSelectDialog fetch a builder again.
				confirmDialogBuilder.dismiss();
				confirmDialogBuilder = null;
				ActTo.toAct(mContext, LoginActivity_.class);
			}
		}).show(true, 2);
	}

}
