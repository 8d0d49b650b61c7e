/*
 * Links the logged-in user to a third-party audio SDK's authorization.
 * registerLoginTokenChangeListener passes the user id and token to the SSO handler with this
 * object as listener, and the handler answers through onComplete, onXmlyException or onCancel. On
 * success, the returned access token is stored in AccessTokenManager together with the same user
 * id and token. Failures retry and leave a message in FloatButtonUtil.ximalayaLogin.
 */
package com.alvito.main.activity

import android.os.Bundle

import com.alvito.common.view.FloatButtonUtil
import com.alvito.base.usermanager.UserManager
import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener
import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException
import com.ximalaya.ting.android.opensdk.auth.handler.XmlySsoHandler
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException

class CustomAuthListener(private val mSsoHandler: XmlySsoHandler?) : IXmlyAuthListener {

    fun registerLoginTokenChangeListener() {
        try {
            // With a null handler nothing is requested and no callback follows.
            mSsoHandler?.authorizeByThird(
                UserManager.getManager().personalInfo?.dfUserId.toString(),
                UserManager.getManager().user.token.toString(),
                this
            )
        } catch (e: XimalayaException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取授权code成功的回调
     */
    override fun onComplete(bundle: Bundle) {
        parseAccessToken(bundle)
    }

    /**
     * 获取授权code失败的回调
     */
    override fun onXmlyException(e: XmlyException) {
        FloatButtonUtil.instance.ximalayaLogin = e.message
        // times counts retries. A failure seen while times is 0, 1, 2 or 3 retries, so at most
        // four retries follow the first request.
        if (times > 3) return
        times++
        registerLoginTokenChangeListener()
    }

    /**
     * 取消获取授权code的回调，一般情况下不用处理
     */
    override fun onCancel() {
        FloatButtonUtil.instance.ximalayaLogin = "取消登录"
    }

    var times = 0

    /**
     * 解析帐户授权返回值
     */
    private fun parseAccessToken(bundle: Bundle) {
        FloatButtonUtil.instance.ximalayaLogin = null
        val accessToken = XmlyAuth2AccessToken.parseAccessToken(bundle)
        // Only a valid session is saved; an invalid one is dropped after the message has already
        // been cleared.
        if (accessToken.isSessionValid) {
            //保存第三方登录的信息
            AccessTokenManager.getInstanse().setAccessTokenAndUidByThirdType(
                accessToken.token,
                accessToken.expiresAt,
                UserManager.getManager().user.dfUserId.toString(),
                UserManager.getManager().user.token.toString()
            )
        }
    }

}
