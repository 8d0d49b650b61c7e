/*
 * Carries user login data and either copies it into the shared user held by UserManager or packs
 * part of it into a DomainInfoBean. initAlvitoUser writes only non-empty values, so blank
 * arguments leave earlier stored values in place.
 */
package com.alvito.user.modelresponse

import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.bean.DomainInfoBean

class UserModel {
    var pwd: String? = null
    var company: String? = null
    var loginName: String? = null
    var token: String? = null
    var accessDomainInfo: String? = null
    var shortDomain: String? = null
    var mobile: String? = null
    var companySelect:ArrayList<CompanyModel>? = null
    var mobileGrey: Boolean = false
    var active: Boolean = false

    var showDialog: Boolean? = false
    var tipContent: String? = ""

    /**
     * Synchronized on this UserModel instance, so calls through the same object don't interleave;
     * each argument defaults to this object's own field.
     */
    @Synchronized
    fun initAlvitoUser(pwd: String? = this.pwd, company: String? = this.company, token: String? = this.token,
                        accessDomainInfo: String? = this.accessDomainInfo, shortDomain: String? = this.shortDomain) {
        val userInfoManager = UserManager.getManager().getUser()
        UserManager.getManager().getOrSetClearTokenTag(true,false)
        if (!pwd.isNullOrEmpty()) userInfoManager.pwd = pwd
        if (!company.isNullOrEmpty()) userInfoManager.company = company
        if (!token.isNullOrEmpty()) userInfoManager.token = token
        if (!accessDomainInfo.isNullOrEmpty()) userInfoManager.accessDomainInfo = accessDomainInfo
        // A non-empty short domain is written to both shortDomain and multiBudgetShortDomain.
        if (!shortDomain.isNullOrEmpty()) {
            userInfoManager.shortDomain = shortDomain
            userInfoManager.multiBudgetShortDomain = shortDomain
        }
    }

    /**
     * Copies only short domain, token, mobile, access domain info and the active flag; password,
     * company and login name are not carried over.
     */
    fun toDomainModel(): DomainInfoBean {
        val domainInfoBean = DomainInfoBean()
        domainInfoBean.shortDomain = shortDomain
        domainInfoBean.token = token
        domainInfoBean.mobile = mobile
        domainInfoBean.accessDomainInfo = accessDomainInfo
        domainInfoBean.active = active
        return domainInfoBean
    }
}
