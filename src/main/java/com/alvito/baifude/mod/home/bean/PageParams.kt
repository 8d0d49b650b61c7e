/*
 * Carries two optional Long identifiers for a page, each null until it is assigned.
 */
package com.alvito.baifude.mod.home.bean

class PageParams {
    var redPacketsAccepterId:Long ?=null
    var userGiftId: Long ?=null
}
