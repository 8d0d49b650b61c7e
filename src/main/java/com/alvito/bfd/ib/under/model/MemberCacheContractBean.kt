/*
 * Keeps the signed-in member's session data (domain, member, account, company config, currency,
 * city, configuration items, budget company) and several UI markers in memory, backed by MMKV
 * persistence. Most object values follow one pattern: save sets the field and persists non-null
 * values, get lazily reloads a null field from MMKV, and remove deletes only the stored key. Tab
 * codes, the theme source and the tab count are read and written straight through MMKV with no
 * in-memory copy. One companion field remembers the last shown non-category tab across instances.
 * clearAllInfo resets memory first through the save methods, then deletes storage through the
 * remove and clear methods.
 */
package com.alvito.bfd.ib.under.model

import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.bfd.ib.under.bean.CurrencyBean
import com.alvito.bfd.ib.under.bean.DomainInfoBean
import com.alvito.bfd.ib.under.bean.MemberAccountBean
import com.alvito.bfd.ib.under.bean.MemberInfoBean
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.utils.MMKVHelper

class MemberCacheContractBean {

    companion object {
        private var previousNonCategoryTabCodeInMemory: String? = null
    }

    /**
     * Each nullable field is an in-memory copy of one MMKV entry; null means not loaded, so the
     * matching getter goes to storage.
     */
    private var domainInfo: DomainInfoBean? = null
    private var memberInfo: MemberInfoBean? = null
    private var accountInfo: MemberAccountBean? = null
    private var companyConfig: CompanyConfigBean? = null
    private var currencyInfo : CurrencyBean?=null
    private var cacheCityInfo: CacheCityModel? = null
    private var allConfigurationItemsInfo : AllConfigurationItemsBean?= null
    private var budgetCompanyInfo:BudgetCompanyInfoModel?=null
    private var cmsPageCode:String?=null
    private var multiTabsFlag:Boolean?=null

    /**
     * 记录域名信息
     */
    @Synchronized
    fun saveDomainInfo(info: DomainInfoBean?) {
        domainInfo = info
        // Memory is updated even for null, but storage is written only for a non-null value, so
        // saveDomainInfo(null) leaves the stored entry in place and the next getDomainInfo reloads
        // it.
        domainInfo?.let { MMKVHelper.saveObject("store_mmkv_key_domain_info", it) }
    }

    @Synchronized
    fun getDomainInfo(): DomainInfoBean? {
        if (domainInfo == null) {
            // The first read after start, or after the field was set to null, deserializes from
            // MMKV; if nothing comes back, the field stays null and each later call tries storage
            // again.
            domainInfo = MMKVHelper.getObject("store_mmkv_key_domain_info", DomainInfoBean::class.java)
        }
        return domainInfo
    }

    @Synchronized
    fun removeDomainInfo() {
        // This deletes only the stored entry and the field keeps its value, which is why
        // clearAllInfo also calls saveDomainInfo(null) first.
        MMKVHelper.remove("store_mmkv_key_domain_info")
    }

    /**
     * 记录当前登录用户信息
     */
    @Synchronized
    fun saveMemberInfo(info: MemberInfoBean?) {
        memberInfo = info
        memberInfo?.let { MMKVHelper.saveObject("store_mmkv_key_member_info", it) }
    }

    @Synchronized
    fun getMemberInfo(): MemberInfoBean? {
        if (memberInfo == null) {
            memberInfo = MMKVHelper.getObject("store_mmkv_key_member_info", MemberInfoBean::class.java)
        }
        return memberInfo
    }

    @Synchronized
    fun removeMemberInfo() {
        MMKVHelper.remove("store_mmkv_key_member_info")
    }

    /**
     * 记录当前登录用户的账户信息
     */
    @Synchronized
    fun saveAccountInfo(info: MemberAccountBean?) {
        accountInfo = info
        accountInfo?.let { MMKVHelper.saveObject("store_mmkv_key_account_info", it) }
    }

    @Synchronized
    fun getAccountInfo(): MemberAccountBean? {
        if (accountInfo == null) {
            accountInfo = MMKVHelper.getObject("store_mmkv_key_account_info", MemberAccountBean::class.java)
        }
        return accountInfo
    }

    @Synchronized
    fun removeAccountInfo() {
        MMKVHelper.remove("store_mmkv_key_account_info")
    }

    /**
     * 记录公司配置
     */
    @Synchronized
    fun saveCompanyConfig(info: CompanyConfigBean?) {
        companyConfig = info
        // The config, null included, is handed to CompanyConfig before it is persisted, so that
        // call sees the new value even when nothing is written.
        CompanyConfig.asyncConfig(info, null)
        companyConfig?.let { MMKVHelper.saveObject("store_mmkv_key_company_config", it) }
    }

    @Synchronized
    fun getCompanyConfig(): CompanyConfigBean? {
        if (companyConfig == null) {
            companyConfig = MMKVHelper.getObject("store_mmkv_key_company_config", CompanyConfigBean::class.java)
        }
        return companyConfig
    }

