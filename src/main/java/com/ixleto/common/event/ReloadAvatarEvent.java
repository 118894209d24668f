package com.ixleto.common.event;

/**
 * 重新加载头像
 */

public class ReloadAvatarEvent {
}
