/*
 * Callbacks a view implements to switch between empty, content, failure and loading states.
 */
package com.alvito.base.viewcallback;

public interface IBaseViewCallBack {

    void showEmpty();

    void showContent();

    void showFailure();

    void showLoading(boolean isContentEmpty);
}
