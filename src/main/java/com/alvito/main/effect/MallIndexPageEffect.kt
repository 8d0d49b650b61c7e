package com.alvito.main.effect

import com.alvito.base.model.MainCityModel
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.SearchWordListBean

import java.util.ArrayList

/**
 * 首页Mvi中的Effect
 */
sealed class MallIndexPageEffect {

    //隐藏Loading
    object HideLoading : MallIndexPageEffect()

    //公告
    class CustomerNotice(val notice: String?) : MallIndexPageEffect()

    //数据转换Tab多标签模式
    object SwitchToMultiTab : MallIndexPageEffect()

    //显示请求失败页面
    object ShowFailed : MallIndexPageEffect()

    //显示缺省页面 内容为空的页面
    object ShowEmpty : MallIndexPageEffect()

    //隐藏Loading 且带文案
    data class HideLoadingToast(val message: String) : MallIndexPageEffect()

    //显示Toast
    data class ShowToast(val message: String) : MallIndexPageEffect()

    //收到定位城市
    data class ReplayLocationCity(val result: MainCityModel?) : MallIndexPageEffect()

    //收到切换城市
    data class ReplayCitySwitch(val result: MainCityModel) : MallIndexPageEffect()

    //待签到预警
    data class ReplayWaitSignCount(val result: QueryHomeAirModel?) : MallIndexPageEffect()

    //购物车数量
    data class ReplayCartCount(val result: Int?) : MallIndexPageEffect()

    //仅请求Header数据
    data class ReplayOnlyPageHeaderData(
        val result: ArrayList<CmsComponentBean>, val
        hasFeaturesliderView: Boolean
    ) : MallIndexPageEffect()

    //仅请求Tab数据
    data class ReplayTabs(
        val result: ArrayList<CmsTabsResult>?,
        val layoutId: String
    ) : MallIndexPageEffect()

    //仅请求Tab页面数据
    data class ReplayOnlyTabsData(
        val result: ArrayList<CmsTabsResult>,
        val layoutId: String, val hasFeaturesliderView: Boolean
    ) : MallIndexPageEffect()

    //Header数据和Tab数据都获取完成
    data class ReplayHeaderDataAndTabs(
        var headers: ArrayList<CmsComponentBean>,
        val tabs: ArrayList<CmsTabsResult>?,
        val layoutId: String,
        val hasFeaturesliderView: Boolean
    ) : MallIndexPageEffect()

    //仅请求企业信息
    data class ReplayCompanyInfoData(val result: CompanyInfoModel?) : MallIndexPageEffect()

    //获取搜索词
    data class ReplyWordList(val result: ArrayList<SearchWordListBean>?) : MallIndexPageEffect()

    //获取预算企业的信息
    data class ReplyBudgetCompanyInfo(val toRefreshMultiBudget: Boolean) : MallIndexPageEffect()

}
