package com.alvito.lib.shares.model

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享面板上的一个分享目标：平台、显示名称和图标
 */
data class SharesTargetModel(
    val media: SHARE_MEDIA,
    val name: String,
    val icon: Int
)
