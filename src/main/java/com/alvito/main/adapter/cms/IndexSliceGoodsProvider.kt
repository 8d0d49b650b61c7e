/*
 * Binds one CMS mall-tab goods element into a two-column card, and the constructor's channel picks
 * the movie, scenic-spot, show or plain-goods layout. After that layout step, convert draws the
 * corner tags, the name with its presale and channel labels, and the add-to-cart button.
 * Add-to-cart is a chain of observed LiveData requests: an address lookup first, then either a
 * direct add or a SKU fetch merged with promotion tags that feeds a bottom popup. Exposure
 * tracking uses an injected ExposureDispatcher. On attach, a candidate is registered under a
 * stable key stored on the itemView tag, and detach unregisters the same key. Row clicks, cart
 * clicks and cart requests reuse the trace id of that key, and with no dispatcher set every trace
 * step is skipped and trace ids are null.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.utils.StringUtils
import com.alvito.main.R
import com.alvito.main.adapter.MallGoodsTagsAdapter
import com.alvito.main.databinding.MainMallIndexSliceGoodsAdapterBinding
import com.alvito.main.utils.GrayManager
import com.alvito.main.view.RoundBackgroundColorSpanView
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.popup.FindSkuListAndTagsBottomPopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * channel selects the layout in convert and the landing URL in getLinkUrl. flootNum and title feed
 * the trace key and every tracking payload, so two providers with the same floor number and title
 * produce the same key for the same goodsId. activity is passed to the SKU popup builder, and
 * hideAddCart suppresses the cart button for every goods type.
 */
