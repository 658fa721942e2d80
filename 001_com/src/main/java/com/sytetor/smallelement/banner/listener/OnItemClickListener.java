/*
 * Callback that receives the position of a clicked item.
 */
package com.sytetor.smallelement.banner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
