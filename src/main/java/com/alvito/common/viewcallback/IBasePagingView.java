package com.alvito.common.viewcallback;

/**
 * <p>
 * 分页接口基类
 * </p>
 */
public interface IBasePagingView extends IBaseViewCallBack {
    /**
     * 加载更多 错误
     *
     * @param msg
     */
    void onLoadMoreFailure(String msg);

    /**
     * 加载更多 无数据
     */
    void onLoadMoreEmpty();


}
