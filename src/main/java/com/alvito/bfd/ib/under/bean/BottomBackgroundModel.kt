package com.alvito.bfd.ib.under.bean

//底部背景
data class BottomBackgroundModel(
    val bottomBackgroundImage: String? = null,
)
