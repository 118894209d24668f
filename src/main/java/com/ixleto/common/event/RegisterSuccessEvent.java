package com.ixleto.common.event;

/**
 * 注册成功事件
 */

public class RegisterSuccessEvent {
}
