package com.sytetor.financing.common.mvp;

import com.sytetor.core.base.BaseView;

/**
 * 列表页面的 View
 */
public interface BaseListView extends BaseView {

    /**
     * 请求结束（成功或失败），停止刷新和加载更多
     */
    void stopRefresh();
}
