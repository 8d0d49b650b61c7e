/*
 * Shows a centred popup with a colleague's avatar, name, department, position and email, all taken
 * from one BirthdayPersonModel. onCreate looks up the views, fills them from the model and then
 * wires the cancel icon to dismiss. If the views were filled before initView, every safe call
 * would skip and the popup would stay blank.
 */
package com.alvito.main.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.alvito.lib.widget.BaseHeadView
import com.alvito.main.R
import com.alvito.main.model.BirthdayPersonModel
import com.lxj.xpopup.core.CenterPopupView

/**
 * 同事信息
 */
@SuppressLint("ViewConstructor")
class ColleagueInfoPopup(
    ctx: Context,
    val info: BirthdayPersonModel
) : CenterPopupView(ctx) {

    /**
     * These stay null until initView finds them in the inflated layout.
     */
    var headerView:BaseHeadView? = null
    var tvName: TextView? = null
    var tvDepart: TextView? = null
    var tvPosition: TextView? = null
    var tvEmail: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.main_colleague_info_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // The avatar gets the image, a default-image flag and head words from the model, along
        // with a colour resource.
        headerView?.setHeadImg(info.headImg,info.isDefaultHeadImg,info.headWords,isVerify = R.color.col_2c7dff)
        //用户名称
        if(!TextUtils.isEmpty(info.userName)){
            tvName?.text = info.userName
        }else{
            tvName?.text = info.account
        }
        // 部门
        if(!TextUtils.isEmpty(info.depNameTip)){
            // The department, position and email each show "-" when their value is null or empty.
            tvDepart?.text = info.depNameTip
        }else{
            tvDepart?.text = "-"
        }
        // 职位
        if(!TextUtils.isEmpty(info.positionName)){
            tvPosition?.text = info.positionName
        }else{
            tvPosition?.text = "-"
        }
        // 邮箱
        if(!TextUtils.isEmpty(info.email)){
            tvEmail?.text = info.email
        }else{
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
        // The cancel icon is looked up again here, not stored in a field.
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
