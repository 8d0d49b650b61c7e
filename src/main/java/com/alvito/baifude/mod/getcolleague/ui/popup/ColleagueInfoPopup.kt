/*
 * Shows one colleague's avatar, name, department, position and email in a centered XPopup dialog
 * built from the ColleagueBean passed in. onCreate first looks up the views, then fills them from
 * info, then wires the close icon. That order matters because initData writes only through the
 * view fields, which stay null until initView runs.
 */
package com.alvito.baifude.mod.getcolleague.ui.popup

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.lib.widget.BaseHeadView
import com.lxj.xpopup.core.CenterPopupView

/**
 * @description 同事信息展示弹窗
 */
class ColleagueInfoPopup(ctx: Context, val info: ColleagueBean) : CenterPopupView(ctx) {

    /**
     * Null until initView assigns them in onCreate, so the safe-call writes in initData do nothing
     * before that.
     */
    var headerView: BaseHeadView? = null
    var tvName: TextView? = null
    var tvDepart: TextView? = null
    var tvPosition: TextView? = null
    var tvEmail: TextView? = null

    /**
     * This layout must hold the ids looked up in initView and initListener.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.getcoll_colleague_info_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initData, or every ?. write is skipped and the popup shows the layout's
        // own text.
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        headerView?.setHeadImg(
            info.headImg,
            info.isDefaultHeadImg,
            info.headWords,
            0,
            false,
            R.color.col_2c7dff
        )

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to account, which
        // itself is not checked.
        if (!TextUtils.isEmpty(info.userName)) {
            tvName?.text = info.userName
        } else {
            tvName?.text = info.account
        }

        if (!TextUtils.isEmpty(info.depNameTip)) {
            tvDepart?.text = info.depNameTip
        } else {
            // Null or empty department shows "-"; position and email below follow the same rule.
            tvDepart?.text = "-"
        }

        if (!TextUtils.isEmpty(info.positionName)) {
            tvPosition?.text = info.positionName
        } else {
            tvPosition?.text = "-"
        }

        if (!TextUtils.isEmpty(info.email)) {
            tvEmail?.text = info.email
        } else {
            tvEmail?.text = "-"
        }

    }

    private fun initView() {
        headerView = findViewById(R.id.header_view)
        tvName = findViewById(R.id.tv_name)
        tvDepart = findViewById(R.id.tv_depart)
        tvPosition = findViewById(R.id.tv_position)
        tvEmail = findViewById(R.id.tv_email)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
