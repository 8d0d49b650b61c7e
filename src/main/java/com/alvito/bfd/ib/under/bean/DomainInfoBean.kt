/*
 * Holds mutable domain details whose nullable fields start as empty strings, false or null.
 */
package com.alvito.bfd.ib.under.bean

data class DomainInfoBean(
    var token: String? = "",
    var shortDomain: String? = "",
    var accessDomainInfo: String? = "",
    var mobile: String? = "",
    var active: Boolean? = false,
    var company: String? = null
)
