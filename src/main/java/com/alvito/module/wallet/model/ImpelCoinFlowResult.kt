/*
 * Wraps a mutable list of flow entries that starts out null.
 */
package com.alvito.module.wallet.model

import java.util.ArrayList

class ImpelCoinFlowResult {
    var listObj: ArrayList<ImpelCoinFlowVO>? = null
}
