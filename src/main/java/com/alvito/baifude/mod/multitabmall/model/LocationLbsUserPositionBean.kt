package com.alvito.baifude.mod.multitabmall.model

/**
 * The multi-tab mall reads the main module's LBS position bean.
 */
typealias LocationLbsUserPositionBean = com.alvito.main.bean.LocationLbsUserPositionBean
