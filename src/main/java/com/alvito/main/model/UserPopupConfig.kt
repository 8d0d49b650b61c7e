/*
 * One popup configuration entry; it holds only its popupCode.
 */
package com.alvito.main.model

/**
 * 一条弹窗配置；弹窗按配置列表的顺序排队
 */
class UserPopupConfig {
    var popupCode: String? = null
}
