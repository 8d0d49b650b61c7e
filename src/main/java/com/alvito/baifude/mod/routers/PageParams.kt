/*
 * String keys that pages use to pass values to each other; every value here equals its constant's
 * name, so a sender and a receiver agree only when both read and write through the same constant.
 */
package com.alvito.baifude.mod.routers

/**
 * 界面传递的公共参数key
 */
object PageParams {

    const val number = "number"
    const val type = "type"
    const val status = "status"
    const val out = "out"
    const val persons = "persons"
    const val bool = "bool"
    const val position = "position"
    const val checkedAgreement = "checkedAgreement"
    const val from = "from"
    const val tag = "tag"
    const val uid = "uid"
    const val title = "title"
    const val url = "url"
    const val list = "list"
    const val pageName = "pageName"
    const val params = "params"

    /**卡密码*/
    const val cardPassword = "cardPassword"
    /**卡二维码*/
    const val cardQrCode = "cardQrCode"
    /**是否过期*/
    const val expired = "expired"

    const val code = "code"
    const val id = "id"
}
