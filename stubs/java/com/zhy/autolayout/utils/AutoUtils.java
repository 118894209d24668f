// Stand-in for zhy AutoLayout's AutoUtils: without design-size scaling a size stays as given.
package com.zhy.autolayout.utils;

public class AutoUtils {

    public static int getPercentWidthSize(int val) {
        return val;
    }
}
