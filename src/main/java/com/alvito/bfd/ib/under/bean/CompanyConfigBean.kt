/*
 * Holds mutable company settings, mostly nullable, with nested page settings in a PageConfigBean.
 */
package com.alvito.bfd.ib.under.bean

data class CompanyConfigBean(
    var id: Long? = null,
    var name: String? = null,
    var shortName: String? = null,
    var companyType: Int? = null,
    var companyVersion:Int=1,
    var pageConfig: PageConfigBean? = null,
    var logo: String? = null,
    var appRedirectUrl:String?=""
)
