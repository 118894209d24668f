/*
 * Response type whose attributes holder carries one MyInfo beside the BaseResponse fields; inner
 * is a non-static nested class, so each inner instance belongs to an enclosing MyInfoResponse.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.BaseResponse;

public class MyInfoResponse extends BaseResponse {

    private inner attributes;

    public inner getAttributes() {
        return attributes;
    }

    public void setAttributes(inner attributes) {
        this.attributes = attributes;
    }

    public class inner{
        private MyInfo myInfo;

        public MyInfo getMyInfo() {
            return myInfo;
        }

        public void setMyInfo(MyInfo myInfo) {
            this.myInfo = myInfo;
        }
    }
}
