/*
 * Fetches a gift list, account info, crossed-price icon config, a page config value and task tips
 * from MainApi. The liveData functions emit the handled result, or show an error toast and emit
 * null if the call fails. The suspend functions catch exceptions and return null instead.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.bean.UnionConfigBean
import com.alvito.main.model.MyAccountInfoModel

class ChooseGiftVM : XViewModel() {

    fun getGiftList(mCategory: Int?, mPage: Int) = liveData {
        val map = HashMap<String, Any>()
        // A null or 0 category leaves the key out, so the list is not filtered by category; a
        // category of 3 sends category=3.
        if (mCategory != null) {
            if (mCategory != 0) {
                map["category"] = mCategory
            }
        }
        map["currentPage"] = mPage
        map["itemsPerPage"] = 1000
        map["type"] = 1
        try {
            val data =
                toastHandle((MainApi.serVice.giftListPage(map)))
            emit(data)
        } catch (e: Exception) {
            showErrorToast(e)
            // Observers receive null on failure, so they must treat null as an error rather than
            // an empty list.
            emit(null)
        }
    }

    //获取个人账户信息
    suspend fun getMyAccount() = try { handle(MainApi.serVice.getMyAccount()) as MyAccountInfoModel? } catch (e: Exception) { null }

    //获取划线价图标的配置
    suspend fun getLinePriceIcon() = runCatching {
        val map = HashMap<String, Any>()
        map["union"] = UserManager.getManager().user.shortDomain
        map["unionFlag"] = 1
        map["ignore"] = false
        map["city"] = UserManager.getManager().user.currentCityId
        map["platform"] = 1
        // If the call fails or the response is not a UnionConfigBean, runCatching catches the
        // exception and the function returns null.
        MainApi.serVice.getLinePriceIcon(map) as UnionConfigBean
    }.getOrNull()

    private fun <T> handleApiCall(block: () -> T): T? = runCatching { block() }.getOrNull()

    //查后台配置
    suspend fun getPageConfigByKey() = try { handle(MainApi.serVice.getPageConfigByKey("PAGE_CONFIG_KEY_BIRTHDAY_TAB")) as String? } catch (e: Exception) { null }

    fun getTaskMessageTips() = liveData {
        try {
            val data = toastHandle(MainApi.serVice.getTaskMessageTips())
            emit(data)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

}
