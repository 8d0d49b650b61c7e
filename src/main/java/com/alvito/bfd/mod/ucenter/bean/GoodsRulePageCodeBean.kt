/*
 * Holds one page code, which defaults to null when not supplied.
 */
package com.alvito.bfd.mod.ucenter.bean

data class GoodsRulePageCodeBean(val pageCode: String? = null)
