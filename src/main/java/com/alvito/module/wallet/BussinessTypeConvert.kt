/*
 * Maps a business-type code string to its Chinese display label; a null or unrecognised code falls
 * to the else branch and yields an empty string, so the result is never null.
 */
package com.alvito.module.wallet

object BussinessTypeConvert {

    fun convertType(type: String?): String {
        return when (type) {
            "2001" -> "即时激励,"
            "1001" -> "节日祝福,"
            "1002" -> "个人祝福"
            "3001" -> "充值,"
            "3002" -> "提现"
            "3003" -> "兑换,"
            "4001" -> "健步走,"
            "4003" -> "赠送夸夸卡,"
            "4002" -> "知识竞赛,"
            "11" -> "合同签订"
            "13" -> "合同延期"
            "33" -> "合同锁定"
            "34" -> "合同解锁"
            "91" -> "福豆消费"
            "92" -> "福豆退款,"
            "41" -> "企业账户过期,"
            "42" -> "个人账户过期"
            else -> ""
        }
    }
}
