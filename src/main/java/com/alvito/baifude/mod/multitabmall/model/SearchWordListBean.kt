package com.alvito.baifude.mod.multitabmall.model

/**
 * The multi-tab mall reads the mall's search-word bean.
 */
typealias SearchWordListBean = com.alvito.main.model.mall.SearchWordListBean
