package com.ixleto.common.event;

/**
 * 登录停留,绑定手机号码成功，自动登录成功 事件
 */

public class BindPhoneEvent {
}
