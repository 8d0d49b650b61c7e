package com.alvito.module.wallet.model

/**
 * @desc ：绑卡校验返回的卡信息
 */
class CardValidateModel {
    /**
     * 卡号
     */
    var cardNo: String? = null

    /**
     * 卡名称
     */
    var kindName: String? = null

    /**
     * 卡说明
     */
    var kindDesc: String? = null

    /**
     * 有效期
     */
    var expireDate: String? = null

    /**
     * 卡类型：1 余额卡，2 次卡
     */
    var type: String? = null

    /**
     * 余额单位
     */
    var unit: String? = null

    /**
     * 面值
     */
    var value: String? = null

    /**
     * 余额（分）或次数
     */
    var balance: Long? = null

    /**
     * 1 时展示是否保留实体卡使用权限
     */
    var oneCodeRedemptionStatus: Int? = null
}
