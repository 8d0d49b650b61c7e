/*
 * Notice module with a read-only title and content, both initialised to null.
 */
package com.alvito.main.model.mall

class MallNoticeModel : MallModel() {

    //标题
    val title: String? = null

    //内容
    val content: String? = null
}
