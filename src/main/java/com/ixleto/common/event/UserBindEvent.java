package com.ixleto.common.event;

/**
 * 从服务器端获取USERBIND信息
 */

public class UserBindEvent {
}
