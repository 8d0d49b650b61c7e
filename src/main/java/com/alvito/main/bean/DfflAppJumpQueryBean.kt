package com.alvito.main.bean

/**
 * The JSON query of a dfflappjump://dfw?{...} deep link. type "2" opens params.url in a web page.
 */
data class DfflAppJumpQueryBean(
    val type: String? = null,
    val params: Params? = null
) {
    data class Params(
        val url: String? = null
    )
}
