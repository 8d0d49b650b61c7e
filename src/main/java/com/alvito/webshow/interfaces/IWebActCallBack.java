package com.alvito.webshow.interfaces;

/**
 * @函数功能描述: web修改活动属性
 */

public interface IWebActCallBack {

    // 动态修改标题可见性
    void HideTitle(boolean showOrHide);
}
