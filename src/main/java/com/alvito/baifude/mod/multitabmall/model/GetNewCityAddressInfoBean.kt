package com.alvito.baifude.mod.multitabmall.model

/**
 * The multi-tab mall reads the SKU library's default-address bean.
 */
typealias GetNewCityAddressInfoBean = com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
