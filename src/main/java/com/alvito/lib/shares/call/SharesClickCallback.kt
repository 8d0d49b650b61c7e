package com.alvito.lib.shares.call

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享面板点击了某个分享目标
 */
interface SharesClickCallback {
    fun onClick(target: SHARE_MEDIA)
}
