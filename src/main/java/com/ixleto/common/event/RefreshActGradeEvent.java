package com.ixleto.common.event;

/**
 * 刷新升学宝年级列表
 */

public class RefreshActGradeEvent {
}
