package com.alvito.main.model

import java.util.ArrayList

/**
 * Whether an account can pay an amount: code 0 or 2 not enough, 1 enough, 3 choose one of the
 * child accounts in lists.
 */
class UserAccountAmtResult {
    var code: Int? = null
    var lists: ArrayList<UserAccountAmtModel>? = null
}
