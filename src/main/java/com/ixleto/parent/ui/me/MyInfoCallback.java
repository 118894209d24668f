/*
 * Fills ChangeBindInfoActivity's name and ID number fields and its school label from the MyInfo in
 * the response's attributes.
 */
package com.ixleto.parent.ui.me;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.MyInfo;
import com.ixleto.parent.entity.response.MyInfoResponse;

/** Shows the bound name, ID number and school on {@link ChangeBindInfoActivity}. */
class MyInfoCallback extends ResponseCallback<MyInfoResponse> {
    private final ChangeBindInfoActivity screen;

    MyInfoCallback(Context context, Class<MyInfoResponse> type, ChangeBindInfoActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(MyInfoResponse response) {
        // Only name, ID number and school name are copied; the other MyInfo values are not used
        // here.
        MyInfo info = response.getAttributes().getMyInfo();
        screen.et_name.setText(info.getName());
        screen.et_id_num.setText(info.getIdnumber());
        screen.schoolName.setText(info.getSchoolName());
    }
}
