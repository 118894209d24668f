/*
 * Single callback for a successful password change, carrying an isValidate boolean.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IModifyPasswordView extends BaseView {
    void onModifySuccess(boolean isValidate);
}
