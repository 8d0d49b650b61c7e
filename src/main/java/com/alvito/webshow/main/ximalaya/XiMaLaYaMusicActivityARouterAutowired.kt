/*
 * Copies the launching intent's "webalbumInfo" string extra into
 * XiMaLaYaMusicActivity.albumInfoJson, which afterCreated then parses.
 */
package com.alvito.webshow.main.ximalaya

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入 Autowired 页面跳转参数。
 */
class `XiMaLaYaMusicActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as XiMaLaYaMusicActivity).apply {
            // A missing extra leaves albumInfoJson null, so afterCreated falls back to
            // FloatButtonUtil's album.
            this.albumInfoJson = target.intent.getStringExtra("webalbumInfo")

        }
    }
}
