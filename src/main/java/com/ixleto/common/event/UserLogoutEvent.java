package com.ixleto.common.event;

/**
 * 用户注销事件
 */

public class UserLogoutEvent {
}
