/*
 * Home model with a nullable welcome text, an Int show flag starting at 0, and account amounts.
 */
package com.alvito.main.model.home

import com.alvito.baifude.mod.home.bean.AccountAmountBean

class PersonInfoFloorModel : HomeModel() {
    var welcomes: String? = null
    var show = 0
    var accountInfoList: ArrayList<AccountAmountBean>? = null
}
