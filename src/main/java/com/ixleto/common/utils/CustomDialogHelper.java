/*
 * Shows a two-button confirm dialog described by a DialogParam and reports the choice to a
 * NativeDialogCallback. Confirm dismisses the dialog and calls onConfirm. The cancel button and
 * backing out both go through the dialog's cancel, so onCancel is reached by one path only. The
 * shown dialog is returned to the caller.
 */
package com.ixleto.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirm dialogs with a confirm and a cancel button.
 */
public class CustomDialogHelper {

    private CustomDialogHelper() {
    }

    /**
     * Shows the dialog; the callback hears which button was pressed (backing out counts as
     * cancel).
     */
    public static AlertDialog showCustomConfirmDialog(Context context, DialogParam param, final NativeDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(param.message)
                .setPositiveButton(param.confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss rather than cancel, so the cancel listener does not fire and
                        // onConfirm is the only callback for this button.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(param.cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel rather than dismiss, so the OnCancelListener below runs and this
                        // button reaches onCancel the same way as backing out.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The callback may be null; the dialog then just closes.
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        // With a null or empty title the dialog shows only the message.
        if (!TextUtils.isEmpty(param.title)) {
            builder.setTitle(param.title);
        }
        // Returned so a caller can close the dialog itself later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Only the message is required and the title is optional; the button texts are fixed final
     * fields with no setters.
     */
    public static class DialogParam {
        private String title;
        private final String message;
        private final String confirmText = "确定";
        private final String cancelText = "取消";

        public DialogParam(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public interface NativeDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
