/*
 * Shows the same share grid as a bottom popup built on BottomPopupView. The caller chooses which
 * targets appear by passing string keys. The constructor takes the context and callback from a
 * PanelDelegate, plus an optional key list. onCreate finds the views in the inflated layout, fills
 * the adapter, and then wires the listeners. With no keys, all four targets appear; otherwise
 * switchPlatforms turns each key into a target, keeping the caller's order. A target click is
 * passed to the callback and then dismisses the popup; cancel only dismisses it.
 */
package com.alvito.lib.shares.widget

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.lib.shares.PanelDelegate
import com.alvito.lib.shares.R
import com.alvito.lib.shares.adapter.ThirdSharesAdapter
import com.alvito.lib.shares.call.SharesClickCallback
import com.alvito.lib.shares.model.SharesTargetModel
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList

/**
 * The order of the keys in platforms sets the order of the grid. A null list and an empty list
 * both fall back to showing every target.
 */
class BottomSharesPanelPopup(d: PanelDelegate, private val platforms: ArrayList<String>?) :
    BottomPopupView(d.ctx) {

    /**
     * d.callback is read once, at construction. A callback set on the delegate afterwards is not
     * seen by this popup.
     */
    private val callback: SharesClickCallback? = d.callback
    private val mThirdAdapter = ThirdSharesAdapter()

    /**
     * Both views stay null until onCreate calls initView, which looks them up by id in the layout
     * returned by getImplLayoutId.
     */
    private var rvThird: RecyclerView?=null
    private var tvCancel: TextView?=null

    override fun getImplLayoutId(): Int {
        return R.layout.shares_layout_bottom_panel
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        rvThird = findViewById<RecyclerView>(R.id.rv_third)
        tvCancel = findViewById<TextView>(R.id.tv_cancel)
        rvThird?.layoutManager = GridLayoutManager(context, 3)
        rvThird?.adapter = mThirdAdapter
    }

    private fun initData() {
        // For example, null or [] shows four cells. ["linkCopy", "wechat"] shows the copy-link
        // cell first and the SHARE_MEDIA.WEIXIN cell second.
        if (platforms.isNullOrEmpty()) {
            mThirdAdapter.setData(allPlatforms)
        } else {
            val list = switchPlatforms(platforms)
            mThirdAdapter.setData(list)
        }
    }

    /**
     * 根据传入的分享平台标识返回对应的平台对象列表
     *
     * @param platforms 包含分享平台标识的列表，目前支持的标识有：
     *                  "wechat"（微信好友）
     *                  "dingding"（钉钉）
     *                  "linkCopy"（复制链接）
     *                  "wechatLine"（微信朋友圈）
     * @return 匹配到的SharesTargetModel列表，包含平台相关信息（平台名称、图标等）
     */
    private fun switchPlatforms(platforms: ArrayList<String>):ArrayList<SharesTargetModel>{
        // Keys match exactly and are case-sensitive. A key with no branch is skipped. A repeated
        // key adds its cell again, so ["wechat", "wechat"] shows two identical cells. A list made
        // only of unknown keys gives an empty grid rather than the full set.
        val list = ArrayList<SharesTargetModel>()
        platforms.forEach {
            when(it){
                //微信好友
                "wechat"->{
                    list.add(
                SharesTargetModel(
                    SHARE_MEDIA.WEIXIN,
                    resources.getString(R.string.text_we_chat),R.mipmap.res_icon_weixin
                ))
                }
                //钉钉
                "dingding" -> {
                    list.add(
                SharesTargetModel(
                    SHARE_MEDIA.DINGTALK,
                    resources.getString(R.string.text_ding_talk),R.mipmap.res_icon_ding_talk
                ))
                }
                //复制链接
                "linkCopy" -> {
                    list.add(
                SharesTargetModel(
                    SHARE_MEDIA.LINE,
                    resources.getString(R.string.text_copy_link),R.mipmap.res_icon_copy_link
                ))
                }
                //微信朋友圈
                "wechatLine" -> {
                    list.add(
                SharesTargetModel(
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    resources.getString(R.string.text_we_chat_circle),R.mipmap.res_icon_weixin_circle
                ))
                }
            }
        }
        return list
    }
    /**
     * 获取所有可用的分享平台列表
     * 目前支持的分享平台包括：
     * - 微信好友
     * - 微信朋友圈
     * - 复制链接
     * - 钉钉
     * @return ArrayList<SharesTargetModel> 包含所有分享平台信息的列表
     */
    private val allPlatforms: ArrayList<SharesTargetModel>
        get(){
            // The getter builds a new list and reads the string resources on every access. This
            // order is the default grid order. With three columns, the fourth target,
            // SHARE_MEDIA.DINGTALK, starts a second row.
            val list = ArrayList<SharesTargetModel>()
            list.add(
                SharesTargetModel(
                    SHARE_MEDIA.WEIXIN,
                    resources.getString(R.string.text_we_chat), R.mipmap.res_icon_weixin
                )
            )
            list.add(
                SharesTargetModel(
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    resources.getString(R.string.text_we_chat_circle), R.mipmap.res_icon_weixin_circle
                )
            )
            list.add(
                SharesTargetModel(
                    SHARE_MEDIA.LINE,
                    resources.getString(R.string.text_copy_link), R.mipmap.res_icon_copy_link
                )
            )
            list.add(
                SharesTargetModel(
                    SHARE_MEDIA.DINGTALK,
                    resources.getString(R.string.text_ding_talk),R.mipmap.res_icon_ding_talk
                ))
            return list
        }

    private fun initListener() {
        mThirdAdapter.setCallback(object : SharesClickCallback {
            override fun onClick(target: SHARE_MEDIA) {
                // When callback is null, a target click only closes the popup.
                callback?.onClick(target)
                dismiss()
            }
        })
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

}
