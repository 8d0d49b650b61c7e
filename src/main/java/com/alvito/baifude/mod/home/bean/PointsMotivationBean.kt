package com.alvito.baifude.mod.home.bean

/**
 * 积分激励数据
 */
data class PointsMotivationBean(
    var code: String ?= null,
    val isSelected: String ?= null,
    val list: List<IncentiveItemBean> ?= null,
    val moreLink: String ?= null,
    val subtitle: String ?= null,
    val title: String ?= null,
    val incentiveSubTitle: String ?= null,
    val incentiveImgUrl: String ?= null,
    val signTitle: String ?= null,
    val incentiveTitle: String ?= null,
    val signSubTitle: String ?= null,
    val signImgUrl: String ?= null,
    val itemValues: List<String> ?= null,
    var signList: Any ?= null
)
