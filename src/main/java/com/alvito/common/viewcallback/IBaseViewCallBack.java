package com.alvito.common.viewcallback;

/**
 * <p>
 * P层接口的基类
 * </p>
 *
 */
public interface IBaseViewCallBack {

    /**
     * 展示加载框
     */
    void showLoading(boolean showRefresh);

    /**
     * 加载成功 展示正常数据布局
     */
    void showContent();


    /**
     * 加载成功 展示为空  显示空布局 为空的状态由业务判断
     */
    void showEmpty();

    /**
     * 加载失败,显示失败布局
     */
    void showFailure();
}
