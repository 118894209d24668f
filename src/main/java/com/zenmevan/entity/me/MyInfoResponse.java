/*
 * Wraps one MyInfo as an IResponse. The myInfo field stays null until set, so check it before
 * reading its fields.
 */
package com.zenmevan.entity.me;

import com.ixleto.parent.entity.response.MyInfo;
import com.zenmevan.entity.IResponse;

/**
 * The signed-in account for the "me" page.
 */
public class MyInfoResponse implements IResponse {
    private MyInfo myInfo;

    public MyInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }
}
