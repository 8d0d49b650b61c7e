/*
 * Business-hours data held in nullable vals that start null and that Kotlin code cannot reassign.
 */
package com.alvito.main.model

import java.util.ArrayList

class BusinessTimeModel {
    val toolTipDTO: ArrayList<TimePeriodsModel>? = null // 工作时间
    val isOpen: Boolean? = null
    val linkUrl: String? = null
    val companyName: String? = null // 当前园区
}
