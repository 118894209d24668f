/*
 * Collection checks that tolerate null: a null collection counts as empty, so isNotEmpty is false
 * for it.
 */
package com.ixleto.common.utils;

import java.util.ArrayList;
import java.util.Collection;

public class JListKit {

    private JListKit() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }
}
