/*
 * Carries a single nullable originalUrl value for a resolved short link.
 */
package com.alvito.common.model

data class ShortLinkResolveDTO(
    /**
     * 原始链接
     */
    val originalUrl: String?,
)
