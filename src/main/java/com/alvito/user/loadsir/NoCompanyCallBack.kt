/*
 * LoadSir callback whose state view is the no-company layout.
 */
package com.alvito.user.loadsir

import com.alvito.user.R
import com.kingja.loadsir.callback.Callback

class NoCompanyCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.user_no_company_callback
    }
}
