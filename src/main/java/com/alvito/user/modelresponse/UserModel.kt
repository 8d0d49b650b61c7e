package com.alvito.user.modelresponse

import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.bean.DomainInfoBean

class UserModel {
    private var pwd: String? = null
    private var company: String? = null
    private var loginName: String? = null
    private var token: String? = null
    private var accessDomainInfo: String? = null
    private var shortDomain: String? = null
    private var mobile: String? = null
    private var companySelect:ArrayList<CompanyModel>? = null
    private var mobileGrey: Boolean = false
    private var active: Boolean = false

    private var showDialog: Boolean? = false
    private var tipContent: String? = ""

    fun getPwd(): String? {
        return pwd
    }

    fun setPwd(pwd: String?) {
        this.pwd = pwd
    }

    fun getCompany(): String? {
        return company
    }

    fun setCompany(company: String?) {
        this.company = company
    }

    fun getLoginName(): String? {
        return loginName
    }

    fun setLoginName(loginName: String?) {
        this.loginName = loginName
    }

    fun getToken(): String? {
        return token
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getActive(): Boolean {
        return active
    }

    fun setActive(active: Boolean) {
        this.active = active
    }
    fun getCompanySelect(): ArrayList<CompanyModel>? {
        return companySelect
    }

    fun setCompanySelect(list:ArrayList<CompanyModel>?) {
        this.companySelect = list
    }
    fun getAccessDomainInfo(): String? {
        return accessDomainInfo
    }

    fun setAccessDomainInfo(accessDomainInfo: String?) {
        this.accessDomainInfo = accessDomainInfo
    }

    fun getShortDomain(): String? {
        return shortDomain
    }

    fun setShortDomain(shortDomain: String?) {
        this.shortDomain = shortDomain
    }

    fun getMobile(): String? {
        return mobile
    }

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }
    fun getShowDialog(): Boolean? {
        return showDialog
    }

    fun setShowDialog(showDialog: Boolean?) {
        this.showDialog = showDialog
    }
    fun getTipContent(): String? {
        return tipContent
    }

    fun setTipContent(tipContent: String?) {
        this.tipContent = tipContent
    }

    fun getMobileGrey(): Boolean {
        return mobileGrey
    }

    fun setMobileGrey(mobileGrey: Boolean) {
        this.mobileGrey = mobileGrey
    }

    /**
     * Each argument defaults to this object's own field. A null or empty value leaves the stored
     * user value as it was, so this call can set values but never clear them. The lock is on this
     * UserModel only.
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
        // A non-empty shortDomain is written to both shortDomain and multiBudgetShortDomain, so
        // the two are equal after this call.
        if (!shortDomain.isNullOrEmpty()) {
            userInfoManager.shortDomain = shortDomain
            userInfoManager.multiBudgetShortDomain = shortDomain
        }
    }

    /**
     * Copies only shortDomain, token, mobile, accessDomainInfo and active; pwd, company,
     * loginName, companySelect and the dialog fields are not carried over.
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
