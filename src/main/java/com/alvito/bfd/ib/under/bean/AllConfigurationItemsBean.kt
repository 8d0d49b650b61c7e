/*
 * Bundles company configuration, theme settings and a virtual aggregation tab into one object;
 * each part may be null.
 */
package com.alvito.bfd.ib.under.bean

data class AllConfigurationItemsBean(
    val companyConfigBean: CompanyConfigBean? = null,
    val allCommonComponentsThemeBean: AllCommonComponentsThemeBean? = null,
    val virtualAggregationTabInfo: ShoppingGuideTabInfoModel? = null

)
