/*
 * Keeps the multi-tab mall's tab list and an initialisation flag in process-wide state flows that
 * collectors can observe.
 */
package com.alvito.baifude.mod.multitabmall.state

import com.alvito.cms.components.model.CmsComponentMultiTabsItem
import kotlinx.coroutines.flow.MutableStateFlow

object MultiTabMallState {
    val tabs = MutableStateFlow(arrayListOf<CmsComponentMultiTabsItem>())
    val inited = MutableStateFlow(false)
}
