/*
 * Holds a message page: a paged list of message items, one optional activity headline message, and
 * string codes naming message kinds. HeadMsg.toMsgObj turns the headline into a MsgObj so it can
 * be handled like a list item.
 */
package com.alvito.main.model

class MessageModel {
    var messageList: MessageList? = null
    var activityMessageOutVO: HeadMsg? = null

    class MessageList {
        var total = 0
        var listObj: MutableList<MsgObj>? = null
    }

    class MsgObj {
        var msgType = 0
        var id: Long = 0
        var messageId: String? = null
        var msgTitle: String? = null
        var msgContent: String? = null
        var viewType: String? = null
        /**
         * Unlike the other text fields, this is non-null and defaults to an empty string.
         */
        var viewUrl: String = ""
        var sendTime: String? = null
        var iconUrl: String? = null
        /**
         * The read state is an Int flag rather than a Boolean, and it starts at 0.
         */
        var isRead = 0
        var pageCode: String? = null
        var countUnReadNum = 0
        var pageParam: PageParam? = null
    }

    /**
     * Optional ids attached to a message; either may be null.
     */
    class PageParam {
        var userGiftId: Long? = null
        var redPacketsAccepterId: Long? = null
    }

    class HeadMsg {
        var sendTime: String? = null
        var messageId: String? = null
        var iconUrl: String? = null
        var content: String? = null
        var viewUrl: String = ""
        var viewType: String? = null
        var countUnReadNum = 0
        var title: String? = null
        /**
         * Copies only the shared display fields, mapping content to msgContent and title to
         * msgTitle. msgType, id, isRead, pageCode and pageParam keep their MsgObj defaults of 0,
         * 0, 0, null and null.
         */
        fun toMsgObj(): MsgObj {
            val msgObj = MsgObj()
            msgObj.msgTitle = title
            msgObj.sendTime = sendTime
            msgObj.iconUrl = iconUrl
            msgObj.countUnReadNum = countUnReadNum
            msgObj.msgContent = content
            msgObj.messageId = messageId
            msgObj.viewType = viewType
            msgObj.viewUrl = viewUrl
            return msgObj
        }
    }

    companion object {
        const val BIRTHDAY_GIFT = "BIRTHDAY_GIFT"
        const val QA_CODE = "QA_CODE"
        const val WELFARE_APPLY_CODE = "WELFARE_APPLY_CODE"
        const val SUB_THANK_CARD_NOTICE = "SUB_THANK_CARD_NOTICE"

        const val FESTIVAL_CARE = "FESTIVAL_CARE" // 节日关怀
         const val PERSONAL_CARE = "PERSONAL_CARE" // 个人生日关怀
        const val WAIT_SIGN_CARE = "WAIT_SIGN_CARE" // 待签约人员关怀


        /**
         * 待领取红包未领取家属儿童红包
         */
        const val REDPACKET_TYPE = "REDPACKET_TYPE"

        /**
         * 待领取勋章提醒
         */
        const val MEDALCARE_TYPE = "MEDALCARE_TYPE"
        const val THANKCARD_TYPE = "THANKCARD_TYPE" //待领取的感恩申请，
        const val THANK_CARD = "THANK_CARD"
        const val THANK_CARD_FAIL = "THANK_CARD_FAIL"

        const val ENCORE_CARE = "ENCORE_CARE"

        const val URL = "url"
    }
}
