package com.zenmevan.widgets.custom_dialog;

import android.content.Context;
import android.view.View;

import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

/**
 * Notice dialog: a title and one button ("确定"), shown with the program's
 * {@link NiftyDialogBuilder}. Without a listener the button closes the dialog.
 */
public class NewDialogOneButtons {

    private final NiftyDialogBuilder mDialog;

    public NewDialogOneButtons(Context context) {
        mDialog = NiftyDialogBuilder.getInstance(context, NiftyDialogBuilder.STYLE_CARD).withButton1Text("确定");
    }

    public void setTitle(String title) {
        mDialog.withTitle(title);
    }

    public void setPositiveButtonName(String name) {
        mDialog.withButton1Text(name);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        mDialog.setButton1Click(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        mDialog.show(true, 1);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
