/*
 * Keeps the company, theme and bottom-tab settings in a single shared object that other code
 * reads. asyncAllConfigurationItemsInfo is the entry point. It takes the skin-theme path when a
 * theme bean is present, and otherwise the plain company-config path. Both paths reduce
 * companyVersion to ALL_VERSION or MALL_VERSION and save it, along with the bottom tab count,
 * through MMKVHelper. They also record which source supplied the page colours and rebuild
 * pageConfig and pageConfigMap, which is keyed by tab code. The slider, seascape and
 * virtual-aggregation maps are not written by the code in this file.
 */
package com.alvito.bfd.ib.under.config

import android.text.TextUtils
import android.view.View

import com.alvito.bfd.ib.under.bean.AllCommonComponentsThemeBean
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.bfd.ib.under.bean.BottomTabItem
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.bfd.ib.under.bean.FloatWindowBean
import com.alvito.bfd.ib.under.bean.IndexTopBackgroundModel
import com.alvito.bfd.ib.under.bean.PageConfigBean
import com.alvito.bfd.ib.under.bean.ShoppingGuideTabInfoModel
import com.alvito.bfd.ib.under.bean.TabItemDataBean
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.bfd.ib.under.utils.MMKVHelper

import org.json.JSONObject

/**
 * Description: 公司配置
 **/
object CompanyConfig {

    /**
     * The loading paths store any company version other than MALL_VERSION as ALL_VERSION.
     */
    const val ALL_VERSION = 1
    const val MALL_VERSION = 2

    var appRedirectUrl: String? = ""

    //企业版本
    var companyVersion = ALL_VERSION

    var logo: String? = null

    var pageType: String? = null

    //是否为换肤组
    var isSkinThemeGroup: Boolean = true

    //是否为新的CMS路由
    var isNewCmsRoute: Boolean = true

    var shortName: String? = null

    var pageConfig: PageConfigBean? = null

    //底部导航的页面配置map
    var pageConfigMap: Map<String, TabItemDataBean>? = null

    //悬浮窗配置
    var floatWindowList: ArrayList<FloatWindowBean>? = null

    /**
     * Only the skin-theme path writes this, and only when the theme bean carries a non-null value.
     */
    var mourningMode: Int? = null

    var pageName: String? = null

    //当前选中的tab位置
    var mCurrentTabPosition = 0

    /**
     * Only the skin-theme path writes this, and only when commonComponents supplies a background.
     */
    var indexTopBackground: IndexTopBackgroundModel? = null

    var mallGoodsSlider2VisibleMap: MutableMap<Int, JSONObject> = mutableMapOf()

    var mallGoodsSlider2ItemViews: MutableMap<Int, View> = mutableMapOf()

    var seaScapeFloorAllVisibleMap: MutableMap<String, JSONObject> = mutableMapOf()

    var seaScapeFloorHasUpdateVisibleMap: MutableMap<String, JSONObject> = mutableMapOf()

    var isNeedStopExposureSeascapeFloorImageMap: MutableMap<String, Boolean> = mutableMapOf()

    // 主题色
    var themeColor: String? = "#2C7DFF"

    //全局主题色
    var globalThemeColor: String? = "#2C7DFF"

    //是否注册新的cms组件
    var isRegisterNewCmsComponent : Boolean = true

    //是否隐藏价格（首页小眼睛）
    var isHidePrice: Boolean = false

    //虚拟聚合一级分类的数据
    val virtualAggregationFirstCategoryMap = mutableMapOf<Int, JSONObject>()

    //虚拟聚合二级分类的数据
    val virtualAggregationSecondCategoryMap = mutableMapOf<Int, JSONObject>()

    //虚拟聚合三级的数据
    val virtualAggregationThirdCategoryMap = mutableMapOf<Int, JSONObject>()

    //虚拟聚合三级的数据集合
    val virtualAggregationThirdCategoryGoodsMap = mutableMapOf<Int, JSONObject>()

