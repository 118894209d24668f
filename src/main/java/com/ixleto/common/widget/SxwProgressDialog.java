/*
 * Shows a full-screen loading dialog that cannot be cancelled, with one text view for progress and
 * one for a message. The public constructors chain down to the private one: the one-argument form
 * passes an empty message, and the two-argument form adds the loading_dialog style. The private
 * constructor sets up the window and looks up both text views once. setProgress shows the progress
 * text, setMessage hides it and sets the message, and both ignore null or empty strings.
 */
package com.ixleto.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixleto.common.R;

public class SxwProgressDialog extends Dialog {

	private TextView tv_progress;
	private String mText;
	private TextView mMessageView;

	public SxwProgressDialog(Context context) {
		this(context, "");
	}

	public SxwProgressDialog(Context context, String strMessage) {
		this(context, R.style.loading_dialog, strMessage);
	}

	private SxwProgressDialog(Context context, int theme, String strMessage) {
		super(context, theme);
		
		this.mText = strMessage;

		setContentView(R.layout.dialog_loading);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Width and height are taken from the display metrics in pixels so the window covers the
		// whole screen, and setAttributes applies the edited params.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		lp.width = dm.widthPixels; // 宽度
		lp.height = dm.heightPixels; // 高度
		dialogWindow.setAttributes(lp);
		// With cancelable off, the back key and the inherited onBackPressed do not close the
		// dialog, so callers must dismiss it themselves.
		setCancelable(false);

		// These lookups must come after setContentView, or findViewById would find nothing.
		tv_progress = (TextView) findViewById(R.id.tv_progress);
		mMessageView = (TextView) findViewById(R.id.tipTextView);
	}

	/**
	 * Setting a message hides the progress text, so after setProgress("40%") and then
	 * setMessage("Saving") only "Saving" is shown until setProgress is called again.
	 */
	public void setMessage(String message) {
		if (mMessageView != null && !TextUtils.isEmpty(message)) {
			tv_progress.setVisibility(View.GONE);
			mMessageView.setText(message);
		}
	}

	public void setProgress(String process) {
		if (tv_progress != null && !TextUtils.isEmpty(process)) {
			tv_progress.setVisibility(View.VISIBLE);
			tv_progress.setText(process);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
