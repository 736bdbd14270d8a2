package com.base.core.config;

/**
 * Base type of the events the screens exchange over EventBus.
 */
public class EventBusBean {
}
