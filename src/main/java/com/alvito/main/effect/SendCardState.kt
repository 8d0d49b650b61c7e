package com.alvito.main.effect

import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.main.model.ThankCardCategory

import java.util.ArrayList

/**
 * 发送卡片页面的状态类
 */
data class SendCardState(
        var mSelectCard: ThankCardCategory? = null,
        var mSelectedColleague: ArrayList<MixDepartColleagueBean>? = null
)
