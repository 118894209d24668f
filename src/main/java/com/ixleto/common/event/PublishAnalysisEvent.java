package com.ixleto.common.event;

/**
 * 发布预习/复习/作业前通知native刷新
 */

public class PublishAnalysisEvent {
}
