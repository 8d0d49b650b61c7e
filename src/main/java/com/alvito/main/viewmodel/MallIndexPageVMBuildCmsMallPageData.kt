package com.alvito.main.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.main.effect.MallIndexPageEffect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步构建首页数据
 */
internal suspend fun MallIndexPageVM.buildCmsMallPageData(
    result: CmsComponentResultBean,
    hasFeaturesliderView: Ref.BooleanRef
) {
    // Parsing runs on IO; the effects are posted back on Main. hasFeaturesliderView is the
    // caller's ref, so the caller sees it after this returns.
    withContext(Dispatchers.IO) {
        var hasTabs = Ref.BooleanRef()
        var list = arrayListOf<CmsComponentBean>()
        // A null layout list adds nothing; without tabs, an empty list is still sent.
        result.componentLayoutList?.forEach {
            // 每个组件使用结果中的服务器时间
            it.currentServerTime = result.currentServerTime
            it.serverTimeAt = SystemClock.elapsedRealtime()
            // Codes match exactly; an unknown code, or a builder that returns null, drops that
            // component.
            if (TextUtils.equals("notice", it.componentCode)) {
                val temp = buildCmsNotice(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("aggnavgrid", it.componentCode)) {
                val temp = buildCmsAggnavGrid(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("slider", it.componentCode)) {
                val temp = buildCmsSlider(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("speciallist", it.componentCode)) {
                val temp = buildCmsSpecialList(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("porcelainarea", it.componentCode)) {
                val temp = buildCmsPorcelainArea(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("coupon", it.componentCode)) {
                val temp = buildCmsCoupon(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("limitedtimevenue", it.componentCode)) {
                val temp = buildCmsLimitedTime(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("categorytabs", it.componentCode)) {
                // This run then sends no effects. Tabs leave list delivery to buildCmsTabs.
                hasTabs.element = true
                // The flag is read at this point, so only a featureslider placed earlier in the
                // layout counts.
                buildCmsTabs("${it.layoutId}", list, hasFeaturesliderView.element)
            } else if (TextUtils.equals("featureslider", it.componentCode)) {
                val temp = buildCmsFeatureSlider(it)
                // Set only when the slider actually builds, not merely when the code appears.
                temp?.let { t -> hasFeaturesliderView.element = true; list.add(t) }
            } else if (TextUtils.equals("floatwindow", it.componentCode)) {
                val temp = buildCmsFloatWindow(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("capsule", it.componentCode)) {
                val temp = buildCmsCapsule(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("goodsslider2", it.componentCode)) {
                val temp = buildCmsGoodsSlider2(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("porcelainarea3", it.componentCode)) {
                val temp = buildCmsPorcelainarea3(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("combnavgrid", it.componentCode)) {
                val temp = buildCmsCombNavgrid(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("seascapefloor", it.componentCode)) {
                val temp = buildCmsSeascapeFloor(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("goodsslider", it.componentCode)) {
                val temp = buildCmsGoodsslider(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("navgridsuper", it.componentCode)) {
                val temp = buildBfdCmsNavGridSuper(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("navgridpicture", it.componentCode)) {
                val temp = buildBfdCmsNavGridPicture(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("brandsuggest", it.componentCode)) {
                val temp = buildBfdCmsBrandSuggest(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("navgrid", it.componentCode)) {
                val temp = buildBfdCmsNavGrid(it)
                temp?.let { t -> list.add(t) }
            } else if (TextUtils.equals("goodsbar", it.componentCode)) {
                val temp = buildCmsGoodsBar(it)
                temp?.let { t -> list.add(t) }
            }
        }
        // Floors are 1-based in final list order and only kept items get one: five components with
        // two dropped give "1", "2", "3".
        var floorNum = 0
        list.forEach {
            floorNum += 1
            it.floorNum = floorNum.toString()
        }
        withContext(Dispatchers.Main) {
            // Both effects go out only for a page without categorytabs.
            if (!hasTabs.element) {
                setUiEffect(MallIndexPageEffect.HideLoading)
                setUiEffect(
                    MallIndexPageEffect.ReplayOnlyPageHeaderData(
                        list,
                        hasFeaturesliderView.element
                    )
                )
            }
        }
    }
}
