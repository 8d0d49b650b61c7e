package com.alvito.common.utils.tracking

/**
 * 页面名称标识（Page）。
 *
 * 用于埋点中的 `df_pagename`，用于描述当前页面的业务名称。
 */
@JvmInline
value class PageName(val value: String)
