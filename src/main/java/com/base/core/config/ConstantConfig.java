/*
 * Holds the app-wide default page size of 20 items.
 */
package com.base.core.config;

public class ConstantConfig {

    public static int DEFAULT_PAGE_SIZE = 20;
}
