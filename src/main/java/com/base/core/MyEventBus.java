package com.base.core;

/**
 * Posted by WebActivity when a page opened for a result (e.g. a signing page) is closed.
 */
public class MyEventBus {
}
