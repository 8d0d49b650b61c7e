/*
 * Wraps one MemberCacheContractBean and exposes save methods and read-only properties for domain,
 * member, account, company config, configuration items, city, currency and budget company data.
 * Most members are @Synchronized on the MemberInfoManager object, so those calls from different
 * threads run one at a time; the page code and multi-tab flag methods skip the lock. isLogin
 * derives login state from the cached domain token, and isMultiPlatform derives it from the cached
 * budget platform mode.
 */
package com.alvito.bfd.ib.under

import android.text.TextUtils
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.bfd.ib.under.bean.CurrencyBean
import com.alvito.bfd.ib.under.bean.DomainInfoBean
import com.alvito.bfd.ib.under.bean.MemberAccountBean
import com.alvito.bfd.ib.under.bean.MemberInfoBean
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.ib.under.model.DetailDTO
import com.alvito.bfd.ib.under.model.MemberCacheContractBean

/**
 * Member缓存信息
 */
object MemberInfoManager {

    /**
     * The single holder of all cached state; every member reads or writes through it, and
     * clearAllInfo resets it.
     */
    private val mCacheInfo = MemberCacheContractBean()

    /**
     * save domain url
     */
    @Synchronized
    fun saveDomainInfo(info: DomainInfoBean?) {
        mCacheInfo.saveDomainInfo(info)
    }

    /**
     * get domain url
     */
    val domainInfo
        @Synchronized
        get() = mCacheInfo.getDomainInfo()


    /**
     * save memberInfo
     */
    @Synchronized
    fun saveMemberInfo(info: MemberInfoBean?) {
        mCacheInfo.saveMemberInfo(info)
    }

    /**
     * get memberInfo
     */
    val memberInfo
        @Synchronized
        get() = mCacheInfo.getMemberInfo()

    /**
     * save accountInfo
     */
    @Synchronized
    fun saveAccountInfo(info: MemberAccountBean?) {
        mCacheInfo.saveAccountInfo(info)
    }

    /**
     * get accountInfo
     */
    val accountInfo
        @Synchronized
        get() = mCacheInfo.getAccountInfo()

    /**
     * save companyConfig
     */
    @Synchronized
    fun saveCompanyConfig(info: CompanyConfigBean?) {
        mCacheInfo.saveCompanyConfig(info)
    }

    /**
     * save allConfigurationItems
     */
    @Synchronized
    fun saveAllConfigurationItemsInfo(info: AllConfigurationItemsBean?) {
        mCacheInfo.saveAllConfigurationItemsInfo(info)
    }

    /**
     * get companyConfig
     */
    val companyConfig
        @Synchronized
        get() = mCacheInfo.getCompanyConfig()

    /**
     * get allConfigurationItems
     */
    val allConfigurationItemsInfo
        @Synchronized
        get() = mCacheInfo.getAllConfigurationItemsInfo()

    /**
     * save cacheCityInfo
     */
    @Synchronized
    fun saveCacheCityInfo(info: CacheCityModel?) {
        mCacheInfo.saveCacheCityInfo(info)
    }

    /**
     * get cacheCityInfo
     */
    val cacheCityInfo
        @Synchronized
        get() = mCacheInfo.getCacheCityInfo()

    /**
     * save currencyInfo
     */
    @Synchronized
    fun saveCurrencyInfo(info: CurrencyBean?) {
        mCacheInfo.saveCurrencyInfo(info)
    }

    /**
     * get currencyInfo
     */
    val currencyInfo
        @Synchronized
        get() = mCacheInfo.getCurrencyInfo()

    @Synchronized
    fun clearAllInfo() = mCacheInfo.clearAllInfo()

    @Synchronized
    fun isLogin(): Boolean {
        // TextUtils.isEmpty treats null as empty, so a missing domain info, a null token or "" all
        // give false.
        return !TextUtils.isEmpty(mCacheInfo.getDomainInfo()?.token)
    }
    @Synchronized
    fun isAppRedirectUrl(): Boolean {
        // Reads through the synchronized allConfigurationItemsInfo getter while already holding
        // the same lock; JVM monitors are reentrant, so this does not deadlock. Missing items,
        // config or URL give false.
        return !TextUtils.isEmpty(allConfigurationItemsInfo?.companyConfigBean?.appRedirectUrl)
    }

    @Synchronized
    fun saveBudgetCompanyInfo(info: BudgetCompanyInfoModel?) {
        mCacheInfo.saveBudgetCompanyInfoModel(info)
    }

    val budgetCompanyInfo
        @Synchronized
        get() = mCacheInfo.getBudgetCompanyInfoModel()

    @Synchronized
    fun updateBudgetCompanyInfo(detailDTOList: ArrayList<DetailDTO>) {
        mCacheInfo.updateBudgetCompanyInfo(detailDTOList)
    }

    @Synchronized
    fun isMultiPlatform(): Boolean {
        val platformMode = budgetCompanyInfo?.platformMode
        // Only modes 2 and 3 count: a null budget info gives a null mode and false, and mode 1
        // also gives false.
        return platformMode == 2 || platformMode == 3

    }

    /**
     * Not synchronized, so this reaches the bean without the object's lock, unlike the accessors
     * above.
     */
    fun savePageCode(pageCode: String?) {
        mCacheInfo.savePageCode(pageCode)
    }

    fun getPageCode(): String? {
        return mCacheInfo.getPageCode()
    }


    /**
     * Like the page code methods, reads the bean without taking the object's lock.
     */
    fun isShowMultiTabs():Boolean{
        return mCacheInfo.getMultiTabsFlag()
    }


    fun saveMultiTabsFlag(multiTabsFlag:Boolean){
        mCacheInfo.saveMultiTabsFlag(multiTabsFlag)
    }


}
