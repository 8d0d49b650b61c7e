/*
 * A page of welfare coupons whose setters are private, so only this class can assign them.
 */
package com.alvito.module.wallet.bean

class WelfareCouponListResult {
    var currentPage = 0
        private set
    var itemsPerPage = 0
        private set
    var listObj: ArrayList<WelfareCouponBean>? = null
        private set
    var total = 0
        private set
}
