package com.alvito.lib.shares

import android.app.Activity
import com.alvito.lib.shares.call.ShareCallback
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * 友盟分享：把网页分享到指定平台，结果回调一次
 */
object UmengShare {

    fun shareAction(activity: Activity, web: UMWeb, media: SHARE_MEDIA, callback: ShareCallback?) {
        ShareAction(activity)
            .setPlatform(media)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {}

                override fun onResult(platform: SHARE_MEDIA) {
                    callback?.success()
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    callback?.failed()
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    callback?.cancel()
                }
            })
            .share()
    }
}
