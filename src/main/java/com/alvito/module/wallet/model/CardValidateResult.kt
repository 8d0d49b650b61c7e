package com.alvito.module.wallet.model

/**
 * @desc ：签约卡验证结果
 */
class CardValidateResult {
    /**
     * 是否展示老卡
     */
    var oldCard = false

    /**
     * 展示新卡数据
     */
    var cardDTO: CardValidateModel? = null
}
