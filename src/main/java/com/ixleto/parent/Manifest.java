/*
 * Keeps permission name strings as static constants, grouped under the nested class permission.
 */
package com.ixleto.parent;

/**
 * manifest 文件中定义的属性集合
 */
public final class Manifest {
    public final static class permission {
        public static final String parent = "com.stx.parent";
        public static final String getui = "getui.permission.GetuiService.com.sxt.parent.getui";
    }


}
