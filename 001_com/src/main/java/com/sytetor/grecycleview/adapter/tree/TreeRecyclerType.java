package com.sytetor.grecycleview.adapter.tree;

/**
 * How TreeAdapter shows groups when data is set.
 */
public enum TreeRecyclerType {
    /**
     * Every group is expanded.
     */
    SHOW_EXPAND
}
