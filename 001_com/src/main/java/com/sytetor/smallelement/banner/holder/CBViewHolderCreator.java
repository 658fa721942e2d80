/*
 * Supplies a Holder instance through createHolder.
 */
package com.sytetor.smallelement.banner.holder;

public interface CBViewHolderCreator<Holder> {

    /**
     *
     * @return 返回自定Holder接口
     */
    Holder createHolder();

}
