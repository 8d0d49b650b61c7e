/*
 * Hands a scanned string to ShortLinkResolver.resolveAndExtract and returns its Result, suspending
 * while that call runs.
 */
package com.alvito.baifude.mod.multitabmall.fragment

import com.alvito.common.utils.ShortLinkResolver

internal suspend fun resolveScanResult(res: String): ShortLinkResolver.Result = ShortLinkResolver.resolveAndExtract(res)
