package com.ixleto.common.mvp.model.bean;

/**
 * Row of EmptyFooterRecyclerAdapter: an item with no data of its own.
 */
public class EmptyEntity {
}
