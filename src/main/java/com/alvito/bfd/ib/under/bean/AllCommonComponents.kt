package com.alvito.bfd.ib.under.bean

//底部tabbar 公用配置
data class AllCommonComponents(
    val bottomBackground: BottomBackgroundModel? = null,
    val bottomTab: BottomTabModel? = null,
    val bottomTabSetting: BottomTabSettingModel? = null,
    val indexTopBackground: IndexTopBackgroundModel? = null,
)
