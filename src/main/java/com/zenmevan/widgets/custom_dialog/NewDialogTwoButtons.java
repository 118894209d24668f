package com.zenmevan.widgets.custom_dialog;

import android.content.Context;
import android.view.View;

import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

/**
 * Question dialog: title, content, a negative button ("取消") and a positive one ("确定"), shown
 * with the program's {@link NiftyDialogBuilder}. A button without a listener closes the dialog.
 */
public class NewDialogTwoButtons {

    private final NiftyDialogBuilder mDialog;

    public NewDialogTwoButtons(Context context) {
        mDialog = NiftyDialogBuilder.getInstance(context, NiftyDialogBuilder.STYLE_CARD)
                .withButton1Text("取消").withButton2Text("确定");
    }

    public void setTitle(String title) {
        mDialog.withTitle(title);
    }

    public void setContent(String content) {
        mDialog.withMessage(content);
    }

    public void setNegativeButtonName(String name) {
        mDialog.withButton1Text(name);
    }

    public void setPositiveButtonName(String name) {
        mDialog.withButton2Text(name);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        mDialog.setButton1Click(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        mDialog.setButton2Click(listener);
    }

    public void show() {
        mDialog.show(true, 2);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
