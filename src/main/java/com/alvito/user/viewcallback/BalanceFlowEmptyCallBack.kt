/*
 * A LoadSir callback whose empty-state view is inflated from one layout resource.
 */
package com.alvito.user.viewcallback

import com.alvito.user.R
import com.kingja.loadsir.callback.Callback

/**
 * 余额流水空态界面
 */
class BalanceFlowEmptyCallBack: Callback() {
    override fun onCreateView(): Int {
        return R.layout.user_balance_flow_empty_view
    }
}
