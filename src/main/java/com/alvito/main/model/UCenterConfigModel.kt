package com.alvito.main.model

/**
 * One section of the user-centre configuration (getConfigList): type 1 welfare, 2 participation,
 * 3 account, 4 orders, with its title and items.
 */
data class UCenterConfigModel(
    var type: Int? = null,
    var title: String? = null,
    var configOutVOList: ArrayList<UCenterConfigItemModel>? = null
)
