/*
 * Extends the base view callbacks with the two outcomes of a paging load-more request.
 */
package com.alvito.base.viewcallback;

public interface IBasePagingView extends IBaseViewCallBack{

    /**
     * 加载更多结束但没有数据
     */
    void onLoadMoreEmpty();

    /**
     * 加载更多失败
     */
    void onLoadMoreFailure(String msg);

}