    /**
     * 装载所有配置数据
     */
    fun asyncAllConfigurationItemsInfo(allConfigurationItemsBean: AllConfigurationItemsBean?){
        // If the argument is null, all three values are null, so the else branch runs asyncConfig
        // with a null bean, which returns without changing anything.
        val companyConfigBean = allConfigurationItemsBean?.companyConfigBean
        val themeBean = allConfigurationItemsBean?.allCommonComponentsThemeBean

        val virtualAggregationTabInfo = allConfigurationItemsBean?.virtualAggregationTabInfo

        // The theme bean alone picks the path, so the bottom tabs come from the theme's
        // commonComponents here, not from companyConfigBean.pageConfig.
        if(themeBean != null){
            asyncHasSkinThemeGroupConfig(companyConfigBean, themeBean, virtualAggregationTabInfo)
        }else{
            asyncConfig(companyConfigBean, virtualAggregationTabInfo)
        }
    }

    /**
     * 装载存在换肤组的配置数据
     */
    private fun asyncHasSkinThemeGroupConfig(
        companyConfigBean: CompanyConfigBean?,
        allCommonComponentsThemeBean: AllCommonComponentsThemeBean?,
        virtualAggregationTabInfo: ShoppingGuideTabInfoModel?
    ){
        // A null company bean leaves logo, shortName, appRedirectUrl and the saved version
        // untouched, while the theme values below are still applied.
        companyConfigBean?.apply {
            CompanyConfig.logo = this.logo
            CompanyConfig.shortName = this.shortName
            CompanyConfig.appRedirectUrl = this.appRedirectUrl
            // For example, a version of 3 or null becomes ALL_VERSION (1), and only 2 stays
            // MALL_VERSION.
            CompanyConfig.companyVersion = if(this.companyVersion != MALL_VERSION) ALL_VERSION else MALL_VERSION

            MMKVHelper.saveInt("key_company_version", CompanyConfig.companyVersion)
        }

        allCommonComponentsThemeBean?.apply {
            // Each theme value overwrites the stored one only when it is non-null, so a missing
            // themeColor keeps its previous value, which starts as "#2C7DFF".
            this.mourningMode?.let {
                CompanyConfig.mourningMode = this.mourningMode
            }

            this.themeColor?.let {
                CompanyConfig.themeColor = this.themeColor
            }

            this.globalThemeColor?.let {
                CompanyConfig.globalThemeColor = this.globalThemeColor
            }

            this.commonComponents?.apply {
                this.indexTopBackground?.let {
                    CompanyConfig.indexTopBackground = this.indexTopBackground
                }

                // Every branch of the when adds the item, so this list holds all tab items in
                // their original order. Only CATEGORY items are changed along the way.
                val filterUnCheckedSvgImageNameNameList = mutableListOf<BottomTabItem>()

                this.bottomTab?.let {
                    it.tabItems?.forEach { item ->
                        when {
                            TextUtils.equals(item.tabCode, BottomTabCode.HOME.tabCode) -> {
                                filterUnCheckedSvgImageNameNameList.add(item)
                            }

                            TextUtils.equals(item.tabCode, BottomTabCode.MALL.tabCode)-> {
                                filterUnCheckedSvgImageNameNameList.add(item)
                            }

                            TextUtils.equals(item.tabCode, BottomTabCode.ME.tabCode)-> {
                                filterUnCheckedSvgImageNameNameList.add(item)
                            }
                            TextUtils.equals(item.tabCode, BottomTabCode.CATEGORY.tabCode) -> {
                                // The flag is true only when guideLogic is exactly true; a null
                                // tab info or a null guideLogic gives false.
                                item.isVirtual = virtualAggregationTabInfo?.guideLogic == true
                                filterUnCheckedSvgImageNameNameList.add(item)
                            }

                            else -> {
                                filterUnCheckedSvgImageNameNameList.add(item)
                            }
                        }
                    }
                }

                //将底部tab总数提前写入mmkv
                MMKVHelper.saveInt(
                    "store_mmkv_key_pre_tab_list_count",
                    filterUnCheckedSvgImageNameNameList.size
                )

                //保存页面配色数据源
                MemberCacheContractBean().saveCommonThemeSource(CommonThemeSource.GET_COMMON_THEME.commonThemeSource)

                // If the list is empty, a count of 0 is still saved above, but pageConfig and
                // pageConfigMap keep whatever values they held before.
                if (filterUnCheckedSvgImageNameNameList.isNotEmpty()) {
                    //设置底部导航文本颜色
                    val bottomTabSetting = this.bottomTabSetting
                    val bottomBackground = this.bottomBackground

                    // Each BottomTabItem is copied into a TabItemDataBean: tabNameLan2 becomes
                    // enName and the image fields become defaultImg and selectImg. Missing text
                    // colours fall back to fixed defaults.
                    val pageTabDatas = arrayListOf<TabItemDataBean>()
                    filterUnCheckedSvgImageNameNameList.forEach { bottomTabItem ->
                        pageTabDatas.add(
                            TabItemDataBean(
                                code = bottomTabItem.tabCode,
                                defaultImg = bottomTabItem.defaultImage,
                                enName = bottomTabItem.tabNameLan2,
                                name = bottomTabItem.tabName,
                                selectImg = bottomTabItem.selectImage,
                                url = bottomTabItem.url,
                                isVirtual = bottomTabItem.isVirtual
                                )
                            )
                    }

                    //页面数据
                    CompanyConfig.pageConfig = PageConfigBean(
                        defaultColour = bottomTabSetting?.defaultTextColor
                            ?: "#9FA7B5",
                        selectColour = bottomTabSetting?.selectTextColor
                            ?: "#2C7DFF",
                        tabDatas = pageTabDatas,
                        bottomBackgroundImage = bottomBackground?.bottomBackgroundImage
                    )

                    //页面数据map
                    CompanyConfig.pageConfigMap = mapOf<String, TabItemDataBean>().toMutableMap().apply {
                        // If two tabs share a code, the later one replaces the earlier in the map,
                        // while pageConfig.tabDatas still keeps both.
                        pageTabDatas.forEach {
                            put(it.code, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 装载普通版本的配置数据
     *
     * @param companyConfigBean 公司配置数据
     * @param virtualAggregationTabInfo 虚拟聚合配置数据
     */
    fun asyncConfig(companyConfigBean: CompanyConfigBean?, virtualAggregationTabInfo: ShoppingGuideTabInfoModel?) {
        //公司配置信息为null, 异常情况拦截
        if (companyConfigBean == null) {
            // Returning here leaves every field and every saved MMKV value exactly as it was.
            return
        }

        // As in the skin-theme path, every tab is kept and only CATEGORY tabs get isVirtual set.
        val mutableTabList = mutableListOf<TabItemDataBean>().apply {
            companyConfigBean.pageConfig?.tabDatas?.forEach { tabItem ->
                when {
                    TextUtils.equals(tabItem.code, BottomTabCode.HOME.tabCode) -> {
                        add(tabItem)
                    }
                    TextUtils.equals(tabItem.code, BottomTabCode.MALL.tabCode)-> {
                        add(tabItem)
                    }
                    TextUtils.equals(tabItem.code, BottomTabCode.ME.tabCode)-> {
                        add(tabItem)
                    }
                    TextUtils.equals(tabItem.code, BottomTabCode.CATEGORY.tabCode) -> {
                        // This changes the item inside companyConfigBean.pageConfig itself, so the
                        // pageConfig assigned below holds the same items with the updated flag.
                        tabItem.isVirtual = virtualAggregationTabInfo?.guideLogic == true
                        add(tabItem)
                    }
                    else -> {
                        add(tabItem)
                    }
                }
            }
        }

        //将底部tab总数提前写入mmkv
        MMKVHelper.saveInt("store_mmkv_key_pre_tab_list_count", mutableTabList.size)

        //保存页面配色数据源
        MemberCacheContractBean().saveCommonThemeSource(CommonThemeSource.QUERY_CURRENT_USER_COMPANY_INFO.commonThemeSource)

        // Same rule as the skin-theme path: only MALL_VERSION survives, and everything else
        // becomes ALL_VERSION.
        companyVersion = if(companyConfigBean.companyVersion != MALL_VERSION) ALL_VERSION else MALL_VERSION

        MMKVHelper.saveInt("key_company_version",companyVersion)

        pageConfig = companyConfigBean.pageConfig
        // The map is keyed by tab code, so on duplicate codes the last tab in the list wins.
        pageConfigMap = mapOf<String, TabItemDataBean>().toMutableMap().apply {
            mutableTabList.forEach {
                put(it.code, it)
            }
        }

        // Unlike the theme fields, these are assigned without null checks, so null values from the
        // bean overwrite the earlier ones.
        logo = companyConfigBean.logo
        shortName = companyConfigBean.shortName
        appRedirectUrl = companyConfigBean.appRedirectUrl
    }
}
