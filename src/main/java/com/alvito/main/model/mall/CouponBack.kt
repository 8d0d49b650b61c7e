/*
 * Holds a code, message and link URL, all mutable and nullable, each defaulting to null.
 */
package com.alvito.main.model.mall

data class CouponBack(

    var code: String?=null,
    var message:String?=null,
    var linkUrl: String?=null,

)
