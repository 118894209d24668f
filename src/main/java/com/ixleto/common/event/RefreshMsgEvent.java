package com.ixleto.common.event;

/**
 * 刷新消息界面事件(未读消息数量改变的时候)  注意区分 刷新消息数量事件(接述消息变化的时候)
 */

public class RefreshMsgEvent {
}
