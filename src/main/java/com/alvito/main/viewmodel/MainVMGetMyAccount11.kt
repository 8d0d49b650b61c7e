package com.alvito.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Loads the account info, then the line price icon config, and hands both over on the main thread.
suspend fun MainVM.getMyAccount11(scope: CoroutineScope) {
    val async = scope.async { getMyAccountInfo() }
    val data = async.await()
    // This starts only after the first await returns, so the two requests run one after another,
    // not concurrently.
    val async2 = scope.async { getLinePriceIcon() }
    val data2 = async2.await()
    withContext(Dispatchers.Main) {
        handlerAccountInfo(data, data2)
    }
}
