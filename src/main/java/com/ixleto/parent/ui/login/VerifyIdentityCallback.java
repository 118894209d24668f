package com.ixleto.parent.ui.login;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.AccountResponse;
import com.zenmevan.entity.Account;

/**
 * Fills the confirm dialog of {@link ParentRegisterActivity} with the account found for the name
 * and ID number, and keeps its id for the binding step; when none is found the dialog says so.
 */
class VerifyIdentityCallback extends ResponseCallback<AccountResponse> {
    private final ParentRegisterActivity screen;

    VerifyIdentityCallback(Context context, Class<AccountResponse> type, ParentRegisterActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(AccountResponse response) {
        Account account = response.getAttributes().getAccount();
        screen.accountId = account.getId();
        screen.nameInfoView.setText(account.getName());
        screen.schoolInfoView.setText(account.getOrganization().getText());
    }

    @Override
    protected void onFailed(String message) {
        screen.nameInfoView.setText("查询不到您的信息");
        screen.schoolInfoView.setText(message);
    }
}