    @Synchronized
    fun removeCompanyConfig() {
        MMKVHelper.remove("store_mmkv_key_company_config")
    }


    //缓存城市信息
    @Synchronized
    fun saveCacheCityInfo(info: CacheCityModel?) {
        cacheCityInfo = info
        cacheCityInfo?.let { MMKVHelper.saveObject("store_mmkv_key_cache_city_info", it) }
    }

    @Synchronized
    fun getCacheCityInfo(): CacheCityModel? {
        if (cacheCityInfo == null) {
            cacheCityInfo =
                MMKVHelper.getObject("store_mmkv_key_cache_city_info", CacheCityModel::class.java)
        }
        return cacheCityInfo
    }

    @Synchronized
    fun removeCacheCityInfo() {
        MMKVHelper.remove("store_mmkv_key_cache_city_info")
    }

    /**
     * 记录币种配置
     */
    @Synchronized
    fun saveCurrencyInfo(info: CurrencyBean?) {
        currencyInfo = info
        currencyInfo?.let { MMKVHelper.saveObject("key_mmkv_key_currency_config", it) }
    }

    @Synchronized
    fun getCurrencyInfo() :CurrencyBean?{
        if (currencyInfo == null) {
            currencyInfo = MMKVHelper.getObject("key_mmkv_key_currency_config", CurrencyBean::class.java)
        }
        return currencyInfo
    }

    @Synchronized
    fun removeCurrencyInfo() {
        MMKVHelper.remove("key_mmkv_key_currency_config")
    }


    /**
     * 记录所有配置
     */
    @Synchronized
    fun saveAllConfigurationItemsInfo(info: AllConfigurationItemsBean?) {
        allConfigurationItemsInfo = info
        // As with the company config, the items are forwarded even when null, and only a non-null
        // value is persisted afterwards.
        CompanyConfig.asyncAllConfigurationItemsInfo(allConfigurationItemsInfo)

        info?.let { MMKVHelper.saveObject("store_mmkv_key_all_configuration_items_info", it) }
    }

    @Synchronized
    fun getAllConfigurationItemsInfo() :AllConfigurationItemsBean?{
        if (allConfigurationItemsInfo == null) {
            allConfigurationItemsInfo = MMKVHelper.getObject("store_mmkv_key_all_configuration_items_info", AllConfigurationItemsBean::class.java)
        }
        return allConfigurationItemsInfo
    }

    @Synchronized
    fun removeAllConfigurationItemsInfo() {
        MMKVHelper.remove("store_mmkv_key_all_configuration_items_info")
    }

    /**
     * 记录最后一次选中的tabCode
     */
    fun saveTabCode(tabCode: String?) {
        // Tab code, theme source and tab count have no in-memory copy; every call goes straight to
        // MMKV, and these methods are not @Synchronized.
        MMKVHelper.saveString("store_mmkv_key_pre_tab_code", tabCode)
    }

    fun getTabCode() :String? {
        return MMKVHelper.getString("store_mmkv_key_pre_tab_code")
    }

    fun clearTabCode() {
        MMKVHelper.remove("store_mmkv_key_pre_tab_code")
    }

    /**
     * 记录最后一次显示的tabCode
     */
    fun savePreviousTabCode(tabCode: String?) {
        MMKVHelper.saveString("store_mmkv_key_previous_tab_code", tabCode)
        // 非分类页时，同时更新内存中的缓存
        if (!tabCode.isNullOrEmpty() && tabCode != BottomTabCode.CATEGORY.tabCode) {
            previousNonCategoryTabCodeInMemory = tabCode
        }
    }

    fun getPreviousTabCode(): String? {
        return MMKVHelper.getString("store_mmkv_key_previous_tab_code")
    }

    /**
     * 获取最后一次显示的非分类页的tabCode（从内存中读取）
     * 如果内存中没有，则从mmkv中读取
     */
    fun getPreviousNonCategoryTabCode(): String? {
        // 优先从内存中读取
        if (!previousNonCategoryTabCodeInMemory.isNullOrEmpty()) {
            return previousNonCategoryTabCodeInMemory
        }
        // 如果内存中为空，从mmkv中读取
        val previousTabCode = getPreviousTabCode()
        // This path applies when memory is empty, such as after a restart: a stored CATEGORY code
        // or an empty value yields null, and any other code is cached and returned.
        if (!previousTabCode.isNullOrEmpty() && previousTabCode != BottomTabCode.CATEGORY.tabCode) {
            // 更新内存缓存
            previousNonCategoryTabCodeInMemory = previousTabCode
            return previousTabCode
        }
        return null
    }

    fun clearPreviousTabCode() {
        MMKVHelper.remove("store_mmkv_key_previous_tab_code")
        // 同时清空内存中的缓存
        previousNonCategoryTabCodeInMemory = null
    }