class IndexSliceGoodsProvider(
    val addGoodsMode: String?,
    val channel: Int?,
    val title: String?,
    val flootNum: String?,
    val activity: FragmentActivity,
    /** 为 true 时隐藏加购入口 */
    val hideAddCart: Boolean = false,
) : BaseItemProvider<GoodsElement>() {

    /**
     * Filled by convert 200 ms after each bind with the measured itemView height, keyed by the
     * holder's position at that moment. A later bind at the same position overwrites the entry,
     * and entries are never removed here.
     */
    var heightList = ArrayMap<Int, Int>()
    /**
     * Reassigned in showGoodsName whenever the item has a channel tag. It is read only in branches
     * where a non-empty mktText proves a channel tag exists in the same call, so it has been
     * assigned before those reads.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: RoundBackgroundColorSpanView

    /** Tab 货品曝光埋点，由外部注入 */
    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * One main-thread handler is shared by every holder. onViewAttachedToWindow clears all of its
     * pending messages before posting a new SCROLL_IDLE trigger, so a burst of attaches during a
     * scroll collapses into a single trigger 120 ms after the last attach.
     */
    private val exposureIdleHandler = Handler(Looper.getMainLooper())

    /**
     * Passing null turns off candidate registration on attach, trace keys on the itemView, trace
     * ids in click payloads and the trace id sent with cart requests. Holders attached before the
     * call are not re-registered; only later attaches and detaches see the new value.
     */
    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        exposureDispatcher = dispatcher
    }

    /**
     * Must equal the type the multi-adapter assigns to goods rows; otherwise this provider is not
     * picked for them.
     */
    override val itemViewType: Int
        get() = IndexSliceGoodsMultiAdapter.MULTI_TYPE_GOODS
    override val layoutId: Int
        get() = R.layout.main_mall_index_slice_goods_adapter

    /**
     * Returns the binding-backed ViewHolder rather than a plain BaseViewHolder. convert skips any
     * other holder type, and onViewAttachedToWindow casts to this type without a check, so both
     * rely on holders coming from here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflate =
            MainMallIndexSliceGoodsAdapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(inflate)
    }

    /**
     * Per bind: channel 1 uses setMovies, 4 uses setScenicSpotOrPlay, 6 uses setShows, and any
     * other value, null included, uses setGoods. Each of these also installs the row click
     * listener for the current item. The tag row, the name and the cart button are drawn
     * afterwards for every channel.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsElement) {
        // A holder of another type returns here unbound, so no listener or text from this item
        // reaches it.
        val viewHolder = holder as? ViewHolder ?: return
        when (channel) {
            1 -> { setMovies(viewHolder,item) }
            4 -> { setScenicSpotOrPlay(viewHolder,item) }
            6 -> { setShows(viewHolder,item) }
            else -> { setGoods(viewHolder,item) }
        }
        //处理角标
        dealFrontType(viewHolder,item)
        // Runs after the tags so the name view's maxLines and spans are set last for this item.
        showGoodsName(viewHolder, item)
        showMallCartView(viewHolder,item)
        // The height is read after a delay so the row has had a layout pass with the new content;
        // read synchronously, it would be the height left over from the previous bind.
        holder.itemView.postDelayed({
            heightList[viewHolder.getPosition()] = holder.itemView.height
        }, 200)
    }

    @Deprecated("Use stable business key tabGoodsTraceKey(...) instead.")
    private fun sliceGoodsExposureKey(adapterPosition: Int): String =
        "mall_slice_goods_$adapterPosition"

    /**
     * 稳定业务 key，维度：(flootNum + title + goodsId)。
     */
    private fun tabGoodsTraceKey(item: GoodsElement): String =
        "mall_tab_goods_${flootNum ?: "0"}_${(title ?: "").hashCode()}_${item.goodsId}"

    /**
     * Reads the key that onViewAttachedToWindow stored. It returns null for a holder that was
     * never attached while a dispatcher was set, or whose tag under this id is not a String.
     */
    private fun cachedTraceKey(helper: BaseViewHolder): String? =
        helper.itemView.getTag(TRACE_KEY_TAG_ID) as? String

    /**
     * Adds the df trace id for this item's stable key to a click payload, so click and exposure
     * events of the same goods carry the same id. Without a dispatcher the payload is left
     * unchanged.
     */
    private fun putSliceGoodsTrace(json: JSONObject, item: GoodsElement) {
        val d = exposureDispatcher ?: return
        ExposureTraceHelper.putDfTraceIdForKey(d, tabGoodsTraceKey(item), json)
    }

    /**
     * Cart entry point, internal so other code in the module can trigger it. Goods without any
     * spec return before any request or tracking. After that, the address chain runs
     * asynchronously while the add-to-cart click is tracked immediately, before the outcome of the
     * request is known.
     */
    internal fun onMallCartClick(viewHolder: ViewHolder, item: GoodsElement) {
        // onMallCartClick returns here for goods without any spec, so the zero-spec branch of
        // dealNewCartContractAddCartItem is not reached from this path.
        if (item.specList.isNullOrEmpty()) return
        dealPositionExternalGetCityAddressInfo(viewHolder, item)
        updateElementClick(item, viewHolder, true)
    }


    /**
     * The button shows only for goodsType 0, when the promotion tag does not mark the goods out of
     * stock, and when hideAddCart is false. A null promotionTag counts as in stock.
     */
    private fun showMallCartView(viewHolder: ViewHolder, item: GoodsElement) {
        //商品加车隐藏除普通商品加车
        val isShow =
            item.goodsType == 0 && item.promotionTag?.outOfStock != true && !hideAddCart
        if (isShow) {
            viewHolder.B.tvMallCart.visibility = View.VISIBLE
            // The typeface is created from assets on every bind that shows the button.
            val iconFont = Typeface.createFromAsset(
                viewHolder.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"
            )
            viewHolder.B.tvMallCart.typeface = iconFont
            // The colour comes from CompanyConfig.globalThemeColor, and Color.parseColor throws on
            // a string it cannot parse.
            viewHolder.B.tvMallCart.setTextColor(
                Color.parseColor(
                    CompanyConfig.globalThemeColor
                )
            )
            viewHolder.B.tvMallCart.isEnabled = true

            with(CmsCouponentClickTimeUtils) {
                // The listener is set again on every bind so it closes over the current item and
                // holder. singleClick comes from CmsCouponentClickTimeUtils through with(), called
                // here with 800L.
                viewHolder.B.tvMallCart.singleClick(800L) { onMallCartClick(viewHolder, item) }
            }
        } else {
            // Every hidden case skips the typeface, colour and listener setup, so a recycled
            // holder keeps its old listener on the hidden view.
            viewHolder.B.tvMallCart.visibility = View.GONE
        }
    }

    /**
     * 获取定位地址
     */
    private fun dealPositionExternalGetCityAddressInfo(
        viewHolder: ViewHolder,
        item: GoodsElement
    ) {
        // The loading indicator is shown only when the lookup result arrives, not at the moment of
        // the click. The observer of the next request hides it again.
        positionExternalGetCityAddressInfo().observeForever {
            LoadingDelegate.showPartNoIpLoading(viewHolder.B.root.context)
            // Only a response whose code is exactly "BFF000000" forwards its data. A null response
            // or any other code continues with null, and newCartContractAddCartItem then sends a
            // default DefalutCityAddress.
            if ("BFF000000" == it?.code) {
                dealNewCartContractAddCartItem(viewHolder, item, it?.data)
            } else {
                dealNewCartContractAddCartItem(viewHolder, item, null)
            }
        }
    }

    /**
     * Wraps the lookup in a liveData builder. The block calls a LiveDataScope extension of the
     * same name, so observers receive whatever that extension emits.
     */
    private fun positionExternalGetCityAddressInfo(): LiveData<ResponseX<GetNewCityAddressInfoBean>?> {
        return liveData { this.positionExternalGetCityAddressInfo() }
    }


    /**
     * 判断规格后加购新商城数据
     */
    private fun dealNewCartContractAddCartItem(
        viewHolder: ViewHolder, item: GoodsElement,
        getNewCityAddressInfoBean: GetNewCityAddressInfoBean?
    ) {
        // Zero or one spec adds directly with the default spec. buyNum is "1" when there is no
        // spec; otherwise it is the first spec's buyMin as text, so buyMin 3 sends "3". More than
        // one spec fetches the SKU list and opens the chooser instead.
        if (item.specList.isNullOrEmpty() || item.specList?.size == 1) {
            //默认走默认规格
            newCartContractAddCartItem(
                item.categoryId, item.goodsId, getNewCityAddressInfoBean,
                if (item.specList.isNullOrEmpty()) "1" else item.specList!![0].buyMin.toString(),
                traceIdForSliceGoods(viewHolder)
            ).observeForever {
                LoadingDelegate.hidePartNoIpLoading()
                if (it == null) {
                    // A null response is shown as a failure with an empty message; no retry is
                    // made.
                    LoadingDelegate.showFailureModelLoading(viewHolder.B.root.context, "")
                    return@observeForever
                }
                // The code string "0" means success. On success the shopping cart refresh event is
                // posted through LiveEventBus before the success state is shown; any other code
                // shows the failure state.
                if (TextUtils.equals("0", it.code)) {
                    //成功--刷新购物车列表
                    LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART).post(true)
                    LoadingDelegate.showSuccessModelLoading(viewHolder.B.root.context, "")
                } else {
                    LoadingDelegate.showFailureModelLoading(viewHolder.B.root.context, "")
                }
            }
        } else if (item.specList?.size != null && item.specList!!.size > 1) {
            //获取商品规格
            cmsMaxBffApiPageGoodsFindSkuListAndTags(item).observeForever { it1 ->
                LoadingDelegate.hidePartNoIpLoading()
                // The chooser opens only for code "0" with a non-null body. Any other result has
                // already hidden the loading indicator and shows nothing further.
                if (it1 != null && TextUtils.equals("0", it1.code) && it1.body != null) {
                    // Promotion tags are requested for every SKU in the body. That request emits
                    // an empty list instead of failing, so the popup opens either way, with or
                    // without tags.
                    queryGwTradePromotionTagsV2ForFindSku(it1.body).observeForever { it2 ->
                        if (it2.isNullOrEmpty()) {
                            // No tags came back, so the SKUs are shown as fetched.
                            showFindSkuView(viewHolder, it1, item, getNewCityAddressInfoBean)
                            return@observeForever
                        }
                        // Each SKU gets the tag whose categoryId and goodsId both match. With
                        // several matches the last one in the tag list wins, and SKUs without a
                        // match keep their existing promotionTag.
                        it1.body?.forEach { it3 ->
                            it2.forEach { it4 ->
                                if (it3.categoryId == it4.categoryId && it3.goodsId == it4.goodsId) {
                                    it3.promotionTag = it4
                                }
                            }
                        }
                        // Opens the chooser with the merged SKU list; the address passed in is the
                        // one resolved before the SKU fetch.
                        showFindSkuView(viewHolder, it1, item, getNewCityAddressInfoBean)
                    }
                }
            }

        }
    }


    private fun showFindSkuView(
        viewHolder: ViewHolder,
        it1: ResponseX<ArrayList<FindSkuListAndTagsBean>>,
        item: GoodsElement,
        getNewCityAddressInfoBean: GetNewCityAddressInfoBean?
    ) {
        // The popup gets the fetched SKUs and growing data: the spu id falls back to item.id, and
        // the goods id also falls back to item.id. These are followed by the name, floor number,
        // true, the tab title and startTime.
        val findSkuListAndTagsBottomPopupView = FindSkuListAndTagsBottomPopupView.Builder(
            viewHolder.B.root.context,
            activity
        )
            .setSkuList(it1.body)
            .setGrowingData(
                item.mallSpuId ?: item.id,
                item.goodsId ?: item.id,
                item.name,
                flootNum,
                true,
                title,
                item.startTime
            ).apply {
                // The exposure trace is attached only while the holder still has an adapter
                // position. A holder already removed from the list opens the popup without it.
                if (viewHolder.adapterPosition >= 0) {
                    setExposureTrace(exposureDispatcher, tabGoodsTraceKey(item))
                }
            }
            .setCallback(object : FindSkuListAndTagsBottomPopupView.Callback {
                // Adds the chosen SKU with the quantity picked in the popup, reusing the address
                // resolved before the popup opened.
                override fun confirm(
                    popup: BottomPopupView,
                    findSkuListAndTagsBean: FindSkuListAndTagsBean?,
                    goodsNum: String?
                ) {
                    // The trace id is looked up when confirm runs, not when the popup opened, so
                    // it reflects the holder's state at that moment.
                    newCartContractAddCartItem(
                        findSkuListAndTagsBean?.categoryId,
                        findSkuListAndTagsBean?.goodsId,
                        getNewCityAddressInfoBean,
                        goodsNum,
                        traceIdForSliceGoods(viewHolder)
                    ).observeForever {
                        if (it == null) {
                            LoadingDelegate.showFailureModelLoading(
                                viewHolder.B.root.context,
                                ""
                            )
                            return@observeForever
                        }
                        // As in the direct path, "0" means success and posts the cart refresh
                        // event.
                        if (TextUtils.equals("0", it.code)) {
                            //成功--刷新购物车列表
                            LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                                .post(true)
                            LoadingDelegate.showSuccessModelLoading(
                                viewHolder.B.root.context,
                                ""
                            )
                            // The popup is dismissed only on success, so after a failure it stays
                            // open with the same selection.
                            popup.dismiss()
                        } else {
                            LoadingDelegate.showFailureModelLoading(
                                viewHolder.B.root.context,
                                ""
                            )
                        }
                    }
                }

                // Cancelling needs no cleanup here, because the loading indicator was hidden
                // before the popup opened.
                override fun cancel(popup: BottomPopupView) {

                }
            })
        findSkuListAndTagsBottomPopupView.show()
    }

    /**
     * 加车
     */
    private fun newCartContractAddCartItem(
        categoryId: Long?, goodsId: Long?,
        getNewCityAddressInfoBean: GetNewCityAddressInfoBean?, buyNum: String?,
        gioTraceId: String? = null
    ): LiveData<ResponseX<Any?>?> {
        // When the address lookup failed or returned no street, DefalutCityAddress() is sent with
        // its defaults. Otherwise province, city, region and the first street of the lookup result
        // are copied.
        val defalutCityAddress = if (getNewCityAddressInfoBean == null || getNewCityAddressInfoBean.streets.isNullOrEmpty()) {
            DefalutCityAddress()
        } else {
            DefalutCityAddress(
                getNewCityAddressInfoBean.province.provinceId,
                getNewCityAddressInfoBean.province.provinceName,
                getNewCityAddressInfoBean.city.id,
                getNewCityAddressInfoBean.city.cityName,
                getNewCityAddressInfoBean.region.regionId,
                getNewCityAddressInfoBean.region.regionName,
                getNewCityAddressInfoBean.streets.get(0).streetId,
                getNewCityAddressInfoBean.streets.get(0).streetName
            )
        }
        // The address object is built before the liveData block starts. The block delegates to a
        // LiveDataScope extension of the same name; gioTraceId is null when the provider has no
        // dispatcher.
        return liveData {
            // 调用方传入的 traceId 随请求一起带上
            this.newCartContractAddCartItem(defalutCityAddress, categoryId, goodsId, buyNum, gioTraceId)
        }
    }

    /**
     * Same wrapping pattern as the other request helpers: the whole element goes to the scope
     * extension, which decides what is sent.
     */
    private fun cmsMaxBffApiPageGoodsFindSkuListAndTags(item: GoodsElement): LiveData<ResponseX<ArrayList<FindSkuListAndTagsBean>>?> {
        return liveData { this.cmsMaxBffApiPageGoodsFindSkuListAndTags(item) }
    }

    private fun queryGwTradePromotionTagsV2ForFindSku(findSkuListAndTagsBeanList: ArrayList<FindSkuListAndTagsBean>?): LiveData<ArrayList<PromotionTag>> {
        // Request body: platform 1, the user's current city id, one PromotionGoods per SKU built
        // from its category and goods id, and the app language. A null SKU list sends an empty
        // goodsList.
        val map = HashMap<String, Any?>()
        map["platform"] = 1
        // The city comes from the logged-in user at the time of the call, not from the address
        // looked up for the cart.
        map["cityId"] = UserManager.getManager().user.currentCityId
        val goodsList = ArrayList<PromotionGoods>()
        findSkuListAndTagsBeanList?.forEach {
            goodsList.add(PromotionGoods(it.categoryId, it.goodsId))
        }
        map["goodsList"] = goodsList
        map["dfLang"] = LanguageUtil.getStaticLanguage()
        return liveData {
            // The request runs inside the builder block, so it starts only once the LiveData is
            // observed.
            val data = try {
                SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(map)
            } catch (e: Exception) {
                null
            }
            // An exception and a null body both become an empty list, so the observer always
            // receives a non-null list and never sees an error.
            emit(data?.body ?: arrayListOf())
        }
    }

    /**
     * Prefers the key cached on the itemView at attach time and rebuilds it from the adapter data
     * only when the tag is missing. Returns null when there is no dispatcher, when the holder has
     * no adapter position, or when the position is past the end of the data. getOrCreateTraceId
     * then gets the same key that exposure uses.
     */
    private fun traceIdForSliceGoods(viewHolder: BaseViewHolder): String? {
        val d = exposureDispatcher ?: return null
        val key = cachedTraceKey(viewHolder)
            ?: run {
                val pos = viewHolder.adapterPosition
                // A negative position means the holder is no longer bound to a row, so no trace id
                // is produced.
                if (pos < 0) return null
                val item = getAdapter()?.data?.getOrNull(pos) ?: return null
                tabGoodsTraceKey(item)
            }
        return d.getOrCreateTraceId(key)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Precondition: holders come from onCreateViewHolder, because this cast is unchecked.
        val vh = holder as ViewHolder
        val d = exposureDispatcher ?: return
        // traceKey 存在 itemView 的 tag 上；与 detach 时剔除的 key 必须一致
        val pos = vh.adapterPosition
        // A holder attached without an adapter position registers nothing and stores no key.
        if (pos < 0) return
        val item = getAdapter()?.data?.getOrNull(pos) ?: return
        // Example: flootNum "2", title "Snacks" and goodsId 1024 give "mall_tab_goods_2_", then
        // the hashCode of "Snacks", then "_1024". A null floor number becomes "0", and a null
        // title is hashed as an empty string.
        val traceKey = tabGoodsTraceKey(item)
        // Stored before registering, so traceIdForSliceGoods and detach can find the key without
        // going back to the adapter data.
        holder.itemView.setTag(TRACE_KEY_TAG_ID, traceKey)
        d.registerCandidate(
            ExposureCandidate(traceKey, holder.itemView, RuleLevel.L1_STRICT) {
                JSONObject().apply {
                    // Page name and page type are read from CompanyConfig when the payload is
                    // built, not at attach.
                    put("df_pagename", CompanyConfig.pageName)
                    put("df_pageType", CompanyConfig.pageType)
                    put("df_modulename", TrackingNames.Modules.mallTabLabel)
                    put("df_elementname", TrackingNames.Elements.tabGoodsExposure)
                    CategoryTabsCmsTracking.putTabTitleForExposure(this, title)
                    // 1-based slot number, so the first row of the list sends 1.
                    put("df_HPbanenrNum", pos + 1)
                    CategoryTabsCmsTracking.appendTabGoodsExposureGoodsFields(this, item)
                    put("df_floorNum", flootNum)
                    put("df_Page", CompanyConfig.pageName)
                    // Built from the same key as the click payloads, so exposure and click events
                    // carry the same trace id.
                    put("df_traceid", d.getOrCreateTraceId(traceKey))
                }
            }
        )
        // 触发一次扫描，并在滚动停止后再扫一次
        d.onTriggerOperation(TriggerType.SCROLL)
        // Clearing every callback first keeps at most one SCROLL_IDLE pending across all holders,
        // since the handler is shared.
        exposureIdleHandler.removeCallbacksAndMessages(null)
        exposureIdleHandler.postDelayed({
            // Fires 120 ms after the last attach unless another attach clears it first.
            d.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 120L)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val d = exposureDispatcher ?: return
        // Uses the key cached at attach, so the candidate that was registered is the one removed
        // even if the adapter data changed since. The data lookup is only a fallback for holders
        // without the tag.
        val traceKey = cachedTraceKey(holder) ?: run {
            val pos = holder.adapterPosition
            // With neither a cached key nor a valid position, the detach leaves the dispatcher
            // untouched.
            if (pos < 0) return
            val item = getAdapter()?.data?.getOrNull(pos) ?: return
            tabGoodsTraceKey(item)
        }
        d.unregisterCandidate(traceKey, true)
    }

    /**
     * 景点及演出原样式
     */
    private fun setScenicSpotOrPlay(viewHolder: ViewHolder,item: GoodsElement) {
        viewHolder.B.ivImage.visibility = View.VISIBLE
        viewHolder.B.ivShowImage.visibility = View.GONE
        // Square cell: on a 1080 px screen where 30 dp is 90 px, the width and the height are both
        // (1080 − 90) / 2 = 495 px. resizeImageView uses the same formula.
        val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
        val param= viewHolder.B.ivImage.layoutParams
        param.height =width
        // The params are written back so the new height takes effect on the next layout.
        viewHolder.B.ivImage.layoutParams=param

        // Only the bottom two corners get the 4f radius.
        viewHolder.B.ivImage.setBottomLeftRadius(4f)
        viewHolder.B.ivImage.setBottomRightRadius(4f)
        if (!TextUtils.isEmpty(item.picUrl)) {
            Glide.with(viewHolder.B.ivImage).load(item.picUrl)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.ivImage)
        }
        // The gradient overlay is shown and hidden together with the description.
        if (item.description.isNullOrEmpty()) {
            viewHolder.B.rlDescription.visibility = View.GONE
            viewHolder.B.vGradientOverlay.visibility = View.GONE
        } else {
            viewHolder.B.rlDescription.visibility = View.VISIBLE
            viewHolder.B.vGradientOverlay.visibility = View.VISIBLE
            viewHolder.B.tvDescription.text = item.description
        }

        // The price is converted to a BigDecimal from its string form and then trimmed by
        // getBigDecimalString. When there is a price, the rise label is shown in gray next to it.
        if (item.price != null) {
            viewHolder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(viewHolder.B.ivRedUnit)
            viewHolder.B.tvRedPrice.text =
                getBigDecimalString(item.price?.let { BigDecimal(it.toString()) }.toString())
            viewHolder.B.tvFamilyChannelRise.visibility = View.VISIBLE
            viewHolder.B.tvFamilyChannelRise.setTextColor(Color.parseColor("#ff999999"))
        } else {
            viewHolder.B.rlRedPrice.visibility = View.GONE
        }

        // Row click opens the landing URL with the df trace id appended as a query parameter, then
        // sends the click event. Both use the same trace key for this item.
        viewHolder.B.root.setOnClickListener {
            val dfTraceId = traceIdForSliceGoods(viewHolder)
            TurnUtilsKt.turnWeb(viewHolder.B.root.context,
                ExposureTraceHelper.appendDfTraceIdQuery(getLinkUrl(item), dfTraceId),"",LoadingDelegate.typePartLoading)
            // The two-argument overload is used, so the click event includes activityid.
            updateElementClick(item,viewHolder)
        }
    }

    /**
     * 获取商品标签
     */
    private fun getGoodsTagBean(item: GoodsElement) : GoodsTag? {
        // Returns the first tag whose type is "2", or null when the item has no tags or none
        // matches. resizeImageView uses it to decide on the exclusive image.
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            it.forEach { goodsTag ->
                if (TextUtils.equals(goodsTag.type, "2")) {
                    // Returning from inside forEach ends the whole function at the first match.
                    return goodsTag
                }
            }
            return null
        }
    }

    /**
     * 数据的解析来源 mktFrontType
     * 处理前方标签，兼容电影、景点及演出
     */
    private fun dealFrontType(
        viewHolder: ViewHolder,
        item: GoodsElement,
    ) {
        val context = viewHolder.B.root.context
        // Items with goodsType 13, and items in channels 1 and 4, build their tags locally.
        // goodsType 13 is checked first, so it wins even inside channel 1 or 4. All other items
        // use promotion tags filtered by getWaterfallFlowTags.
        if (item.goodsType == 13 || this.channel == 1 || this.channel == 4) {
            //新方式
            val goodsTags = ArrayList<GoodsTag>()
            if (item.goodsType == 13) {
                // The tag code becomes mktFrontType, with an empty string when the code is null,
                // and the tag colour may stay null.
                item.tagObjects?.forEach {
                    val goodsTag = GoodsTag()
                    goodsTag.mktFrontType = it.tagCode ?: ""
                    goodsTag.tagColor = it.tagColor
                    goodsTag.tagName = it.tagName
                    goodsTags.add(goodsTag)
                }
            } else if (channel == 1) {
                // Example: dimensional "2D/IMAX/ " splits into "2D", "IMAX" and a blank part. The
                // blank part is skipped, and the others become trimmed MOVIE_DIMENSIONAL tags in
                // #999999.
                item.dimensional?.let { s ->
                    if (s.length > 0) {
                        s.split("/").forEach {
                            if (it.isBlank()) {
                                return@forEach
                            }
                            val goodsTag = GoodsTag()
                            goodsTag.mktFrontType = "MOVIE_DIMENSIONAL"
                            goodsTag.tagName = it.trim()
                            goodsTag.tagColor = "#999999"
                            goodsTags.add(goodsTag)
                        }
                    }
                }
            } else if (channel == 4) {
                item.tagObjects?.forEach {
                    val goodsTag = GoodsTag()
                    goodsTag.mktFrontType = "ENTERTAINMENT_TAG"
                    // A missing colour falls back to #999999 here, while goodsType 13 tags keep a
                    // null colour and rely on the defaults applied when the tag is drawn.
                    goodsTag.tagColor = it.tagColor ?: "#999999"
                    goodsTag.tagName = it.tagName
                    goodsTags.add(goodsTag)
                }
            }
            // Only the first two tags are ever shown. No tags hides all three tag views; one tag
            // uses the single-tag layout with the left view hidden; two or more use the first two.
            if (goodsTags.isEmpty()) {
                viewHolder.B.llFullReduction.visibility = View.GONE
                viewHolder.B.tvOther.visibility = View.GONE
                viewHolder.B.tvOtherLeft.visibility = View.GONE
            } else if (goodsTags.size == 1) {
                viewHolder.B.tvOtherLeft.visibility = View.GONE
                dealFrontTypeItem(goodsTags.get(0), viewHolder, context)
            } else if (goodsTags.size >= 2) {
                dealFrontTypeItems(goodsTags, viewHolder, context)
            }
        } else {
            // Null when the item has no promotion tags, and possibly empty when none of them is a
            // corner type; both cases hide the tag views.
            val goodsTags = getWaterfallFlowTags(item)
            if (goodsTags.isNullOrEmpty()) {
                viewHolder.B.llFullReduction.visibility = View.GONE
                viewHolder.B.tvOther.visibility = View.GONE
                viewHolder.B.tvOtherLeft.visibility = View.GONE
            } else if (goodsTags.size == 1) {
                viewHolder.B.tvOtherLeft.visibility = View.GONE
                dealFrontTypeItem(goodsTags.get(0), viewHolder, context)
            } else if (goodsTags.size >= 2) {
                dealFrontTypeItems(goodsTags, viewHolder, context)
            }
            // The guide label row gets only tags of type 90061 or 90062, because isNormalTag is
            // false. The list is null when the item has no promotion tags.
            val mallGoodsTagsAdapter = MallGoodsTagsAdapter(getGoodsTagListFromMkFrontType(false, item))
            viewHolder.B.flowLayoutGuideLabel.adapter = mallGoodsTagsAdapter
        }
    }

    /**
     * 处理左右端数据
     */
    private fun dealFrontTypeItems(
        goodsTags: List<GoodsTag>,
        viewHolder: ViewHolder,
        context: Context
    ) {
        // The layout depends on where the "400001" tag sits; that tag is shown in the
        // llFullReduction block. If it is on the left only, the block comes first with tvOther on
        // the right. If it is on the right only, tvOtherLeft is shown beside the block. If neither
        // tag is "400001", the block is hidden and both text views are shown. When both tags are
        // "400001", none of the three cases matches.
        if (TextUtils.equals(goodsTags.get(0).mktFrontType, "400001") && !TextUtils.equals(goodsTags.get(1).mktFrontType, "400001")) {
            //如果左边是满减，右边不是满减
            viewHolder.B.tvOtherLeft.visibility = View.GONE
            viewHolder.B.llFullReduction.visibility = View.VISIBLE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            itemFunctionOne(context, viewHolder, goodsTags)
        } else if (!TextUtils.equals(goodsTags.get(0).mktFrontType, "400001") && TextUtils.equals( goodsTags.get(1).mktFrontType, "400001")) {
            //右边满减，左边不是满减
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.llFullReduction.visibility = View.VISIBLE
            viewHolder.B.tvOther.visibility = View.GONE
            itemFunctionSecond(context, viewHolder, goodsTags)
        } else if (!TextUtils.equals(goodsTags.get(0).mktFrontType, "400001") && !TextUtils.equals(goodsTags.get(1).mktFrontType, "400001")) {
            //两端都不是满减
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            itemFunctionThird(context, viewHolder, goodsTags)
        }
    }

    /**
     * Draws tag 0 into tvOtherLeft and tag 1 into tvOther with the same per-type mapping. Types
     * 1001, 1004, 9001 and 300001 get fixed strings; 2001 gets rule text; 9003 and 9004 use digits
     * from mktText in English; the named types use tagName with tagColor or a default. A type
     * outside the list leaves that view's text and colours as they were.
     */
    private fun itemFunctionThird(
        context: Context,
        viewHolder: ViewHolder,
        goodsTags: List<GoodsTag>
    ) {
        if (TextUtils.equals(goodsTags.get(0).mktFrontType, "1001")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_off_price)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "1004")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_flash)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "2001")) {
            // Cash-back text is the first rule's assembleRuleDesc, or the fixed cash-back string
            // when that is empty. In English, and only with at least two numbers, "5 back on 50"
            // becomes "5 rebate for 50 amount". With fewer than two numbers the text is left as it
            // was.
            val assembleRuleDescNameArray =
                goodsTags.get(0).rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDescNameArray)) {
                viewHolder.B.tvOtherLeft.text =
                    viewHolder.B.root.context.resources.getString(R.string.text_cash_back)
            } else {
                val array = parseStringNumbers(assembleRuleDescNameArray)
                if (array.size >= 2) {
                    viewHolder.B.tvOtherLeft.text =
                        if (LanguageUtil.isEN()) {
                            "${array[0]} rebate for ${array[1]} amount"
                        } else {
                            assembleRuleDescNameArray
                        }
                }
            }
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9001")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_new_arrival)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9003")) {
            // Only the first run of digits is used. In English, mktText "Limit 3 pcs" gives "3 "
            // followed by text_x_flash_sale. Without a digit, or in other languages, mktText is
            // shown unchanged.
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(0).mktText)
            val found = matcher.find()
            viewHolder.B.tvOtherLeft.text =
                if (LanguageUtil.isEN() && found) {
                    "${matcher.group()} ${viewHolder.B.root.context.resources.getString(R.string.text_x_flash_sale)}"
                } else {
                    goodsTags.get(0).mktText
                }

            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9004")) {
            // In English the first number follows text_mini_x, so mktText "at least 2" becomes
            // text_mini_x followed by "2".
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(0).mktText)
            val found = matcher.find()
            viewHolder.B.tvOtherLeft.text =
                if (LanguageUtil.isEN() && found) {
                    "${viewHolder.B.root.context.resources.getString(R.string.text_mini_x)}${matcher.group()}"
                } else {
                    goodsTags.get(0).mktText
                }
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "300001")) {
            // Lottery hides the full-reduction block even in this two-tag layout.
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = context.resources.getString(R.string.text_lottery)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        }else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "8000001")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            // A null or empty tagColor falls back to a fixed blue, and a malformed colour string
            // makes Color.parseColor throw.
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_parent_child_bg)
        } else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "MOVIE_DIMENSIONAL")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_dimensional_bg)
        }else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "ENTERTAINMENT_TAG")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_entertainment_bg)
        }

        // The right-hand tag uses the same mapping as the left one, applied to tvOther.
        if (TextUtils.equals(goodsTags.get(1).mktFrontType, "1001")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_off_price)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "1004")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_flash)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "2001")) {
            val assembleRuleDescNameArray =
                goodsTags.get(1).rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDescNameArray)) {
                viewHolder.B.tvOther.text =
                    viewHolder.B.root.context.resources.getString(R.string.text_cash_back)
            } else {
                val array = parseStringNumbers(assembleRuleDescNameArray)
                if (array.size >= 2) {
                    viewHolder.B.tvOther.text =
                        if (LanguageUtil.isEN()) {
                            "${array[0]} rebate for ${array[1]} amount"
                        } else {
                            assembleRuleDescNameArray
                        }
                }
            }
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9001")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_new_arrival)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9003")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(1).mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${matcher.group()} ${viewHolder.B.root.context.resources.getString(R.string.text_x_flash_sale)}"
                } else {
                    goodsTags.get(1).mktText
                }
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffa037e5
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9004")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(1).mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${viewHolder.B.root.context.resources.getString(R.string.text_mini_x)}${matcher.group()}"
                } else {
                    goodsTags.get(1).mktText
                }
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "300001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = context.resources.getString(R.string.text_lottery)
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        }else if(TextUtils.equals(goodsTags.get(1).mktFrontType, "8000001")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            // The right-hand 8000001 tag is shown only when the left tag's name has at most 9
            // characters. When that name is longer or null, tvOther is hidden.
            if(goodsTags.get(0).tagName != null && goodsTags.get(0).tagName!!.length <=9){
                viewHolder.B.tvOther.visibility = View.VISIBLE
                viewHolder.B.tvOther.text =goodsTags.get(1).tagName
                viewHolder.B.tvOther.setTextColor(Color.parseColor(if(goodsTags.get(1).tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTags.get(1).tagColor))
                viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_parent_child_bg)
            }else  viewHolder.B.tvOther.visibility = View.GONE
        }
        else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "MOVIE_DIMENSIONAL")){
            // This case is picked by the left tag's type. It shows the right tag's name with the
            // left tag's colour, under the same 9-character limit on the left name.
            viewHolder.B.llFullReduction.visibility = View.GONE
            if(goodsTags.get(0).tagName != null && goodsTags.get(0).tagName!!.length <=9){
                viewHolder.B.tvOther.visibility = View.VISIBLE
                viewHolder.B.tvOther.text =goodsTags.get(1).tagName
                viewHolder.B.tvOther.setTextColor(Color.parseColor(if(goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
                viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_dimensional_bg)
            }else  viewHolder.B.tvOther.visibility = View.GONE
        }
        else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "ENTERTAINMENT_TAG")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            if(goodsTags.get(0).tagName != null && goodsTags.get(0).tagName!!.length <=9){
                viewHolder.B.tvOther.visibility = View.VISIBLE
                viewHolder.B.tvOther.text =goodsTags.get(1).tagName
                viewHolder.B.tvOther.setTextColor(Color.parseColor(if(goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
                viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_entertainment_bg)
            }else  viewHolder.B.tvOther.visibility = View.GONE
        }
    }

    /**
     * Here the right tag is "400001". Its mktText fills the full-reduction block when it holds at
     * least two numbers; for example, "Spend 100 save 20" yields [100, 20]. The caller has hidden
     * tvOther, so only tag 0 is mapped, into tvOtherLeft.
     */
    private fun itemFunctionSecond(
        context: Context,
        viewHolder: ViewHolder,
        goodsTags: List<GoodsTag>
    ) {
        //右边是满减，左边不是满减，满减文案取右侧
        if(goodsTags.get(1).mktText.isNullOrEmpty().not() && parseStringNumbers(goodsTags.get(1).mktText).size >= 2
        ){
            viewHolder.B.tvFullReduction.text = goodsTags.get(1).mktText
        }
        if (TextUtils.equals(goodsTags.get(0).mktFrontType, "1001")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_off_price)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "1004")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_flash)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "2001")) {
            val assembleRuleDescNameArray =
                goodsTags.get(0).rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDescNameArray)) {
                viewHolder.B.tvOtherLeft.text =
                    viewHolder.B.root.context.resources.getString(R.string.text_cash_back)
            } else {
                val array = parseStringNumbers(assembleRuleDescNameArray)
                if (array.size >= 2) {
                    viewHolder.B.tvOtherLeft.text =
                        if (LanguageUtil.isEN()) {
                            "${array[0]} rebate for ${array[1]} amount"
                        } else {
                            assembleRuleDescNameArray
                        }
                }
            }
            viewHolder.B.tvOtherLeft.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9001")) {
            viewHolder.B.tvOtherLeft.text =
                viewHolder.B.root.context.resources.getString(R.string.text_new_arrival)
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9003")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(0).mktText)
            val found = matcher.find()
            viewHolder.B.tvOtherLeft.text =
                if (LanguageUtil.isEN() && found) {
                    "${matcher.group()} ${viewHolder.B.root.context.resources.getString(R.string.text_x_flash_sale)}"
                } else {
                    goodsTags.get(0).mktText
                }
            viewHolder.B.tvOtherLeft.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffa037e5
                )
            )
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "9004")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(0).mktText)
            val found = matcher.find()
            viewHolder.B.tvOtherLeft.text =
                if (LanguageUtil.isEN() && found) {
                    "${viewHolder.B.root.context.resources.getString(R.string.text_mini_x)}${matcher.group()}"
                } else {
                    goodsTags.get(0).mktText
                }
            viewHolder.B.tvOtherLeft.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(0).mktFrontType, "300001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = context.resources.getString(R.string.text_lottery)
            viewHolder.B.tvOtherLeft.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        }else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "8000001")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_parent_child_bg)
        }else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "MOVIE_DIMENSIONAL")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_dimensional_bg)
        }
        else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "ENTERTAINMENT_TAG")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOtherLeft.visibility = View.VISIBLE
            viewHolder.B.tvOtherLeft.text = goodsTags.get(0).tagName
            viewHolder.B.tvOtherLeft.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOtherLeft.setBackgroundResource(R.drawable.mall_entertainment_bg)
        }
    }

    /**
     * Here the left tag is "400001". Its mktText goes into the full-reduction block when it has at
     * least two numbers, and in English tvOther is then hidden, otherwise kept visible. The right
     * tag is then mapped into tvOther, and the lottery and 8000001 cases hide the block and make
     * tvOther visible again.
     */
    private fun itemFunctionOne(
        context: Context,
        viewHolder: ViewHolder,
        goodsTags: List<GoodsTag>
    ) {
        //如果左边是满减，右边不是满减
        if ((goodsTags.get(0).mktText.isNullOrEmpty().not()) && parseStringNumbers(goodsTags.get(0).mktText).size >= 2) {
            if (LanguageUtil.isEN()) {
                viewHolder.B.tvFullReduction.text = goodsTags.get(0).mktText
                viewHolder.B.tvOther.visibility = View.GONE
            } else {
                viewHolder.B.tvFullReduction.text = goodsTags.get(0).mktText
                viewHolder.B.tvOther.visibility = View.VISIBLE
            }
        }
        if (TextUtils.equals(goodsTags.get(1).mktFrontType, "1001")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_off_price)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "1004")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_flash)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "2001")) {
            val assembleRuleDescNameArray =
                goodsTags.get(1).rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDescNameArray)) {
                viewHolder.B.tvOther.text =
                    viewHolder.B.root.context.resources.getString(R.string.text_cash_back)
            } else {
                val array = parseStringNumbers(assembleRuleDescNameArray)
                if (array.size >= 2) {
                    viewHolder.B.tvOther.text =
                        if (LanguageUtil.isEN()) {
                            "${array[0]} rebate for ${array[1]} amount"
                        } else {
                            assembleRuleDescNameArray
                        }
                }
            }
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9001")) {
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_new_arrival)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9003")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(1).mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${matcher.group()} ${viewHolder.B.root.context.resources.getString(R.string.text_x_flash_sale)}"
                } else {
                    goodsTags.get(1).mktText
                }
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffa037e5
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "9004")) {
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTags.get(1).mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${viewHolder.B.root.context.resources.getString(R.string.text_mini_x)}${matcher.group()}"
                } else {
                    goodsTags.get(1).mktText
                }
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTags.get(1).mktFrontType, "300001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = context.resources.getString(R.string.text_lottery)
            viewHolder.B.tvOther.setTextColor(
                context.resources.getColor(
                    R.color.base_col_ffff6600
                )
            )
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        }else if(TextUtils.equals(goodsTags.get(1).mktFrontType, "8000001")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTags.get(1).tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTags.get(1).tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTags.get(1).tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_parent_child_bg)
        }else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "MOVIE_DIMENSIONAL")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTags.get(0).tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_dimensional_bg)
        }
        else if(TextUtils.equals(goodsTags.get(0).mktFrontType, "ENTERTAINMENT_TAG")){
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTags.get(0).tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTags.get(0).tagColor.isNullOrEmpty()) "#999999" else goodsTags.get(0).tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_entertainment_bg)
        }
    }

    /**
     * Collects every run of decimal digits in order: "Spend 100 save 20" gives [100, 20], and
     * "3.5" gives [3, 5]. Null or empty input gives an empty array. toInt throws for a digit run
     * beyond the Int range.
     */
    private fun parseStringNumbers(input: String?): IntArray {
        if (input.isNullOrEmpty()) {
            return  intArrayOf()
        }
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(input)
        val numbers = mutableListOf<Int>()
        while (matcher.find()) {
            numbers.add((matcher.group()).toInt())
        }
        return numbers.toIntArray()
    }

    /**
     * 只有一个标签时的显示
     */
    private fun dealFrontTypeItem(goodsTag: GoodsTag, viewHolder: ViewHolder, context: Context) {
        // Single tag: every type except "400001" hides the full-reduction block and shows tvOther.
        // "400001" does the reverse and fills tvFullReduction only when mktText holds at least two
        // numbers. An unknown type changes nothing.
        if (TextUtils.equals(goodsTag.mktFrontType, "1001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_off_price)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "1004")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_flash)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "2001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            val assembleRuleDescNameArray = goodsTag.rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDescNameArray)) {
                viewHolder.B.tvOther.text =
                    viewHolder.B.root.context.resources.getString(R.string.text_cash_back)
            } else {
                val array = parseStringNumbers(assembleRuleDescNameArray)
                if (array.size >= 2) {
                    viewHolder.B.tvOther.text =
                        if (LanguageUtil.isEN()) {
                            "${array[0]} rebate for ${array[1]} amount "
                        } else {
                            assembleRuleDescNameArray
                        }
                }
            }
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "400001")) {
            //满减
            viewHolder.B.llFullReduction.visibility = View.VISIBLE
            viewHolder.B.tvOther.visibility = View.GONE
            val mktText = goodsTag.mktText
            if (mktText != null && parseStringNumbers(mktText).size >= 2) {
                viewHolder.B.tvFullReduction.text = mktText
            }
        } else if (TextUtils.equals(goodsTag.mktFrontType, "9001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text =
                viewHolder.B.root.context.resources.getString(R.string.text_new_arrival)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "9003")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag.mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${matcher.group()} ${viewHolder.B.root.context.resources.getString(R.string.text_x_flash_sale)}"
                } else {
                    goodsTag.mktText
                }
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "9004")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag.mktText)
            val found = matcher.find()
            viewHolder.B.tvOther.text =
                if (LanguageUtil.isEN() && found) {
                    "${viewHolder.B.root.context.resources.getString(R.string.text_mini_x)}${matcher.group()}"
                } else {
                    goodsTag.mktText
                }
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "300001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = context.resources.getString(R.string.text_lottery)
            viewHolder.B.tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "8000001")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTag.tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTag.tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTag.tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_parent_child_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "MOVIE_DIMENSIONAL")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTag.tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTag.tagColor.isNullOrEmpty()) "#999999" else goodsTag.tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_dimensional_bg)
        } else if (TextUtils.equals(goodsTag.mktFrontType, "ENTERTAINMENT_TAG")) {
            viewHolder.B.llFullReduction.visibility = View.GONE
            viewHolder.B.tvOther.visibility = View.VISIBLE
            viewHolder.B.tvOther.text = goodsTag.tagName
            viewHolder.B.tvOther.setTextColor(Color.parseColor(if (goodsTag.tagColor.isNullOrEmpty()) "#999999" else goodsTag.tagColor))
            viewHolder.B.tvOther.setBackgroundResource(R.drawable.mall_entertainment_bg)
        }
    }

    private fun setGoods(viewHolder: ViewHolder, item: GoodsElement) {
        viewHolder.B.ivImage.visibility = View.VISIBLE
        viewHolder.B.ivShowImage.visibility = View.GONE

        // Same click handling as the other layouts: the trace id is appended to the landing URL,
        // then the click event is sent.
        viewHolder.B.root.setOnClickListener {
            val dfTraceId = traceIdForSliceGoods(viewHolder)
            TurnUtilsKt.turnWeb(
                viewHolder.B.root.context,
                ExposureTraceHelper.appendDfTraceIdQuery(getLinkUrl(item), dfTraceId),
                "",
                LoadingDelegate.typePartLoading
            )
            updateElementClick(item,viewHolder)
        }

        //取值 imgUrl --> picUrl --> logo
        val imgUrl = if (!TextUtils.isEmpty(item.imgUrl)) item.imgUrl!!
        else if (!TextUtils.isEmpty(item.picUrl)) item.picUrl!!
        else if (!TextUtils.isEmpty(item.logo)) item.logo!! else ""


        // Image source order is imgUrl, then picUrl, then logo, each skipped when empty; when all
        // three are empty, an empty string is passed on.
        resizeImageView(viewHolder, imgUrl, item)
        // goodsType 13 shows a simple red price and crossed price taken from the element itself,
        // and hides the purple, black and save-price views. Every other type reads its prices from
        // promotionTag.dfPriceVo.
        if (item.goodsType == 13) {
            viewHolder.B.rlPurplePrice.visibility = View.GONE
            viewHolder.B.rlBlackPrice.visibility = View.GONE
            viewHolder.B.easyTvSavePrice.visibility = View.GONE
            if (item.price != null) {
                viewHolder.B.rlRedPrice.visibility = View.VISIBLE
                showBeanIconView(viewHolder.B.ivRedUnit)
                viewHolder.B.tvRedPrice.text =
                    getBigDecimalString(item.price?.let { BigDecimal(it.toString()) }.toString())
            } else {
                viewHolder.B.rlRedPrice.visibility = View.GONE
            }

            if (item.crossedPrice != null) {
                viewHolder.B.rlUnderlinePrice.visibility = View.VISIBLE
                // When the user has no strikethrough icon, the bean icon is shown in gray instead.
                if (UserManager.getManager().user.strikethroughPriceIcon.isNullOrEmpty()) {
                    showBeanIconView(viewHolder.B.ivUnderlineUnit)
                    GrayManager.getInstance().setLayerGrayType(viewHolder.B.ivUnderlineUnit)
                } else {
                    showBeanLinePriceUrlView(viewHolder.B.ivUnderlineUnit)
                }
                viewHolder.B.tvUnderlinePrice.text = item.crossedPrice.toString()
            } else {
                viewHolder.B.rlUnderlinePrice.visibility = View.GONE
            }
            // isMore controls the rise label only for goodsType 13; other types always hide it.
            if (item.isMore) {
                viewHolder.B.tvFamilyChannelRise.visibility = View.VISIBLE
            } else {
                viewHolder.B.tvFamilyChannelRise.visibility = View.GONE
            }
        } else {
            viewHolder.B.tvFamilyChannelRise.visibility = View.GONE
            showOneItemHasManyPricesView(viewHolder, item)
        }
    }

    /**
     * Besides sizing and loading the image, this decides the overlays. An exclusive tag (type "2")
     * shows its mktIcon over the image at the same square height and hides the out-of-stock
     * overlay. Otherwise the out-of-stock overlay follows promotionTag.outOfStock.
     */
    private fun resizeImageView(viewHolder: ViewHolder, imageUrl:String, item: GoodsElement){
        val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
        val param= viewHolder.B.ivImage.layoutParams
        param.height =width
        viewHolder.B.ivImage.layoutParams=param

        Glide.with(viewHolder.B.ivImage.context).load(imageUrl)
            .placeholder(R.mipmap.main_mall_place_holder)
            .into(viewHolder.B.ivImage)

        val tagsBean = getGoodsTagBean(item)
        val isExclusiveType = TextUtils.equals(tagsBean?.type, "2")

        if (isExclusiveType) { //独占标签
            viewHolder.B.easyImageBangStick.visibility = View.VISIBLE
            viewHolder.B.rlOutOfStock.visibility = View.GONE
            val paramExclusive = viewHolder.B.easyImageBangStick.layoutParams
            paramExclusive.height = width
            viewHolder.B.easyImageBangStick.layoutParams = paramExclusive

            //mktIcon --> type=2
            Glide.with(viewHolder.B.easyImageBangStick.context).load(tagsBean?.mktIcon)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.easyImageBangStick)
        } else {
            viewHolder.B.easyImageBangStick.visibility = View.GONE
            viewHolder.B.rlOutOfStock.visibility = if(item.promotionTag?.outOfStock == true) View.VISIBLE else View.GONE
        }
    }

    private fun setMovies(viewHolder: ViewHolder, item: GoodsElement) {
        //电影 图片框高度固定 235dp
        viewHolder.B.ivImage.visibility = View.VISIBLE
        viewHolder.B.ivShowImage.visibility = View.GONE

        val param= viewHolder.B.ivImage.layoutParams
        param.height =SizeUtils.dp2px(235f)
        viewHolder.B.ivImage.layoutParams=param

        // Movies prefer logo over imgUrl, the reverse of setGoods, and start no load when both are
        // empty.
        if (!TextUtils.isEmpty(item.logo)) {
            Glide.with(viewHolder.B.ivImage).load(item.logo)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.ivImage)
        } else if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(viewHolder.B.ivImage).load(item.imgUrl)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.ivImage)
        }
        // The price row is hidden for movies.
        viewHolder.B.rlPrices.visibility=View.GONE
        if (!item.actor.isNullOrEmpty()) {
            // The label prefix is three characters including the colon, so span [0, 3) is gray
            // #666666 and the rest #333333. An actor string of 5 characters gives an 8-character
            // text whose span [3, 8) is dark.
            val mFontSize3 = "主演:${item.actor}"
            val mStyleString3 = SpannableString(mFontSize3)
            mStyleString3.setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mStyleString3.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                3,
                mFontSize3.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewHolder.B.tvSecondName.text = mStyleString3
            viewHolder.B.tvSecondName.visibility = View.VISIBLE
        } else {
            viewHolder.B.tvSecondName.visibility = View.GONE
        }

        if (!item.director.isNullOrEmpty()) {
            // Same two-colour split as the actor line, with the three-character director prefix.
            val mFontSize4 = "导演:${item.director}"
            val mStyleString4 = SpannableString(mFontSize4)
            mStyleString4.setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mStyleString4.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                3,
                mFontSize4.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewHolder.B.tvThirdName.text = mStyleString4
            viewHolder.B.tvThirdName.visibility = View.VISIBLE
        } else {
            viewHolder.B.tvThirdName.visibility = View.GONE
        }

        viewHolder.B.root.setOnClickListener {
            val dfTraceId = traceIdForSliceGoods(viewHolder)
            TurnUtilsKt.turnWeb(
                viewHolder.B.root.context,
                ExposureTraceHelper.appendDfTraceIdQuery(getLinkUrl(item), dfTraceId),
                "",
                LoadingDelegate.typePartLoading
            )
            updateElementClick(item,viewHolder)
        }
    }

    /**
     * The show layout uses the separate ivShowImage and hides ivImage; no image height is set in
     * code here.
     */
    private fun setShows(viewHolder: ViewHolder, item: GoodsElement) {
        viewHolder.B.ivImage.visibility = View.GONE
        viewHolder.B.ivShowImage.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(item.logo)) {
            Glide.with(viewHolder.B.ivShowImage).load(item.logo)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.ivShowImage)
        } else if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(viewHolder.B.ivShowImage).load(item.imgUrl)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(viewHolder.B.ivShowImage)
        }
        //售价
        if (!item.sellingPrice.isNullOrEmpty()) {
            // sellingPrice is a string, parsed directly into a BigDecimal before trimming.
            viewHolder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(viewHolder.B.ivRedUnit)
            viewHolder.B.tvRedPrice.text =
                getBigDecimalString(item.sellingPrice?.let { BigDecimal(it) }.toString())
        } else {
            viewHolder.B.rlRedPrice.visibility = View.GONE
        }
        if (!item.startTime.isNullOrEmpty() && !item.endTime.isNullOrEmpty()) {
            // Both ends must be present; the range is shown as the start, the character 至, then
            // the end.
            viewHolder.B.tvSecondName.text = "${item.startTime}至${item.endTime}"
            viewHolder.B.tvSecondName.visibility = View.VISIBLE
        } else {
            viewHolder.B.tvSecondName.visibility = View.GONE
        }
        if (!item.venueName.isNullOrEmpty()) {
            viewHolder.B.tvThirdName.text = item.venueName
            viewHolder.B.tvThirdName.visibility = View.VISIBLE
        } else {
            viewHolder.B.tvThirdName.visibility = View.GONE
        }

        viewHolder.B.root.setOnClickListener {
            val dfTraceId = traceIdForSliceGoods(viewHolder)
            TurnUtilsKt.turnWeb(
                viewHolder.B.root.context,
                ExposureTraceHelper.appendDfTraceIdQuery(getLinkUrl(item), dfTraceId),
                "",
                LoadingDelegate.typePartLoading
            )
            updateElementClick(item,viewHolder)
        }
    }

    /**
     * 获取落地页
     */
    private fun getLinkUrl(item: GoodsElement): String {
        // Landing page rules: channel 1 opens the movie detail and channel 6 the show detail, both
        // keyed by item.id. Otherwise goodsType 0 opens the product detail and goodsType 13 the
        // program detail, and anything else opens h5GoodsUrl, or an empty string when that is
        // null. The goods id prefers promotionTag.goodsId over item.goodsId.
        val union = UserManager.getManager().user.shortDomain
        val city = UserManager.getManager().user.currentCityId
        val str = "newmovie/movieDetail?id=${item.id}&union=${union}&city=${city}&keyword=null&reload=1"
        val str1 = "drama_h5/show/detail/${item.id}?union=${union}&city=${city}&keyword=null&reload=1"
        // channelId is empty for channel 2 and the channel number as text otherwise, so channel 5
        // sends channelId=5.
        val channelId = if (channel == 2) "" else channel.toString()
        val str2 = "tmall/product/detail?union=${union}&cid=${item.categoryId}&gid=${item.promotionTag?.goodsId ?: item.goodsId}&channelId=$channelId"
        val url = if (channel == 1) {  //电影
            "${UrlConst.MALL_URL}${str}"
        } else if (channel == 6) {
            "${UrlConst.MALL_URL}${str1}"
        } else if (item.goodsType == 0) {  //普通商品
            "${UrlConst.MALL_URL}${str2}"
        } else if (item.goodsType == 13) {  //景点驾到
            val str3="offactivities/programDetail?union=${union}&city=${city}&projectId=${item.promotionTag?.goodsId ?: item.goodsId}"
            "${UrlConst.MALL_URL}${str3}"
        } else {
            item.h5GoodsUrl ?: ""
        }
        return url
    }

    /**
     * Cart variant: isIvMallCartClick true switches the element name to add-to-cart and uses the
     * add-cart goods fields. Unlike the two-argument version, it does not add activityid.
     */
    private fun updateElementClick(item: GoodsElement,viewHolder: ViewHolder,isIvMallCartClick:Boolean) {
        val jsonParams = JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put(
                "df_elementname",
                if(isIvMallCartClick) TrackingNames.Elements.clickAddShoppingCart else TrackingNames.Elements.clickTabGoods
            )
            CategoryTabsCmsTracking.putTabTitleForClick(this, title)
            put("df_floorNum", flootNum)
            if(isIvMallCartClick){
                CategoryTabsCmsTracking.appendTabGoodsClickAddCart(this, item)
            }else {
                CategoryTabsCmsTracking.appendTabGoodsClickFull(this, item)
            }
            putSliceGoodsTrace(this, item)
        }
        Tracking.elementClickCms(jsonParams)
    }

    /**
     * Row click event carries the page, module, tab title and floor, the page code as activityid,
     * the full goods fields and the shared trace id. It is sent through Tracking.elementClickCms.
     */
    private fun updateElementClick(item: GoodsElement,viewHolder: ViewHolder) {
        val jsonParams = JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put("df_elementname", TrackingNames.Elements.clickTabGoods)
            CategoryTabsCmsTracking.putTabTitleForClick(this, title)
            put("df_floorNum", flootNum)
            put("activityid", MemberInfoManager.getPageCode())
            CategoryTabsCmsTracking.appendTabGoodsClickFull(this, item)
            putSliceGoodsTrace(this, item)
        }
        Tracking.elementClickCms(jsonParams)
    }

    private fun showGoodsName(viewHolder: ViewHolder, item: GoodsElement) {
        // The item is stored on the name view so the asynchronous icon callbacks below can tell
        // whether the row still shows this item.
        viewHolder.B.tvName.tag = item
        if (!TextUtils.isEmpty(item.name)) {
            var prefixName = ""
            // 频道标签和运营标签一起出现，运营标签不能换行，需要根据商品名称自适应
            val channelTagBean = getChannelTagBean(item)

            // Without a channel icon, the labels are drawn as text spans: the presale text, then
            // the channel tag's mktText, each with a rounded background. The name is limited to
            // two lines.
            if (channelTagBean?.mktIcon.isNullOrEmpty()) {
                viewHolder.B.tvName.maxLines = 2

                val preSellName =
                    viewHolder.B.root.context.resources.getString(R.string.text_presale)
                if (item.isPreSell) prefixName = preSellName
                if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                    prefixName += channelTagBean?.mktText
                }
                // Worked case: presale goods with mktText "Hot" get prefix =
                // showOperationLabelText(..., true), which is the presale text plus "Hot" cut to
                // fit. The presale span then covers [0, presale length) and the channel span the
                // rest of the prefix.
                if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    //预售商品，预售字样与运营标签一起适配宽度
                    prefixName = showOperationLabelText(
                        viewHolder.B.tvName, channelTagBean!!.mktText!!, preSellName, true
                    )
                } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    prefixName = preSellName
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    //如果不是预售，需要适配宽度
                    prefixName = showOperationLabelText(
                        viewHolder.B.tvName, channelTagBean!!.mktText!!, preSellName
                    )
                }

                val newName = prefixName + item.name
                val mStyleString = SpannableString(newName)
                val roundBackgroundColorSpanForPreSell = RoundBackgroundColorSpanView(
                    Color.parseColor("#FF3FA6FF"),
                    Color.parseColor("#FFFFFFFF")
                )

                // Channel colours default to #FFFF5757 and #FFFFFFFF when the tag gives none.
                if (channelTagBean != null) {
                    roundBackgroundColorSpanForChannelName =
                        RoundBackgroundColorSpanView(
                            Color.parseColor(
                                channelTagBean.backgroundColor ?: "#FFFF5757"
                            ),
                            Color.parseColor(channelTagBean.fontColor ?: "#FFFFFFFF")
                        )
                }
                if (item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    //如果是预售商品，先显示预售字样，然后显示运营标签
                    mStyleString.setSpan(
                        roundBackgroundColorSpanForPreSell,
                        0,
                        preSellName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    mStyleString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        preSellName.length,
                        prefixName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    viewHolder.B.tvName.text = mStyleString
                } else if (item.isPreSell && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    mStyleString.setSpan(
                        roundBackgroundColorSpanForPreSell,
                        0,
                        preSellName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    viewHolder.B.tvName.text = mStyleString
                } else if (!item.isPreSell && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    //如果不是预售商品，先显示运营标签
                    mStyleString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        0,
                        prefixName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    viewHolder.B.tvName.text = mStyleString
                } else {
                    // Neither presale nor channel text: the name is shown with no span.
                    viewHolder.B.tvName.text = mStyleString
                }
            } else {
                //频道标签带图标
                val preSellName =
                    viewHolder.B.root.context.resources.getString(R.string.text_presale)
                if (item.isPreSell) prefixName = preSellName
                // The icon loads asynchronously, and tvName text is set in onResourceReady, or to
                // the plain name in onLoadFailed, while the row still shows this item.
                // The ImageSpan covers the presale characters, so for non-presale goods only the
                // plain name is set.
                Glide.with(viewHolder.B.tvName)
                    .asDrawable()
                    .load(channelTagBean?.mktIcon).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            if (viewHolder.B.tvName.tag !== item) return
                            // Bounds must be set before the drawable goes into an ImageSpan,
                            // because the span draws the drawable at its bounds.
                            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            val newName = prefixName + item.name
                            val mStyleString = SpannableString(newName)
                            if (item.isPreSell) {
                                mStyleString.setSpan(
                                    ImageSpan(resource),
                                    0,
                                    preSellName.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            viewHolder.B.tvName.text = mStyleString
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (viewHolder.B.tvName.tag === item) viewHolder.B.tvName.text = item.name
                        }
                    })
            }
        }
    }

    /**
     * 适配运营标签宽度
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        prePrefixName: String,
        isPreSell: Boolean = false
    ): String {
        // Returns the label cut so its measured width fits half a screen column. On a 1080 px
        // screen where 25 dp is 75 px and 20 dp is 60 px, the limit is (1005 / 2) − 60 = 442 px,
        // or 372 px with presale. With presale, the presale text and the label are measured and
        // cut together, and the returned string includes the presale text.
        var maxWidth = 0
        var resultText = mktText
        //预售商品额外预留预售字样的宽度
        maxWidth = if (isPreSell) {
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(20f)) - 70
        } else {
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(20f))
        }
        // cutIndex starts at the last index, so the first pass already removes the final
        // character.
        var cutIndex = mktText.length - 1
        //运营标签长度判断
        val newName = prePrefixName + mktText
        var measureString = tvName.paint.measureText(mktText)
        var measurePreString = tvName.paint.measureText(newName)
        val ellipsisWidth = tvName.paint.measureText("...")
        if (isPreSell) {
            cutIndex = newName.length - 1
            //截取前缀+运营标签
            if (measurePreString > maxWidth) {
                // Drops one more trailing character per pass until the remaining text fits with
                // room for "...", then appends "...". With a 442 px limit and a 30 px ellipsis,
                // the text is cut until it measures at most 412 px.
                while (measurePreString > maxWidth - ellipsisWidth) {
                    resultText = newName.substring(0, cutIndex)
                    measurePreString = tvName.paint.measureText(resultText)
                    cutIndex--
                }
                resultText += "..."  // 添加省略号
                return resultText
            } else {
                return newName
            }
        } else {
            //单独截取运营标签
            if (measureString > maxWidth) {
                while (measureString > maxWidth - ellipsisWidth) {
                    resultText = mktText.substring(0, cutIndex)
                    measureString = tvName.paint.measureText(resultText)
                    cutIndex--
                }
                resultText += "..."  // 添加省略号
                return resultText
            } else {
                return mktText
            }
        }
    }

    //获取商品频道标签
    private fun getChannelTagBean(item: GoodsElement): GoodsTag? {
        // The first "9006" tag wins wherever it appears. Otherwise the first "9005" tag is
        // returned once the last element is reached. For example, [9005 A, 1001, 9005 B] gives A,
        // [9005 A, 9006 C] gives C, and a list with neither gives null.
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            val bannerAdImg = ArrayList<GoodsTag>()
            item.promotionTag?.tags?.forEachIndexed { index, goodsTag ->
                //频道专属运营标签优先
                if (TextUtils.equals(goodsTag.mktFrontType, "9006")) { //频道标语

                    return goodsTag
                }
                if (TextUtils.equals(goodsTag.mktFrontType, "9005")) { //普通运营标签
                    bannerAdImg.add(goodsTag)
                }
                if (index == item.promotionTag!!.tags!!.size - 1) {
                    if (bannerAdImg.isEmpty()) {
                        return null
                    }
                    return bannerAdImg[0]
                }
            }
            return null
        }
    }

    /**
     * 瀑布流角标所用的标签
     */
    private fun getWaterfallFlowTags(item: GoodsElement): List<GoodsTag>? {
        // Keeps the eight corner tag types in their original order and drops the rest. It returns
        // null when there are no tags, and an empty list when none of the tags match.
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        val goodsTags = ArrayList<GoodsTag>()
        item.promotionTag?.tags?.forEach { goodsTag ->
            if (TextUtils.equals(goodsTag.mktFrontType, "400001")
                || TextUtils.equals(goodsTag.mktFrontType, "1001")
                || TextUtils.equals(goodsTag.mktFrontType, "1004")
                || TextUtils.equals(goodsTag.mktFrontType, "2001")
                || TextUtils.equals(goodsTag.mktFrontType, "9001")
                || TextUtils.equals(goodsTag.mktFrontType, "9003")
                || TextUtils.equals(goodsTag.mktFrontType, "9004")
                || TextUtils.equals(goodsTag.mktFrontType, "300001")
            ) {
                goodsTags.add(goodsTag)
            }
        }
        return goodsTags
    }

    /**
     * isNormalTag 为 true 时取 90061/90062 以外的标签，否则只取 90061/90062
     */
    private fun getGoodsTagListFromMkFrontType(isNormalTag: Boolean = true, item: GoodsElement): ArrayList<GoodsTag>? {
        // Order is preserved. The result is null only when the item has no tags; otherwise it may
        // be empty.
        val tags = item.promotionTag?.tags
        if (tags.isNullOrEmpty()) {
            return null
        }
        val goodsTags = ArrayList<GoodsTag>()
        tags.forEach { goodsTag ->
            val isSpecialTag = TextUtils.equals(goodsTag.mktFrontType, "90061")
                    || TextUtils.equals(goodsTag.mktFrontType, "90062")
            if (isNormalTag) {
                if (!isSpecialTag) {
                    goodsTags.add(goodsTag)
                }
            } else if (isSpecialTag) {
                goodsTags.add(goodsTag)
            }
        }
        return goodsTags
    }

    /**
     * Null or empty gives an empty string; anything else goes through StringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(price: String?): String {
        if (price.isNullOrEmpty()) {
            return ""
        }
        return StringUtils.subZeroAndDot(price)
    }

    /**
     * 一个商品可以拥有多种类型的价格，有多少种类型的价格，商品列表便显示多少个
     */
    private fun showOneItemHasManyPricesView(viewHolder: ViewHolder, item: GoodsElement) {
        //节省金额
        showSavePrice(viewHolder, item)
        //黑色价格
        showBlackPrice(viewHolder, item)
        //红色价格
        showRedPrice(viewHolder, item)
        //紫色价格
        showPurplePrice(viewHolder, item)
        //下划线价格
        showUnderLinePrice(viewHolder, item)
    }

    /**
     * Hidden first on every bind, then shown only when dfPriceVo has a saveMoney. The amount is
     * converted through BigDecimal of its string form and subZeroAndDot and placed after the
     * save-price label, on a gradient from #FF9049 to #FF5757 running right to left.
     */
    private fun showSavePrice(viewHolder: ViewHolder, item: GoodsElement) {
        //默认隐藏
        viewHolder.B.easyTvSavePrice.visibility = View.GONE
        item.promotionTag?.dfPriceVo?.let {
            it.saveMoney?.let { money ->
                viewHolder.B.easyTvSavePrice.visibility = View.VISIBLE
                viewHolder.B.easyTvSavePrice.text =
                    viewHolder.B.easyTvSavePrice.resources.getString(R.string.text_save_price) +
                        CmsComponentStringUtils.subZeroAndDot(BigDecimal(money.toString()).toString())
                //设置背景渐变色
                val beanPriceGradientDrawable = CmsGradientDrawableUtils.generateGradientDrawable(
                    "#FF9049", "#FF5757", GradientDrawable.Orientation.RIGHT_LEFT
                )
                viewHolder.B.easyTvSavePrice.background = beanPriceGradientDrawable
            }
        }
    }

    //此处方法会显示 下划线价格
    private fun showUnderLinePrice(viewHolder: ViewHolder, item: GoodsElement) {
        // Needs both dfPriceVo and its underlinePrice; otherwise the whole underline row is
        // hidden.
        if (item.promotionTag?.dfPriceVo != null &&
            item.promotionTag?.dfPriceVo?.underlinePrice != null
        ) {
            viewHolder.B.rlUnderlinePrice.visibility = View.VISIBLE

            //无划线价图标时，使用置灰的豆图标
            if (UserManager.getManager().user.strikethroughPriceIcon.isNullOrEmpty()) {
                showBeanIconView(viewHolder.B.ivUnderlineUnit)
                GrayManager.getInstance().setLayerGrayType(viewHolder.B.ivUnderlineUnit)
            } else {
                showBeanLinePriceUrlView(viewHolder.B.ivUnderlineUnit)
            }

            viewHolder.B.tvUnderlinePrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(item.promotionTag?.dfPriceVo!!.underlinePrice.toString()).toString())
        } else {
            viewHolder.B.rlUnderlinePrice.visibility = View.GONE
        }
    }

    //此处方法会显示 紫色价格
    private fun showPurplePrice(viewHolder: ViewHolder, item: GoodsElement) {
        if (item.promotionTag?.dfPriceVo != null &&
            item.promotionTag?.dfPriceVo?.purplePrice != null
        ) {
            viewHolder.B.rlPurplePrice.visibility = View.VISIBLE
            showBeanIconView(viewHolder.B.ivPurpleUnit)
            viewHolder.B.tvPurplePrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(item.promotionTag?.dfPriceVo!!.purplePrice.toString()).toString())

            // The icon room is what remains of 100 dp after the price text. At 3x density, 300 px
            // minus a 120 px price leaves 180 px, which IconUtils.loadAppropriateIcon receives
            // together with the large and small VIP icon URLs.
            val maxWidth = SizeUtils.dp2px(100f)
            // 测量TextView的宽度
            val measuredTextViewWidth =
                measureViewWidth(viewHolder.B.tvPurplePrice, viewHolder.B.tvPurplePrice.text.toString())
            // 图标可用的剩余宽度
            val combinedTextWidth = maxWidth - measuredTextViewWidth

            IconUtils.loadAppropriateIcon(
                viewHolder.B.ivPurple.context,
                viewHolder.B.ivPurple,
                getVipIconUrl(item),
                getVipSmallIconUrl(item), combinedTextWidth
            )
        } else {
            viewHolder.B.rlPurplePrice.visibility = View.GONE
        }
    }

    //设置最右侧商标的图片
    private fun showIvPurpleView(viewHolder: ViewHolder, item: GoodsElement) {
        val vipIconUrl = getVipIconUrl(item)
        if (vipIconUrl.isNullOrEmpty().not()) {
            Glide.with(viewHolder.itemView).load(vipIconUrl).into(
                viewHolder.B.ivPurple
            )
        }
    }

    //获取VIP会员图标
    private fun getVipIconUrl(item: GoodsElement): String? {
        // The first tag of type "11001" supplies its mktIcon; getVipSmallIconUrl reads smallIcon
        // from that same first match.
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            item.promotionTag?.tags?.forEach { goodsTag ->
                if (TextUtils.equals(
                        goodsTag.mktFrontType,
                        "11001"
                    )
                ) { //VIP会员标识（大图标识）
                    return goodsTag.mktIcon
                }
            }
            return null
        }
    }

    //获取VIP会员小图标
    private fun getVipSmallIconUrl(item: GoodsElement): String? {
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            item.promotionTag?.tags?.forEach { goodsTag ->
                if (TextUtils.equals(
                        goodsTag.mktFrontType,
                        "11001"
                    )
                ) {                     //VIP会员标识（小图标识）
                    return goodsTag.smallIcon
                }

            }
            return null
        }
    }

    //获取VIP黑色品牌图标
    private fun getVipBlackIconUrl(item: GoodsElement): String? {
        // Both black-brand helpers look for the first "600001" tag; one returns its mktIcon, the
        // other its mktText.
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            item.promotionTag?.tags?.forEach { goodsTag ->
                if (TextUtils.equals(
                        goodsTag.mktFrontType,
                        "600001"
                    )
                ) {
                    return goodsTag.mktIcon
                }

            }
            return null
        }
    }

    //获取VIP黑色品牌文字
    private fun getVipBlackTextUrl(item: GoodsElement): String? {
        item.promotionTag?.tags.let {
            if (it.isNullOrEmpty()) {
                return null
            }
            item.promotionTag?.tags?.forEach { goodsTag ->
                if (TextUtils.equals(
                        goodsTag.mktFrontType,
                        "600001"
                    )
                ) {
                    return goodsTag.mktText
                }

            }
            return null
        }
    }

    //此处方法会显示 红色价格
    private fun showRedPrice(viewHolder: ViewHolder, item: GoodsElement) {
        // The red price comes from dfPriceVo.redPrice; without it the whole red row is hidden.
        if (item.promotionTag?.dfPriceVo != null &&
            item.promotionTag?.dfPriceVo?.redPrice != null
        ) {
            viewHolder.B.rlRedPrice.visibility = View.VISIBLE
            showBeanIconView(viewHolder.B.ivRedUnit)
            viewHolder.B.tvRedPrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(item.promotionTag?.dfPriceVo!!.redPrice.toString()).toString())
        } else {
            viewHolder.B.rlRedPrice.visibility = View.GONE
        }
    }

    //此处方法会显示 黑色价格
    private fun showBlackPrice(viewHolder: ViewHolder, item: GoodsElement) {
        //商品页是否展示会员价栏目（1:展示）
        val enterpriseDiscountTag: Int? = item.promotionTag?.discountTagShow
        //黑色价格
        val blackPrice: Double? = item.promotionTag?.dfPriceVo?.blackPrice
        //黑色品牌图标
        val blackIconUrl: String? = getVipBlackIconUrl(item)
        //黑色品牌文字
        val blackTextUrl: String? = getVipBlackTextUrl(item)
        //企业折扣
        val enterpriseDiscount = item.promotionTag?.discount

        // Label choice: a non-empty discount picks V_PRICE, otherwise non-empty brand text picks
        // V_DISCOUNT, otherwise V. A discount of "8.5" with brand text also present still picks
        // V_PRICE, so only the discount is shown.
        val exclusivePriceType = if (!enterpriseDiscount.isNullOrEmpty()) {
            //若折扣字段存在，显示企业折扣
            ExclusivePriceTypeRulesEnum.V_PRICE

        } else if (!blackTextUrl.isNullOrEmpty()) {
            //无折扣字段，但有品牌文案，则显示品牌文案
            ExclusivePriceTypeRulesEnum.V_DISCOUNT

        } else {
            //折扣字段和品牌文案都为空
            ExclusivePriceTypeRulesEnum.V

        }
        showMultiTypeBlackPrice(
            viewHolder, enterpriseDiscountTag, exclusivePriceType, blackPrice, blackIconUrl,
            enterpriseDiscount, blackTextUrl
        )
    }

    /**
     * 此处实现黑色价格栏目各种场景下的显示方案
     */
    private fun showMultiTypeBlackPrice(
        viewHolder: ViewHolder,
        enterpriseDiscountTag: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?
    ) {
        // With no black price, the whole black row is hidden whatever the discount data says. The
        // discount block appears only when discountTagShow is exactly 1.
        if (blackPrice != null) {
            viewHolder.B.rlBlackPrice.visibility = View.VISIBLE
            showBeanIconView(viewHolder.B.ivBlackUnit)
            viewHolder.B.tvBlackPrice.text =
                CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())

            //加载会员VIP
            if (enterpriseVipUrl.isNullOrEmpty().not()) {
                // The VIP icon is requested only when its URL is non-empty.
                Glide.with(viewHolder.B.ivBlackDiscountVIcon).load(enterpriseVipUrl)
                    .into(viewHolder.B.ivBlackDiscountVIcon)
            }

            if ((enterpriseDiscountTag == null) || (enterpriseDiscountTag != 1)) {
                viewHolder.B.rlDiscount.visibility = View.GONE
            } else {
                //折扣标签存在
                viewHolder.B.rlDiscount.visibility = View.VISIBLE

                // PART and V_PRICE both show the discount alone, ALL combines the brand text with
                // the discount, and V hides the discount text.
                when (exclusivePriceType) {
                    //折扣文案 + 折扣
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        showAllView(enterpriseDiscount, enterpriseText, viewHolder)
                    }

                    //只显示V图标
                    ExclusivePriceTypeRulesEnum.V -> {
                        viewHolder.B.tvBlackDiscount.visibility = View.GONE
                    }

                    //VIP图标 + 折扣文案
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, viewHolder)
                    }

                    //VIP图标 + 折扣
                    ExclusivePriceTypeRulesEnum.PART, ExclusivePriceTypeRulesEnum.V_PRICE -> {
                        showVPriceView(enterpriseDiscount, viewHolder)
                    }

                    else -> {}
                }

                //如果黑色价格栏目宽度显示不下，则折扣不予显示
                //测量黑色价格宽度 + 14dp 后的折扣栏目宽度
                val measuredWidth =
                    measureViewWidth(viewHolder.B.tvBlackPrice, viewHolder.B.tvBlackPrice.text.toString()) +
                        (measureViewWidth(viewHolder.B.tvBlackDiscount, viewHolder.B.tvBlackDiscount.text.toString()) +
                            SizeUtils.dp2px(14f))
                //测量值大于黑色价格栏目最大值，则不显示折扣栏目
                if (measuredWidth > SizeUtils.dp2px(141f)) {
                    // Fit check after the text is set: price width plus discount width plus 14 dp
                    // must not exceed 141 dp. At 3x density that limit is 423 px, so a 200 px
                    // price and a 190 px discount, plus 42, measure 432 and the discount block is
                    // hidden.
                    viewHolder.B.rlDiscount.visibility = View.GONE
                }
            }
        } else {
            viewHolder.B.rlBlackPrice.visibility = View.GONE
        }
    }

    /**
     * Discount with brand text renders the text, the discount and the unit. A discount alone
     * renders just the number, without the unit. Brand text alone renders the text, and neither
     * hides the view.
     */
    private fun showAllView(
        enterpriseDiscount: String?,
        enterpriseText: String?,
        viewHolder: ViewHolder
    ) {
        if (enterpriseDiscount.isNullOrEmpty() && enterpriseText.isNullOrEmpty()) {
            viewHolder.B.tvBlackDiscount.visibility = View.GONE
            return
        }
        if (!enterpriseDiscount.isNullOrEmpty()) {
            var enterpriseDiscountStr: String = enterpriseDiscount
            // English shows the discount as a percentage off: "8.5" becomes 100 − 85 = 15. Other
            // languages keep "8.5".
            if (LanguageUtil.isEN()) {
                enterpriseDiscountStr = (100 - enterpriseDiscountStr.toFloat() * 10).toInt().toString()
            }
            // A discount that is not a number throws inside runCatching, and onFailure hides the
            // discount view.
            runCatching {
                val temp = if (enterpriseDiscountStr.isNullOrEmpty()) {
                    ""
                } else {
                    // stripTrailingZeros and toPlainString turn 8.50 into "8.5" and 15.0 into
                    // "15", without exponent notation.
                    BigDecimal.valueOf(enterpriseDiscountStr.toDouble()).stripTrailingZeros()
                        .toPlainString()
                }
                if (temp.isEmpty()) {
                    viewHolder.B.tvBlackDiscount.visibility = View.GONE
                } else {
                    viewHolder.B.tvBlackDiscount.visibility = View.VISIBLE
                    viewHolder.B.tvBlackDiscount.text = if (temp.isEmpty()) {
                        ""
                    } else {
                        //字段拼接
                        if (enterpriseText.isNullOrEmpty()) {
                            temp
                        } else {
                            enterpriseText +
                                temp +
                                viewHolder.B.rlBlackPrice.context.resources.getString(com.alvito.cms.components.R.string.cms_text_discount_unit)
                        }
                    }
                }
            }.onFailure {
                viewHolder.B.tvBlackDiscount.visibility = View.GONE
            }
        } else {
            if (!enterpriseText.isNullOrEmpty()) {
                viewHolder.B.tvBlackDiscount.visibility = View.VISIBLE
                viewHolder.B.tvBlackDiscount.text = enterpriseText
            } else {
                viewHolder.B.tvBlackDiscount.visibility = View.GONE
            }
        }
    }

    /**
     * Brand text only; null or empty text hides the view.
     */
    private fun showVDiscountView(enterpriseText: String?, viewHolder: ViewHolder) {
        enterpriseText?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.B.tvBlackDiscount.visibility = View.VISIBLE
            viewHolder.B.tvBlackDiscount.text = it
        } ?: run {
            viewHolder.B.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * Discount followed by the unit string, with the same English conversion as showAllView: "9"
     * becomes 100 − 90 = 10, shown as "10" plus the unit.
     */
    private fun showVPriceView(enterpriseDiscount: String?, viewHolder: ViewHolder) {
        enterpriseDiscount?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.B.tvBlackDiscount.visibility = View.VISIBLE
            var enterpriseDiscountStr = it
            if (LanguageUtil.isEN()) {
                enterpriseDiscountStr = (100 - enterpriseDiscountStr.toFloat() * 10).toInt().toString()
            }

            runCatching {
                val temp = if (enterpriseDiscountStr.isNullOrEmpty()) {
                    ""
                } else {
                    BigDecimal.valueOf(enterpriseDiscountStr.toDouble()).stripTrailingZeros()
                        .toPlainString()
                }
                if (temp.isEmpty()) {
                    viewHolder.B.tvBlackDiscount.visibility = View.GONE
                } else {
                    viewHolder.B.tvBlackDiscount.visibility = View.VISIBLE
                    viewHolder.B.tvBlackDiscount.text =
                        temp + viewHolder.B.rlBlackPrice.context.resources.getString(com.alvito.cms.components.R.string.cms_text_discount_unit)
                }
            }.onFailure {
                viewHolder.B.tvBlackDiscount.visibility = View.GONE
            }
        } ?: run {
            viewHolder.B.tvBlackDiscount.visibility = View.GONE
        }
    }

    //计算宽度值
    private fun measureViewWidth(textView: TextView, measureString: String): Int {
        // Width of the text alone as drawn by the view's paint, truncated to whole pixels; padding
        // and compound drawables are not counted.
        return textView.paint.measureText(measureString).toInt()
    }

    private fun showBeanIconView(iconView: ImageView) {
        // The icon URL comes from the current user, so every bean-price row shows the same icon.
        Glide.with(iconView).load(UserManager.getManager().user.beansIcon).into(iconView)
    }

    private fun showBeanLinePriceUrlView(iconView: ImageView) {
        Glide.with(iconView).load(UserManager.getManager().user.strikethroughPriceIcon).into(iconView)
    }

    /**
     * Holds the generated binding as B, giving the binding code direct access to every view of the
     * row.
     */
    class ViewHolder(val B: MainMallIndexSliceGoodsAdapterBinding) :
        BaseViewHolder(B.root)

    /**
     * The constant is used only as a tag id on itemView. onViewAttachedToWindow writes the key
     * under it and cachedTraceKey reads it back, so both must use this same value.
     */
    private companion object {
        /**
         * itemView 上存放 traceKey 的 tag key，见 [onViewAttachedToWindow]。
         */
        private const val TRACE_KEY_TAG_ID = 1145459787
    }
}
