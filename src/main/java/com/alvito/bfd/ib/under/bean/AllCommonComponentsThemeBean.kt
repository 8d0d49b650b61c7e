/*
 * Holds one theme record: shared bottom tab bar components, logo URLs, theme colors and a mourning
 * mode value, all nullable and defaulting to null.
 */
package com.alvito.bfd.ib.under.bean

data class AllCommonComponentsThemeBean(
    val commonComponents: AllCommonComponents? = null,
    val h5LogoUrl: String? = null,
    val id: Int? = null,
    val mourningMode: Int? = null,
    val newVersion: Boolean? = null,
    val pcBottomUrl: String? = null,
    val pcLogoUrl: String? = null,
    val themeColor: String? = null,
    val themeName: String? = null,
    val globalThemeColor: String? = null
)
