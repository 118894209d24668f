/*
 * Callback contract that reports a click on a list item by its position.
 */
package cn.belmeria.android.base.listener;

public interface OnItemClickListener {

    //点击事件
    void onItemClick(int position);
}
