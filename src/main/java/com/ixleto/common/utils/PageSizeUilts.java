/*
 * Holds a constant page size of ten items.
 */
package com.ixleto.common.utils;

public  class PageSizeUilts {
    public static final int pagaSize = 10;
}