    /**
     * 记录标签列表元素的数据源
     */
    fun saveCommonThemeSource(commonThemeSource: String?) {
        MMKVHelper.saveString("store_mmkv_key_pre_tab_list_data_source", commonThemeSource)
    }

    fun getCommonThemeSource() :String? {
        return MMKVHelper.getString("store_mmkv_key_pre_tab_list_data_source")
    }

    fun clearCommonThemeSource() {
        MMKVHelper.remove("store_mmkv_key_pre_tab_list_data_source")
    }

    /**
     * 记录首页标签列表的数量count
     */
    fun savePreTabCount(count: Int) {
        MMKVHelper.saveInt("store_mmkv_key_pre_tab_list_count", count)
    }

    fun getPreTabCount() :Int? {
         // The count comes back exactly as MMKVHelper.getInt returns it, with no in-memory copy or
         // default applied here.
         return MMKVHelper.getInt("store_mmkv_key_pre_tab_list_count")
    }

    fun clearPreTabCount() {
        MMKVHelper.remove("store_mmkv_key_pre_tab_list_count")
    }


    /**
     * 记录Cms标识Code
     */
    fun savePageCode(pageCode: String?) {
        cmsPageCode = pageCode
        // A null code resets the memory copy without touching storage, so getPageCode then reads
        // the stored code back.
        pageCode?.let { MMKVHelper.saveString("store_mmkv_key_current_page_code", it) }

    }

    fun getPageCode() :String? {
        if (cmsPageCode == null) {
            cmsPageCode = MMKVHelper.getString("store_mmkv_key_current_page_code")
        }
        return cmsPageCode
    }

    fun clearPageCode() {
        MMKVHelper.remove("store_mmkv_key_current_page_code")
    }

    /**
     * 记录多页签商城标识Flag
     */
    fun saveMultiTabsFlag(multiTabsFlag : Boolean) {
        this.multiTabsFlag = multiTabsFlag
        MMKVHelper.saveBoolean("store_mmkv_key_show_multi_tab_mall", multiTabsFlag)
    }

    fun getMultiTabsFlag() :Boolean {
        if (multiTabsFlag == null) {
            // After saveMultiTabsFlag or a first load, the field answers later calls without
            // reading storage.
            multiTabsFlag = MMKVHelper.getBoolean("store_mmkv_key_show_multi_tab_mall")
        }
        return multiTabsFlag!!
    }

    fun clearMultiTabsFlag() {
        MMKVHelper.remove("store_mmkv_key_show_multi_tab_mall")
    }

    /**
     * 记录配额公司信息
     */
    @Synchronized
    fun saveBudgetCompanyInfoModel(info: BudgetCompanyInfoModel?) {
        budgetCompanyInfo = info
        info?.let { MMKVHelper.saveObject("store_mmkv_key_multi_budget_platform", it) }
    }

    @Synchronized
    fun updateBudgetCompanyInfo(detailDTOList: ArrayList<DetailDTO>) {
        // getBudgetCompanyInfoModel loads the model from storage if needed, and the list is set on
        // that same object, which saveBudgetCompanyInfoModel then persists again; if no model
        // exists, the list is dropped and nothing is written. The nested @Synchronized calls
        // re-enter the same lock.
        getBudgetCompanyInfoModel()?.detailDTOList = detailDTOList
        saveBudgetCompanyInfoModel(budgetCompanyInfo)
    }

    @Synchronized
    fun getBudgetCompanyInfoModel(): BudgetCompanyInfoModel? {
        if (budgetCompanyInfo == null) {
            budgetCompanyInfo = MMKVHelper.getObject("store_mmkv_key_multi_budget_platform", BudgetCompanyInfoModel::class.java)
        }
        return budgetCompanyInfo
    }

    @Synchronized
    fun removeBudgetCompanyInfoModel() {
        MMKVHelper.remove("store_mmkv_key_multi_budget_platform")
    }

    @Synchronized
    fun clearAllInfo() {
        // The save calls with null, 0 or false reset the in-memory fields, because save skips the
        // write for null; multiTabsFlag becomes false rather than null, so getMultiTabsFlag later
        // returns false without reading storage.
        saveDomainInfo(null)
        saveMemberInfo(null)
        saveAccountInfo(null)
        saveCompanyConfig(null)
        saveCurrencyInfo(null)
        saveAllConfigurationItemsInfo(null)
        saveTabCode(null)
        saveCommonThemeSource(null)
        savePreTabCount(0)
        saveBudgetCompanyInfoModel(null)
        savePageCode(null)
        saveMultiTabsFlag(false)

        // The remove and clear calls then delete the persisted keys that the save calls left in
        // place.
        removeDomainInfo()
        removeAccountInfo()
        removeMemberInfo()
        removeCompanyConfig()
        removeCurrencyInfo()
        removeAllConfigurationItemsInfo()
        clearTabCode()
        clearCommonThemeSource()
        clearPreTabCount()
        removeBudgetCompanyInfoModel()
        clearPageCode()
        clearMultiTabsFlag()
    }
}
