// Stand-in for zhy base-rvadapter (com.zhy:base-rvadapter, not served): the one-row-type adapter.
package com.zhy.adapter.recyclerview;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
}
