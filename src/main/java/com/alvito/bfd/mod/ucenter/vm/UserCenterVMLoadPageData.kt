package com.alvito.bfd.mod.ucenter.vm

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * @desc 依次加载钱包信息和个人中心数据，再在主线程更新页面
 */
internal suspend fun CoroutineScope.loadPageData(vm: UserCenterVM, ctx: Context) {
    val version = vm.getPersonalPageVersion() ?: false
    val awaitWalletInfo = async {
        vm.fetchWalletInfo(version)
    }
    // Each async is awaited at once, so the wallet fetch finishes before the user-center fetch
    // starts and the two never run in parallel.
    val walletInfo = awaitWalletInfo.await()
    val awaitUCenterModel = async {
        vm.fetchPersonalPage()
    }
    val uCenterModel = awaitUCenterModel.await()
    withContext(Dispatchers.Main) {
        vm.showPageData(ctx, walletInfo, uCenterModel)
    }
}
