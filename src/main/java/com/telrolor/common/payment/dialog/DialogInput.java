/*
 * Shows a dialog with a title, one text input, and confirm and cancel buttons, all built from
 * dialog_input when the dialog is constructed. Cancel always dismisses the dialog. Confirm does
 * nothing until a listener is given through setOnPositiveListener. Callers read or prefill the
 * input with getContent and setContent.
 */
package com.telrolor.common.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrolor.R;

public class DialogInput extends Dialog {

    EditText edittext_input;
    TextView tv_title;
    Button button_confirm;
    Button button_cancel;

    public DialogInput(@NonNull Context context) {
        // The single-argument form always applies the CustomDialog style.
        this(context, R.style.CustomDialog);
    }

    public DialogInput(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Runs in the constructor so every view field is set before any getter or setter can be
        // called.
        initView(context);
    }

    private void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);

        edittext_input = (EditText) mView.findViewById(R.id.edittext_input);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);

        button_confirm = (Button) mView.findViewById(R.id.button_confirm);
        button_cancel = (Button) mView.findViewById(R.id.button_cancel);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.setContentView(mView);
    }


    public String getContent() {
        return edittext_input.getText().toString();
    }


    public void setContent(String email) {
        edittext_input.setText(email);
    }

    /**
     * Replaces any earlier confirm listener. The dialog does not close on confirm by itself, so
     * the listener must call dismiss if it should.
     */
    public void setOnPositiveListener(View.OnClickListener listener){
        button_confirm.setOnClickListener(listener);
    }
}
