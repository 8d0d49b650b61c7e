/*
 * Centered dialog that shows a bank-card error message supplied by the caller. It closes when the
 * cancel text is tapped. errMsg is written into tv_content once, in onCreate.
 */
package com.alvito.module.wallet.ui.pop

import android.content.Context
import android.widget.TextView

import com.alvito.module.wallet.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 银行卡错误信息提示弹窗
 * @param ctx Context
 * @param errMsg String
 * @property errMsg String
 */
class TiedCardWarmingPopup(ctx: Context, val errMsg: String) : CenterPopupView(ctx) {

    /**
     * 获取弹窗主体布局id
     * @return Int
     */
    override fun getImplLayoutId(): Int {
        return R.layout.wallet_tied_card_warming_popup
    }

    /**
     * 创建弹窗时的操作
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = errMsg
        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Cancel only dismisses the dialog; no callback tells the caller it was closed.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

}
