/*
 * Handles a web page's share request that arrives through DRouter. The JSON under "request"
 * becomes a ShareRequestBean, and every reply goes into the Result under "response", tagged with
 * "callbackTag" and followed by RouterHelper.release. A bean whose only platform is photoAlbum and
 * that has a link takes its own path: saveShareUrlPhotoAlbum asks for storage permissions,
 * downloads the link as an image, and reports success or failure. Other requests open a share
 * panel, where the copy-link target copies the URL and any other target goes to doShare, whose
 * Umeng share callback writes the reply.
 */
package com.alvito.baifude.mod.webview.handler

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.ShareRequestBean
import com.alvito.baifude.mod.webview.bean.busicess.ShareRespBean
import com.alvito.baifude.mod.webview.interfaces.SaveShareUrlImageCallBack
import com.alvito.baifude.mod.webview.utils.DownLoadUtils
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.shares.PanelDelegate
import com.alvito.lib.shares.SharesObjectBuilder
import com.alvito.lib.shares.UmengShare
import com.alvito.lib.shares.call.ShareCallback
import com.alvito.lib.shares.call.SharesClickCallback
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareHandler : IRouterHandler {
    /**
     * Apart from the parse error, the reply is written later from a save or share callback, so
     * releasing the request happens inside those callbacks and not at the end of this method.
     */
    override fun handle(request: Request, result: Result) {
        val subRequestString = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        val bean = LocalJsonUtils.json2bean(subRequestString, ShareRequestBean::class.java)
        // A missing or unparsable request string leaves bean null, so the reply is a parameter
        // error tagged with callbackTag and no panel is shown.
        if (null == bean) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildParamError(callbackTag)
            )
            RouterHelper.release(request)
            return
        }
        if (!TextUtils.isEmpty(bean.thumbnailPic)) {
            bean.thumbnailPic = Uri.decode(bean.thumbnailPic)
        }

        bean.platforms?.let {
            // Only the exact list ["photoAlbum"] with a non-empty linkUrl takes this path, while a
            // list such as ["photoAlbum", "wechat"] falls through to the share panel. The link
            // passed here has not yet gone through the Uri.decode below.
            if (it.size == 1 && TextUtils.equals(bean.platforms?.get(0), "photoAlbum")
                && !bean.linkUrl.isNullOrEmpty()
            ) {
                saveShareUrlPhotoAlbum(
                    request = request,
                    bean.linkUrl!!,
                    object : SaveShareUrlImageCallBack {
                        // Maps the save outcome to SUCCESS or FAILED, then releases the request.
                        override fun saveImageCallBack(saveImageSuccess: Boolean) {
                            val resBuilder = JSResponseBuilder<Any>()
                                .setCallbackTag(callbackTag)
                            if (saveImageSuccess) {
                                result.putExtra(
                                    "response",
                                    resBuilder.setCode(JSResponseCode.SUCCESS.code)
                                        .setMessage("success")
                                        .buildResponse()
                                )
                                RouterHelper.release(request)
                            } else {
                                result.putExtra(
                                    "response",
                                    resBuilder.setCode(JSResponseCode.FAILED.code)
                                        .setMessage("failed")
                                        .buildResponse()
                                )
                                RouterHelper.release(request)
                            }
                        }

                    })
                // Returning here keeps the share panel from opening while the save is pending.
                return
            }
        }
        // Decoding happens after the photo-album branch, so the panel, the copy-link action and
        // doShare all see the decoded URL.
        if (!bean.linkUrl.isNullOrEmpty()) bean.linkUrl = Uri.decode(bean.linkUrl!!)
        // The cast throws ClassCastException when the request context is not a FragmentActivity,
        // and the panel needs its supportFragmentManager.
        val activity = (request.context as FragmentActivity)
        val delegate =
            PanelDelegate(request.context, activity.supportFragmentManager, bean.platforms)
        delegate.setClickCallback(object : SharesClickCallback {
            override fun onClick(target: SHARE_MEDIA) {
                if (TextUtils.equals(target.name, SHARE_MEDIA.LINE.name)) { //复制链接
                    // This branch only copies and shows a toast. An empty linkUrl makes the click
                    // do nothing, and no router reply is written here.
                    if (!TextUtils.isEmpty(bean.linkUrl)) {
                        ClipboardUtils.copyText(bean.linkUrl)
                        ToastUtil.show(
                            request.context,
                            activity.resources.getString(R.string.text_already_copy_link)
                        )
                    }
                } else { //其他分享
                    // callbackTag!! throws if the request carried no callbackTag.
                    doShare(request, result, callbackTag!!, bean, target)
                }
            }
        }).showPopup()
    }

    /**
     * Only an AppCompatActivity context is handled; for any other context no popup, permission
     * request or callback happens.
     */
    private fun saveShareUrlPhotoAlbum(
        request: Request,
        downUrl: String,
        saveShareUrlImageCallBack: SaveShareUrlImageCallBack
    ) {
        // Declared outside runCatching so the permission result lambda can dismiss the tips popup
        // once the user answers.
        var permissionPop: PositionPopupView? = null
        if (request.context is AppCompatActivity) {
            // If building or showing the tips popup throws, onSuccess is skipped, so no permission
            // request or download follows, and the save callback reports failure.
            runCatching {
                permissionPop =
                    PermissionTipsPopup.Builder(request.context)
                        .setTitle(request.context.getString(R.string.text_permission_tip_cache_key))
                        .setContent(request.context.getString(R.string.text_permission_tip_cache_value))
                        .setTouchOutside(true)
                        .show()

            }.onSuccess {
                PermissionX.init(request.context as AppCompatActivity)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                    .request { allGranted: Boolean, _: MutableList<String>, deniedList: MutableList<String> ->
                        permissionPop?.dismiss()
                        // Besides allGranted, both storage permissions are checked again against
                        // the current top activity, and all three must hold before the download
                        // starts.
                        if (allGranted
                            && PermissionX.isGranted(
                                ActivityUtils.getTopActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            && PermissionX.isGranted(
                                ActivityUtils.getTopActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            // DownLoadUtils reports the outcome through the same callback, so the
                            // SUCCESS or FAILED reply is written from handle's callback.
                            DownLoadUtils.saveShareUrlImage(
                                request.context as AppCompatActivity,
                                downUrl,
                                saveShareUrlImageCallBack
                            )
                        } else {
                            // On denial the denied-permission popup is shown and the save
                            // callback reports failure.
                            saveShareUrlImageCallBack.saveImageCallBack(false)
                            DeniedPermissionV2Popup.show(
                                request.context,
                                deniedList,
                                content = request.context.getString(R.string.text_permission_tip_cache_value)
                            )
                        }
                    }
            }.onFailure {
                saveShareUrlImageCallBack.saveImageCallBack(false)
            }
        }
    }

    private fun doShare(
        request: Request,
        result: Result,
        callTag: String,
        bean: ShareRequestBean,
        target: SHARE_MEDIA
    ) {
        // Every field is forced with !!, so a null title, linkUrl, thumbnailPic or dec throws
        // before any share starts.
        val umWeb = SharesObjectBuilder.buildWebObj(
            request.context,
            bean.title!!,
            bean.linkUrl!!,
            bean.thumbnailPic!!,
            bean.dec!!
        )
        // Declared as var because each callback reassigns it; each outcome writes one reply and
        // releases the request.
        var builder = JSResponseBuilder<ShareRespBean>().setCallbackTag(callTag)
        UmengShare.shareAction(
            request.context as FragmentActivity,
            umWeb,
            target,
            object : ShareCallback {
                // Success and failure each show a toast before replying.
                override fun success() {
                    ToastUtil.show(
                        request.context,
                        request.context.resources.getString(R.string.text_share_success)
                    )
                    builder = builder.setCode(JSResponseCode.SUCCESS.code)
                        .setMessage("success")
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                }

                override fun failed() {
                    ToastUtil.show(
                        request.context,
                        request.context.resources.getString(R.string.text_share_failed)
                    )
                    builder = builder.setCode(JSResponseCode.FAILED.code)
                        .setMessage("failed")
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                }

                // Cancel shows no toast and replies with the CANCEL code.
                override fun cancel() {
                    builder = builder.setCode(JSResponseCode.CANCEL.code)
                        .setMessage("cancel")
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                }
            })
    }
}
