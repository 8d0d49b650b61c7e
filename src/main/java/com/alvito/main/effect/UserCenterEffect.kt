/*
 * Closed set of user center results; the singleton cases carry nothing, while the data classes
 * carry payloads and get value-based equality.
 */
package com.alvito.main.effect

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.main.model.mine.MineConfig

sealed class UserCenterEffect {
    object HideLoading : UserCenterEffect()
    data class ShowToast(val message: String?) : UserCenterEffect()
    data class SetTopTitle(val title: String?) : UserCenterEffect()
    /**
     * The wallet data is a mutable list, so any holder can change its contents after the effect is
     * built.
     */
    data class SetWallet(val walletData: ArrayList<MineConfig>) : UserCenterEffect()
    data class ReturnPageData(val result: ArrayList<Any>) : UserCenterEffect()
    data class ReplyCityList(val result: CitiesResultBean?) : UserCenterEffect()
}
