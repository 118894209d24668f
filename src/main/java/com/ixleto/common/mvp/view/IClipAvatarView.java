/*
 * View contract exposing an account user id and a success callback that receives a single string.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IClipAvatarView extends BaseView {
    String getAccountUserId();

    void onSuccess(String string);
}
