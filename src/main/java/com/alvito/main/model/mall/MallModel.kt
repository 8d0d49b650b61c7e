package com.alvito.main.model.mall

/**
 * 数据model 定义
 */
open class MallModel {

    /**
     * 模块码
     */
    var moduleCode: String? = null

    /**
     * 点击回调
     */
    var itemClick:((couponId:Int?,callback: (CouponBack) -> Unit) -> Unit)? = null
}
