package com.alvito.main.model.cmsmall

/**
 * <p>
 *  小程序返回的 运营位返回
 */
data class FrontOperateSeatMini(
    val goodsDto: GoodsDto? = null,
    val imageDto: ImageDto? = null,
    val limitedtimevenue: Limitedtimevenue? = null,
    /**
     * 1: 包含热推区/0: 不包含热推区
     */
    val recommendsType: String? = null,
    /**
     * 1: 添加人民数量
     */
    var hpBanenrNum: String? = null,
    val sort: Int? = null
)
