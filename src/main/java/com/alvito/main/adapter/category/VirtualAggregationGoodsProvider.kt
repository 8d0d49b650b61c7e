/*
 * Binds one goods row of the virtual category list and handles its taps and tracking. convert
 * fills the image, the sticker or out-of-stock overlay, the name labels and the tag rows. It then
 * draws either a group-booking price or the save, black, red, underline and purple prices, and
 * wires the cart button and the row tap. A cart tap fetches the city address, then adds the goods
 * to the cart directly or, for multi-spec goods, loads SKUs and promotion tags into a popup. Each
 * request is a liveData block that emits null when it throws. Tracking payloads join item fields
 * with the categories selected in callBack.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.cms.components.delegate.CmsComponentGoodsTagsAdapter
import com.alvito.cms.components.model.GoodsTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils.singleClick
import com.alvito.cms.components.utils.CmsGradientDrawableUtils
import com.alvito.cms.components.utils.ExclusivePriceTypeRulesEnum
import com.alvito.cms.components.utils.IconUtils
import com.alvito.cms.components.widgets.CmsGrayManagerView
import com.alvito.cms.components.widgets.CmsGroupBookingRoundBackgroundColorSpanView
import com.alvito.cms.components.widgets.CmsVirtualRoundBackgroundColorSpanView
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureReporter
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.exposure.VirtualCategoryExposureKeys
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.alvito.lib.nethard.request.JsonCreator
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.main.callback.VirtualAggregationMultiCategroyDataCallBack
import com.alvito.main.databinding.VirtualThirdlyCategoryGoodsItemBinding
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.alvito.maxstore.lib.sku.popup.FindSkuListAndTagsBottomPopupView
import com.jeremyliao.liveeventbus.LiveEventBus

import java.math.BigDecimal
import java.net.URLEncoder

import org.json.JSONObject

/**
 * appSource is compared with AppSourceEnum.BFD.name to choose placeholder images and the
 * strikethrough-price icon. isEnglish switches the black-price discount to its converted form and
 * is passed to the tag adapters. activity goes to the SKU popup builder. callBack supplies the
 * theme color, the first, second and third category lists, and the goods list indexed by layout
 * position. exposureDispatcher is optional; when it is null, attach and detach keep exposure
 * payloads in CompanyConfig.virtualAggregationThirdCategoryGoodsMap instead.
 */
class VirtualAggregationGoodsProvider constructor(
    private val appSource: String,
    val isEnglish: Boolean = false,
    private val activity: FragmentActivity,
    private val callBack: VirtualAggregationMultiCategroyDataCallBack,
    val exposureDispatcher: ExposureDispatcher? = null
) : BaseItemProvider<ShoppingGuideGoodsListByCategoryData>() {

    /**
     * Set in showGoodsName only when a channel tag exists. It is read there only in branches that
     * need non-empty mktText, which implies that the tag exists, so within one bind it is assigned
     * before it is used. The field is shared by all rows and keeps the colors of the last row
     * bound.
     */
    private lateinit var roundBackgroundColorSpanForChannelName: CmsVirtualRoundBackgroundColorSpanView
    /**
     * Main-looper handler used to debounce goodsAttachIdleRunnable.
     */
    private val exposureIdleHandler = Handler(Looper.getMainLooper())
    /**
     * Reports a scroll-idle trigger to the dispatcher. onViewAttachedToWindow cancels and reposts
     * it 120 ms after each attach, so a burst of attaches during a fling ends in one trigger 120
     * ms after the last attach.
     */
    private val goodsAttachIdleRunnable = Runnable {
        exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
    }

    /**
     * Rows whose view type equals this constant in the multi-type adapter are bound by this
     * provider.
     */
    override val itemViewType: Int get() {
        return VirtualAggregationMultiAdapter.MULTI_TYPE_GOODS
    }

    override val layoutId: Int get() {
        return R.layout.virtual_thirdly_category_goods_item
    }

    /**
     * Inflates without attaching to parent, since the RecyclerView adds the view itself. The
     * binding is wrapped in ViewHolder so convert and the click paths can cast back and reach
     * mBind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            VirtualThirdlyCategoryGoodsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Holders here come from onCreateViewHolder, so the cast to ViewHolder holds. The listeners
     * and the cart-button state are set again on every bind, which replaces whatever the recycled
     * view carried for the row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        val viewHolder = holder as ViewHolder
        showGoodsImage(viewHolder, item)
        showGoodsBangStickImage(viewHolder, item)
        showGoodsName(viewHolder, item)
        showGoodsTagView(viewHolder, item)
        showGroupBookingOrGoodsPrice(viewHolder, item)
        // Unit icons are set on every bind because they come from the user profile, not from the
        // item.
        showFudouImage(viewHolder)
        showFrontButtonImage(viewHolder, item)
        dealItemClickListener(viewHolder,item)
    }

    /**
     * The cart button appears only for goodsType 0 with inventory true; any other goods type, or
     * an out-of-stock row, hides it.
     */
    private fun dealItemClickListener(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        if (item.goodsType != 0 || !item.inventory) {
            holder.mBind.tvMallCart.visibility = View.GONE
        } else {
            holder.mBind.tvMallCart.visibility = View.VISIBLE
            // The cart glyph depends on this asset icon font, which is loaded on each bind that
            // shows the button.
            val typeface = Typeface.createFromAsset(
                holder.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"
            )
            holder.mBind.tvMallCart.typeface = typeface
            // Color.parseColor throws IllegalArgumentException if the theme color string from
            // callBack is not a valid color.
            holder.mBind.tvMallCart.setTextColor(Color.parseColor(callBack.getGlobalThemeColor()))
        }
    }

    /**
     * Both listeners capture this bind's item and holder. The cart tap first builds and uploads a
     * click payload, then passes that same JSONObject into the add-to-cart flow. In the popup
     * branch that flow later rewrites its df_elementname and emits it again.
     */
    private fun showFrontButtonImage(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        holder.mBind.tvMallCart.singleClick {
            onMallCartClick(
                holder,
                item,
                updateElementClick(
                    item,
                    TrackingNames.Elements.goodsSlider2ClickGoods.value,
                    true,
                    holder as BaseViewHolder
                )
            )
        }
        // Row tap builds the goods link, tags it with the previous-page name and this row's trace
        // id, and opens it as a web page. Only after that does it upload the click payload.
        holder.mBind.root.setOnClickListener {
            val url = getDiffTypeGoodsLinkUrl(item)
            val prePageName = "虚拟分类页"
            // The fixed page name contains non-ASCII characters, so it is percent-encoded as UTF-8
            // before it goes into the query string.
            val encodedPrePageName = URLEncoder.encode(prePageName, "UTF-8")
            // Keeps the query well formed: a link such as detail?id=1 gets &gioprepage=..., and a
            // bare detail gets ?gioprepage=.... An empty link from getDiffTypeGoodsLinkUrl becomes
            // just ?gioprepage=....
            val separator = if (url.contains("?")) "&" else "?"
            val urlWithPrePage = "$url${separator}gioprepage=$encodedPrePageName"
            // Keyed on the holder's layoutPosition at tap time, which matches how the candidate
            // for this position was keyed in onViewAttachedToWindow.
            val exKey = goodsRowExposureKey(holder as BaseViewHolder, item)
            TurnUtilsKt.turnWeb(
                holder.mBind.root.context,
                ExposureTraceHelper.appendDfTraceIdQuery(
                    urlWithPrePage,
                    ExposureTraceHelper.traceIdForKey(exposureDispatcher, exKey)
                ),
                "",
                LoadingDelegate.typePartLoading
            )
            updateElementClick(
                item,
                TrackingNames.Elements.goodsSlider2ClickGoods.value,
                true,
                holder
            )
        }
    }

    /**
     * Entry point for the cart tap. updatePoint is the click payload already uploaded in
     * showFrontButtonImage.
     */
    fun onMallCartClick(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData,updatePoint: JSONObject) {
        dealPositionExternalGetCityAddressInfo(holder,item, updatePoint)
    }

    private fun dealPositionExternalGetCityAddressInfo(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData,
        updatePoint: JSONObject
    ) {
        // Each call creates a new liveData, so this observer gets one result per tap. The part
        // loading indicator is shown once the address response arrives and is hidden by the
        // request that follows.
        positionExternalGetCityAddressInfo().observeForever{ it ->
            LoadingDelegate.showPartNoIpLoading(holder.mBind.root.context)
            // Only code BFF000000 counts as a usable address. Any other code, or a null from a
            // failed call, passes null, and newCartContractAddCartItem then falls back to a
            // default-constructed DefalutCityAddress.
            if (TextUtils.equals("BFF000000",it?.code)){
                dealNewCartContractAddCartItem(holder,item,it?.data,updatePoint)
            }else{
                dealNewCartContractAddCartItem(holder,item,null,updatePoint)
            }
        }
    }

    private fun dealNewCartContractAddCartItem(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData,
        data: GetNewCityAddressInfoBean?,
        updatePoint: JSONObject
    ) {
        // Single-spec goods skip the popup. They add buyMin units, or 1 when buyMin is null,
        // tagged with this row's trace id.
        if (!item.enableMultiSpec){
            newCartContractAddCartItem(
                item.secondCategoryId,
                item.goodsId,
                data,
                item.buyMin?.toString() ?: "1",
                ExposureTraceHelper.traceIdForKey(exposureDispatcher, goodsRowExposureKey(holder, item))
            ).observeForever {
                LoadingDelegate.hidePartNoIpLoading()

                // null here means the request threw, because newCartContractAddCartItem emits null
                // from its catch.
                if (it == null) {
                    LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
                    return@observeForever
                }

                // Code 0 is success. Any other code shows the failure indicator.
                if (TextUtils.equals("0", it.code)) {
                    // The refresh event is posted before the success indicator, so observers of
                    // EVENT_REFRESH_SHOPPING_CART reload the cart.
                    LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                        .post(true)
                    LoadingDelegate.showSuccessModelLoading(
                        holder.mBind.root.context,
                        ""
                    )

                } else {
                    LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
                }
            }
        }else{
            // Multi-spec goods load the SKU list for this row's secondCategoryId and goodsId.
            cmsMaxBffApiPageGoodsFindSkuListAndTags(item)
                .observeForever { response ->
                    LoadingDelegate.hidePartNoIpLoading()
                    // A non-0 code, a null body or a failed call ends the flow here, after the
                    // loading is hidden, without opening a popup.
                    if (!TextUtils.equals("0",response?.code) || response?.body == null){
                        return@observeForever
                    }
                    // Promotion tags are fetched for the returned SKUs.
                    queryGwTradePromotionTagsV2ForFindSku(response.body).observeForever { tagList ->
                        if (tagList.isNullOrEmpty()){
                            // No tags, or a failed tag request, still opens the popup with the
                            // SKUs unchanged.
                            showFindSkuView(holder,response,item,data,updatePoint)
                            return@observeForever
                        }
                        // Attaches tags to SKUs that match on both categoryId and goodsId, testing
                        // every tag against every SKU. When several tags match one SKU, the last
                        // match in tagList wins. For example, a SKU with category 5 and goods 9,
                        // given tags (5,9) and (5,8), receives the (5,9) tag.
                        response.body?.forEach { findSkuListAndTagsBean ->
                            for (promotionTag in tagList) {
                                if (findSkuListAndTagsBean.categoryId == promotionTag.categoryId &&
                                    findSkuListAndTagsBean.goodsId == promotionTag.goodsId
                                ) {
                                    findSkuListAndTagsBean.promotionTag = promotionTag
                                }
                            }
                        }
                        showFindSkuView(holder, response, item, data, updatePoint)
                    }
                }
        }
    }

    /**
     * Opens the SKU popup with the fetched SKUs and this row's exposure key. Callback methods not
     * overridden here go to ShowFindSkuViewCallback, which receives the payload, this provider,
     * the address, the holder and the item. As soon as show() returns, the close event and then
     * the confirm event are emitted from the same updatePoint, so the object ends up holding the
     * confirm element name.
     */
    private fun showFindSkuView(
        holder: ViewHolder,
        it: ResponseX<ArrayList<FindSkuListAndTagsBean>>,
        item: ShoppingGuideGoodsListByCategoryData,
        getCityAddressInfoBean: GetNewCityAddressInfoBean?,
        updatePoint: JSONObject
    ) {
        FindSkuListAndTagsBottomPopupView.Builder(holder.mBind.root.context, activity)
            .setSkuList(it.body)
            .setGrowingData(
                item.spuId,
                item.goodsId,
                item.goodsName,
                "flootNum",
                true,
                "title",
                "item.startTime",
                true
            )
            .setExposureTrace(
                exposureDispatcher,
                goodsRowExposureKey(holder as BaseViewHolder, item)
            )
            .setCallback(object : FindSkuListAndTagsBottomPopupView.Callback by ShowFindSkuViewCallback(updatePoint, this@VirtualAggregationGoodsProvider, getCityAddressInfoBean, holder, item) {
                // Opening SKU detail uploads a fresh click payload for this row.
                override fun onSkuDetail(data: String?) {
                    updateElementClick(
                        item,
                        TrackingNames.Elements.goodsSlider2ClickGoods.value,
                        true,
                        holder as BaseViewHolder
                    )
                }

                // Adds to the cart with the row's secondCategoryId, goodsId and buyMin (1 when
                // null) and the address fetched for this tap. The result is handled the same way
                // as in the single-spec branch.
                override fun onFootNum(data: String?, finalPrice: String?) {
                    newCartContractAddCartItem(
                        item.secondCategoryId,
                        item.goodsId,
                        getCityAddressInfoBean,
                        item.buyMin?.toString() ?: "1",
                        ExposureTraceHelper.traceIdForKey(exposureDispatcher, goodsRowExposureKey(holder, item))
                    ).observeForever {
                        LoadingDelegate.hidePartNoIpLoading()

                        if (it == null) {
                            LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
                            return@observeForever
                        }

                        if (TextUtils.equals("0", it.code)) {
                            LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                                .post(true)
                            LoadingDelegate.showSuccessModelLoading(
                                holder.mBind.root.context,
                                ""
                            )

                        } else {
                            LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
                        }
                    }
                }

                override fun onPromptMessage(msg: String?) {

                }
            })
            .show()
        reposureVirtualClose(updatePoint)
        reposureVirtualConfirm(updatePoint)
    }

    /**
     * Overwrites df_elementname in the caller's payload and emits it. The JSONObject is shared by
     * reference, so this write is visible to every holder of it.
     */
    private fun reposureVirtualConfirm(updatePoint: JSONObject) {
        updatePoint.put(
            "df_elementname",
            TrackingNames.Elements.clickAddCartMultiSpecPanel
        )
        ExposureReporter.emit(
            updatePoint
        )
    }

    /**
     * Same as reposureVirtualConfirm but with the close-panel element name. It runs first, so the
     * confirm call then overwrites that name in updatePoint.
     */
    private fun reposureVirtualClose(updatePoint: JSONObject) {
        updatePoint.put(
            "df_elementname",
            TrackingNames.Elements.clickCloseMultiSpecPanel
        )
        ExposureReporter.emit(
            updatePoint
        )
    }

    /**
     * The request body holds platform 1, the user's current city, dfLang, and one PromotionGoods
     * per SKU with its categoryId and goodsId. A null SKU list sends an empty goodsList.
     */
    private fun queryGwTradePromotionTagsV2ForFindSku(findSkuListAndTagsBeanList: ArrayList<FindSkuListAndTagsBean>?): LiveData<ArrayList<PromotionTag>?> {
        val params = HashMap<String, Any>()
        params["platform"] = 1
        params["cityId"] = UserManager.manager.user.currentCityId
        val goodsList =
            ArrayList<PromotionGoods>()
        findSkuListAndTagsBeanList?.forEach {
            goodsList.add(
                PromotionGoods(
                    categoryId = it.categoryId,
                    goodsId = it.goodsId
                )
            )
        }
        params["goodsList"] = goodsList
        params["dfLang"] = LanguageUtil.getStaticLanguage()
        // The request runs once the returned LiveData gets an observer. It emits the response
        // body, or null when the call throws or the response itself is null.
        return liveData {
            val result = try {
                val response =
                    SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(params)
                response?.body
            } catch (e: Exception) {
                null
            }
            emit(result)
        }
    }

    /**
     * A missing secondCategoryId or goodsId is sent as 0. platform is the string 1 here, while the
     * tag query sends the number 1. It emits the whole response so the caller can check code and
     * body, or null when the call throws.
     */
    private fun cmsMaxBffApiPageGoodsFindSkuListAndTags(item: ShoppingGuideGoodsListByCategoryData): LiveData<ResponseX<ArrayList<FindSkuListAndTagsBean>>?> = liveData {
        val params = HashMap<String, Any>()
        params["categoryId"] = item.secondCategoryId ?: 0
        params["goodsId"] = item.goodsId ?: 0
        params["platform"] = "1"
        val result = try{
            val response = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(params)
            response
        }catch (e: Exception){
            null
        }
        emit(result)
    }

    /**
     * Returns a LiveData that emits once: the server response, or null if building the request or
     * the call throws. Callers treat code 0 as success. goodsNum is sent as text, so buyMin 2
     * arrives as 2.
     */
    fun newCartContractAddCartItem(
        categoryId: Long?,
        goodsId: Long?,
        cityAddressInfoBean: GetNewCityAddressInfoBean?,
        goodsNum: String?,
        gioTraceId: String? = null
    ): LiveData<ResponseX<Any?>?> {
        // The address is held in a field and read later inside the liveData block. Element 0 of
        // streets is read, so a null bean or a bean with no streets sends the default
        // DefalutCityAddress instead.
        defaultCityAddress = if (cityAddressInfoBean == null || cityAddressInfoBean.streets.isEmpty()) {
            // Chosen when there is no bean or no street, since the other branch reads streets[0].
            DefalutCityAddress()
        } else {
            DefalutCityAddress(
                cityAddressInfoBean.province.provinceId,
                cityAddressInfoBean.province.provinceName,
                cityAddressInfoBean.city.id,
                cityAddressInfoBean.city.cityName,
                cityAddressInfoBean.region.regionId,
                cityAddressInfoBean.region.regionName,
                cityAddressInfoBean.streets[0].streetId,
                cityAddressInfoBean.streets[0].streetName
            )
        }
        return liveData {
            try {
                // The fields come from defaultCityAddress, written just above. The city key
                // repeats cityId, and the user token is sent in the body.
                val json = JsonCreator()
                    .addProperty("platform", "1")
                    .addProperty("provinceId", defaultCityAddress.provinceId)
                    .addProperty("provinceName", defaultCityAddress.provinceName)
                    .addProperty("cityId", defaultCityAddress.cityId)
                    .addProperty("city", defaultCityAddress.cityId)
                    .addProperty("cityName", defaultCityAddress.cityName)
                    .addProperty("regionId", defaultCityAddress.regionId)
                    .addProperty("regionName", defaultCityAddress.regionName)
                    .addProperty("streetId", defaultCityAddress.streetId)
                    .addProperty("streetName", defaultCityAddress.streetName)
                    .addProperty("categoryId", categoryId)
                    .addProperty( "goodsId", goodsId)
                    .addProperty("goodsNum",goodsNum)
                    .addProperty("gioTraceId",gioTraceId)
                    .addProperty("token",UserManager.manager.user.token)
                    .create()
                emit(SkuApi.serVice.newCartContractAddCartItemForBfd(json))
            }catch (e: Exception){
                emit(null)
            }
        }
    }

    /**
     * Looks up the address for the user's current city id. Emits the response, or null when the
     * call throws.
     */
    private fun positionExternalGetCityAddressInfo(): LiveData<ResponseX<GetNewCityAddressInfoBean>?> = liveData {
        val result =try {
            val response = SkuApi.serVice.positionExternalGetCityAddressInfo(hashMapOf("cityId" to UserManager.manager.user.currentCityId))
            response
        }catch (e: Exception){
            null
        }
        emit(result)
    }

    /**
     * Written by newCartContractAddCartItem before its liveData block reads it. As a lateinit,
     * reading it before the first write throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultCityAddress: DefalutCityAddress

    /**
     * The unit icons beside the red, black and purple prices show beansIcon. The underline-price
     * icon shows strikethroughPriceIcon only for the BFD app source when that icon is set. In
     * every other case it shows beansIcon with CmsGrayManagerView's gray layer applied.
     */
    private fun showFudouImage(holder: ViewHolder) {
        Glide.with(holder.mBind.ivRedUnit).load(UserManager.manager.user.beansIcon)
            .into(holder.mBind.ivRedUnit)
        if (appSource == AppSourceEnum.BFD.name) {
            if (UserManager.manager.user.strikethroughPriceIcon.isNullOrEmpty()) {
                Glide.with(holder.mBind.ivUnderlineUnit).load(UserManager.manager.user.beansIcon)
                    .into(holder.mBind.ivUnderlineUnit)
                CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnderlineUnit)
            } else {
                Glide.with(holder.mBind.ivUnderlineUnit)
                    .load(UserManager.manager.user.strikethroughPriceIcon)
                    .into(holder.mBind.ivUnderlineUnit)
            }
        } else {
            Glide.with(holder.mBind.ivUnderlineUnit).load(UserManager.manager.user.beansIcon)
                .into(holder.mBind.ivUnderlineUnit)
            CmsGrayManagerView.getInstance().setLayerGrayType(holder.mBind.ivUnderlineUnit)
        }

        Glide.with(holder.mBind.ivBlackUnit).load(UserManager.manager.user.beansIcon)
            .into(holder.mBind.ivBlackUnit)

        Glide.with(holder.mBind.ivPurpleUnit).load(UserManager.manager.user.beansIcon)
            .into(holder.mBind.ivPurpleUnit)
    }

    private fun showGroupBookingOrGoodsPrice(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        // groupItem Y switches the row to the group-booking block and hides the underline, red and
        // purple rows; the black-price row is not toggled here.
        if (TextUtils.equals("Y",item.promotionTag?.groupItem)) {
            holder.mBind.rlGroupGoods.visibility = View.VISIBLE
            holder.mBind.rllUnderlinePrice.visibility = View.GONE
            holder.mBind.rlRedPrice.visibility = View.GONE
            holder.mBind.rlPurplePrice.visibility = View.GONE
            showGroupBookingView(holder,item)
        } else {
            holder.mBind.rlGroupGoods.visibility = View.GONE
            holder.mBind.rllUnderlinePrice.visibility = View.VISIBLE
            holder.mBind.rlRedPrice.visibility = View.VISIBLE
            holder.mBind.rlPurplePrice.visibility = View.VISIBLE

            // Any other value, including a null promotionTag, shows the regular rows, and the
            // price steps then hide the rows whose price is null.
            showOneItemHasManyPricesView(holder,item)
        }
    }

    /**
     * Splits the promotion tags between two flow layouts. Tags with mktFrontType 90061 or 90062 go
     * to flowLayoutGuideLabel and all other tags go to flowLayoutPromotionTag. With no tags, both
     * adapters get null.
     */
    private fun showGoodsTagView(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        holder.mBind.flowLayoutPromotionTag.adapter =
            CmsComponentGoodsTagsAdapter(isEnglish,getGoodsTagListFromMkFrontType(true,item))
        holder.mBind.flowLayoutGuideLabel.adapter =
            CmsComponentGoodsTagsAdapter(isEnglish,getGoodsTagListFromMkFrontType(false,item))
    }

    /**
     * Prefixes the goods name with a pre-sale label and/or the channel tag's text, each drawn as a
     * rounded background span. When the channel tag has an icon, the work is handed to a Glide
     * target instead. An empty goodsName skips all of it.
     */
    private fun showGoodsName(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        if (!TextUtils.isEmpty(item.goodsName)) {
            // getChannelTagBean prefers a 9006 tag over the first 9005 tag and returns null when
            // neither exists.
            val channelTagBean = getChannelTagBean(item)
            var spaceText = ""
            // 预售标签字符串获取
            if (channelTagBean?.mktIcon.isNullOrEmpty()) {
                // The text branch caps the name at two lines.
                holder.mBind.tvName.maxLines = 2
                val preSellName =  holder.mBind.tvName.context.resources.getString(com.alvito.cms.components.R.string.cms_text_presale)
                spaceText = if (item.preSaleGoods) {
                    preSellName
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(channelTagBean?.mktText)) {
                    spaceText += channelTagBean?.mktText
                }
                // The final prefix is settled by four cases. Pre-sale with text gives the pre-sale
                // label plus the text, trimmed by showOperationLabelText. Pre-sale alone gives the
                // label. Text alone gives the trimmed text. With neither, spaceText is empty at
                // this point, because no label or text was added above.
                spaceText = if (item.preSaleGoods && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    showOperationLabelText(
                        holder.mBind.tvName,
                        channelTagBean?.mktText!!,
                        preSellName, true
                    )
                } else if (item.preSaleGoods && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    preSellName
                } else if (!item.preSaleGoods && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    showOperationLabelText(
                        holder.mBind.tvName,
                        channelTagBean?.mktText!!,
                        preSellName, false
                    )
                } else {
                    spaceText
                }
                // Span ranges depend on the prefix layout. For example, with a 2-character
                // pre-sale label and a mktText AB that fits, spaceText is 4 characters: the
                // pre-sale span covers 0 to 2, the channel span 2 to 4, and the name starts at 4.
                // When the text was trimmed, the appended ... falls inside the channel span.
                val uName = spaceText + item.goodsName
                val spannableString = SpannableString(uName)
                // The pre-sale label colors are fixed and do not depend on the channel tag.
                val roundBackgroundColorSpanForPreSellLabel =
                    CmsVirtualRoundBackgroundColorSpanView(
                        Color.parseColor("#0D247dff"),
                        Color.parseColor("#FF247DFF")
                    )
                // When the tag leaves a color null, fixed defaults are used. Color.parseColor
                // throws on a malformed server value.
                channelTagBean?.let {
                    roundBackgroundColorSpanForChannelName =
                        CmsVirtualRoundBackgroundColorSpanView(
                            Color.parseColor(it.backgroundColor ?: "#FFFF5757"),
                            Color.parseColor(it.fontColor ?: "#FFFFFFFF")
                        )
                }
                // The spans follow the same four cases used to build the prefix, so each span
                // covers exactly the text that case added.
                if (item.preSaleGoods && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    spannableString.setSpan(
                        roundBackgroundColorSpanForPreSellLabel,
                        0,
                        preSellName.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    //完整字符串为：预售+角标+商品名称，角标从preSellName.length渲染到spaceText.length
                    spannableString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        preSellName.length,
                        spaceText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvName.text = spannableString
                } else if (item.preSaleGoods && TextUtils.isEmpty(channelTagBean?.mktText)) {
                    spannableString.setSpan(
                        roundBackgroundColorSpanForPreSellLabel,
                        0,
                        preSellName.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvName.text = spannableString
                } else if (!item.preSaleGoods && !TextUtils.isEmpty(channelTagBean?.mktText)) {
                    //完整字符串为：角标+商品名称，角标从0渲染到spaceText.length
                    spannableString.setSpan(
                        roundBackgroundColorSpanForChannelName,
                        0,
                        spaceText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.mBind.tvName.text = spannableString
                } else {
                    holder.mBind.tvName.text = spannableString
                }
            } else {
                // Icon branch: the pre-sale label is kept for pre-sale goods only. Once the icon
                // loads, the Glide target receives the item, that label, the full pre-sale string,
                // the holder and this provider.
                var placeholderName =  holder.mBind.tvName.context.resources.getString(com.alvito.cms.components.R.string.cms_text_presale)
                placeholderName = if (item.preSaleGoods) {
                    placeholderName
                } else {
                    ""
                }
                //通过Glide加载icon图标
                Glide.with(holder.mBind.tvName)
                    .asDrawable()
                    .load(channelTagBean?.mktIcon)
                    .into(VirtualAggregationGoodsProviderShowGoodsNameTarget(item,placeholderName, preSellName =  holder.mBind.tvName.context.resources.getString(com.alvito.cms.components.R.string.cms_text_presale), holder,this))
            }
        }

    }

    /**
     * A tag of type 2 shows its mktIcon as a corner sticker and hides the out-of-stock overlay
     * regardless of inventory.
     */
    private fun showGoodsBangStickImage(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        val goodsTagBean = getGoodsTagBean(item)
        if (TextUtils.equals(goodsTagBean?.type,"2")) {
            holder.mBind.ivImageBangStick.visibility = View.VISIBLE
            holder.mBind.rlOutOfStock.visibility = View.GONE
            Glide.with(holder.mBind.ivImageBangStick.context)
                .load(goodsTagBean?.mktIcon)
                .placeholder(if (appSource == AppSourceEnum.BFD.name)  R.mipmap.cms_bfd_place_holder else   R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.ivImageBangStick)
        }else{
            // Without such a tag, the sticker is hidden and the overlay shows only when inventory
            // is false.
            holder.mBind.ivImageBangStick.visibility = View.GONE
            holder.mBind.rlOutOfStock.visibility = if (item.inventory) View.GONE else View.VISIBLE
        }
    }

    /**
     * The Glide request is skipped when img is empty. The placeholder follows the app source.
     */
    private fun showGoodsImage(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        if (!TextUtils.isEmpty(item.img)) {
            Glide.with(holder.mBind.ivImage)
                .load(item.img)
                .placeholder(if (appSource == AppSourceEnum.BFD.name)  R.mipmap.cms_bfd_place_holder else   R.mipmap.cms_dfflw_place_holder)
                .into(holder.mBind.ivImage)
        }
    }

    /**
     * Returns the first tag with type 2, or null; it drives the corner sticker.
     */
    private fun getGoodsTagBean(item: ShoppingGuideGoodsListByCategoryData): GoodsTag? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags?.forEach {
            if (TextUtils.equals("2", it.type)) {
                return it
            }
        }
        return null
    }

    /**
     * Returns the mktIcon of the first tag with mktFrontType 11001. It is paired with
     * getVipSmallIconUrl for the purple-price icon.
     */
    private fun getVipIconUrl(item: ShoppingGuideGoodsListByCategoryData): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags?.forEach {
            if (TextUtils.equals(it.mktFrontType, "11001")) {
                return it.mktIcon
            }
        }
        return null
    }

    /**
     * Same match as getVipIconUrl, but returns the small icon.
     */
    private fun getVipSmallIconUrl(item: ShoppingGuideGoodsListByCategoryData): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags?.forEach {
            if (TextUtils.equals(it.mktFrontType, "11001")) {
                return it.smallIcon
            }
        }
        return null
    }

    /**
     * Returns the mktIcon of the first tag with mktFrontType 600001, shown as the black-price
     * badge.
     */
    private fun getVipBlackIconUrl(item: ShoppingGuideGoodsListByCategoryData): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags?.forEach {
            if (TextUtils.equals(it.mktFrontType, "600001")) {
                return it.mktIcon
            }
        }
        return null
    }

    /**
     * Same 600001 match, returning mktText; showBlackPrice passes it on as enterpriseText.
     */
    private fun getVipBlackTextUrl(item: ShoppingGuideGoodsListByCategoryData): String? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        item.promotionTag?.tags?.forEach {
            if (TextUtils.equals(it.mktFrontType, "600001")) {
                return it.mktText
            }
        }
        return null
    }

    /**
     * A 9006 tag returns at once. 9005 tags are collected, and on reaching the last index the
     * first collected one is returned, or null. For example, [9005 A, other, 9006 B] returns B,
     * [9005 A, 9005 C] returns A, and [other] returns null.
     */
    private fun getChannelTagBean(item: ShoppingGuideGoodsListByCategoryData): GoodsTag? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        val arr = ArrayList<GoodsTag>()
        item.promotionTag?.tags?.forEachIndexed { position, tag ->
            run {
                if (TextUtils.equals(tag.mktFrontType, "9006")) {
                    return tag
                } else if (TextUtils.equals(tag.mktFrontType, "9005")) {
                    arr.add(tag)
                }
                // Checked after the type tests, so a 9006 or 9005 tag in the last slot is already
                // handled before this return.
                if (position == item.promotionTag?.tags!!.size - 1) {
                    return arr.getOrNull(0)
                }
            }
        }
        return null
    }

    /**
     * Fits the label into half the screen width, less margins, by cutting characters from the end
     * and appending .... Text that already fits is returned unchanged, with no ellipsis. With the
     * pre-sale name, the prefix is measured with the label and included in the result.
     */
    private fun showOperationLabelText(
        tvName: TextView,
        mktText: String,
        preSellName: String,
        isShowPreSellName: Boolean = false
    ): String {
        // Example at 1080 px width and density 3: 25 dp is 75 px and 20 dp is 60 px. Integer
        // division gives (1080 - 75) / 2 = 502, and 502 - 60 = 442 px. With the pre-sale name,
        // another 70 px is taken off, giving 372.
        val maxWidth = if (isShowPreSellName) ScreenUtils.getScreenWidth()
            .minus(SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(20f) - 70 else {
            ScreenUtils.getScreenWidth()
                .minus(SizeUtils.dp2px(25f)) / 2 - SizeUtils.dp2px(20f)
        }
        var spaceString = if (isShowPreSellName) preSellName + mktText else {
            mktText
        }
        var showLastString: String
        var originalStringWidth = tvName.paint.measureText(mktText)
        var spaceStringWidth = tvName.paint.measureText(spaceString)
        val ellipsisWidth = tvName.paint.measureText("...")
        // lastIndex starts at the last character, so the first cut drops one character and each
        // later pass drops one more.
        var lastIndex = spaceString.length - 1
        if (isShowPreSellName) {
            if (spaceStringWidth > maxWidth.toFloat()) {
                showLastString = spaceString
                // The loop stops once the cut text leaves room for the ellipsis. For example, a
                // 500 px text against a 442 px limit with a 30 px ellipsis is cut until it
                // measures at most 412 px.
                while (true) {
                    if (spaceStringWidth <= maxWidth.toFloat() - ellipsisWidth) {
                        return "$showLastString..."
                    }
                    showLastString = spaceString.substring(0, lastIndex--)
                    spaceStringWidth = tvName.paint.measureText(showLastString)
                }
            } else {
                return spaceString
            }
        } else {
            // Same trimming without the pre-sale name, measuring mktText alone.
            if (originalStringWidth > maxWidth.toFloat()) {
                lastIndex = mktText.length - 1
                showLastString = mktText
                while (true) {
                    if (originalStringWidth <= maxWidth.toFloat() - ellipsisWidth) {
                        return "$showLastString..."
                    }
                    showLastString = mktText.substring(0, lastIndex--)
                    originalStringWidth = tvName.paint.measureText(showLastString)
                }
            } else {
                return mktText
            }
        }
    }

    /**
     * isNormalTag true keeps tags whose mktFrontType is neither 90061 nor 90062; false keeps those
     * two types only. Returns null when there are no tags, and an empty list when none match.
     */
    private fun getGoodsTagListFromMkFrontType(
        isNormalTag: Boolean = true,
        item: ShoppingGuideGoodsListByCategoryData
    ): ArrayList<GoodsTag>? {
        if (item.promotionTag?.tags.isNullOrEmpty()) {
            return null
        }
        val arr = ArrayList<GoodsTag>()
        item.promotionTag?.tags?.forEach {
            if (isNormalTag) {
                if (!TextUtils.equals(it.mktFrontType, "90061") && !TextUtils.equals(
                        it.mktFrontType,
                        "90062"
                    )
                ) {
                    arr.add(it)
                }
            } else {
                if (TextUtils.equals(it.mktFrontType, "90061") || TextUtils.equals(
                        it.mktFrontType,
                        "90062"
                    )
                ) {
                    arr.add(it)
                }
            }
        }
        return arr
    }

    /**
     * Style 1 shows the group price with a beans deduction note. Style 2 shows the price minus the
     * limit, then the limit beside the beans icon. Other style values leave the group views as
     * they were.
     */
    private fun showGroupBookingView(
        holder: ViewHolder,
        goodsElement: ShoppingGuideGoodsListByCategoryData
    ) {
        var groupBookingString = ""
        // Prices pass through BigDecimal(value.toString()) so the text matches the Double's
        // decimal form, and then through getBigDecimalString. The ¥ prefix, and the unit at the
        // end of the deduction note, are added only when groupItemShowRmbSymbol is Y.
        if (TextUtils.equals("1",goodsElement.promotionTag?.groupItemClassStyle)) {
            holder.mBind.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeUtils.dp2px(18f).toFloat())
            groupBookingString = if (TextUtils.equals("Y",goodsElement.promotionTag?.groupItemShowRmbSymbol)){
                "${"¥"}${getBigDecimalString(goodsElement.promotionTag?.groupItemPrice?.let {
                    BigDecimal(
                        it.toString()
                    )
                }.toString())}"
            }else{
                getBigDecimalString(goodsElement.promotionTag?.groupItemPrice?.let{BigDecimal(it.toString())}.toString())
            }
            // Bold here comes from spans, so fake bold is turned off to undo the style-2 setting
            // on a recycled view.
            holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = false
            // A price text longer than 5 characters puts the deduction note in its own view and
            // bolds the whole price. For example, ¥1299.5 has 7 characters and takes this path.
            if (groupBookingString.length > 5) {
                holder.mBind.easyTvGroupTag.visibility = View.VISIBLE
                holder.mBind.easyTvGroupTag.text =
                    if (TextUtils.equals("Y",goodsElement.promotionTag?.groupItemShowRmbSymbol)){
                        "${"福豆可抵"}${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                            it.toString()
                        ) }.toString())}${"元"}"
                    }else{
                        "${"福豆可抵"}${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                            it.toString()
                        ) }.toString())}"
                    }
                val groupBookingSpannableString = SpannableString(groupBookingString)
                val style = StyleSpan(Typeface.BOLD)
                groupBookingSpannableString.setSpan(
                    style,
                    0,
                    groupBookingString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.mBind.tvFuPinPinPrice.text = groupBookingSpannableString
            } else {
                holder.mBind.easyTvGroupTag.visibility = View.GONE
                // A short price gets the note appended after one space in the same text. For a
                // 4-character price such as ¥9.9, bold covers 0 to 4, the space sits at index 4,
                // and the red rounded span and 0.7 size cover 5 to the end.
                val priceString = groupBookingString
                groupBookingString = if (TextUtils.equals("Y",goodsElement.promotionTag?.groupItemShowRmbSymbol)){
                    "$groupBookingString ${"福豆可抵"}${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                        it.toString()
                    ) }.toString())}${"元"}"
                }else{
                    "$groupBookingString ${"福豆可抵"}${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                        it.toString()
                    ) }.toString())}"
                }
                val redSpan = CmsGroupBookingRoundBackgroundColorSpanView(Color.parseColor("#FFFF5757"), Color.parseColor("#FFFFFFFF"), true)
                val groupBookingSpannableString = SpannableString(groupBookingString)
                val style = StyleSpan(Typeface.BOLD)
                groupBookingSpannableString.setSpan(
                    style,
                    0,
                    priceString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // SPAN_INCLUSIVE_INCLUSIVE lets the red span grow over text inserted at either of
                // its ends.
                groupBookingSpannableString.setSpan(redSpan, priceString.length + 1, groupBookingString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                groupBookingSpannableString.setSpan(RelativeSizeSpan(0.7f), priceString.length + 1, groupBookingString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.mBind.tvFuPinPinPrice.text = groupBookingSpannableString

            }
        } else if (TextUtils.equals("2",goodsElement.promotionTag?.groupItemClassStyle)) {
            // Style 2 needs both the group price and the limit; without them nothing is set.
            if (goodsElement.promotionTag?.groupItemPrice != null && goodsElement.promotionTag?.groupItemPriceLimit != null) {
                holder.mBind.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeUtils.dp2px(18f).toFloat())
                holder.mBind.tvFuPinPinPriceLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeUtils.dp2px(18f).toFloat())
                // The first figure is groupItemPrice minus groupItemPriceLimit, rounded half-up to
                // 2 places. For example, 30.0 and 10.5 give 19.50 before getBigDecimalString.
                val num1Desc =
                    if (TextUtils.equals("Y",goodsElement.promotionTag?.groupItemShowRmbSymbol)){
                        "${"¥"}${getBigDecimalString((goodsElement.promotionTag?.groupItemPrice?.minus(
                            goodsElement.promotionTag?.groupItemPriceLimit!!
                        ))?.let { BigDecimal(it.toString()).setScale(2,BigDecimal.ROUND_HALF_UP) }.toString())}"
                    }else{
                        getBigDecimalString((goodsElement.promotionTag?.groupItemPrice?.minus(
                            goodsElement.promotionTag?.groupItemPriceLimit!!
                        ))?.let { BigDecimal(it.toString()).setScale(2,BigDecimal.ROUND_HALF_UP) }.toString())
                    }
                // Style 2 bolds through the paint on both lines, not through spans.
                holder.mBind.tvFuPinPinPrice.paint.isFakeBoldText = true
                holder.mBind.tvFuPinPinPriceLine2.paint.isFakeBoldText = true
                // The combined single-line text is the first figure followed by + and the limit.
                // Its measured width decides the layout below.
                groupBookingString = "${num1Desc}+ ${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                    it.toString()
                ) }.toString())}"
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                holder.mBind.easyTvGroupTag.visibility = View.GONE
                // Over 150 dp, the first figure stays on tvFuPinPinPrice and + limit moves to
                // tvFuPinPinPriceLine2. The beans icon and the gray span reach that line through
                // the Glide target after the icon loads.
                val isNeedLineFeed = isNeedLineFeed(holder, groupBookingString)
                if (isNeedLineFeed) {
                    holder.mBind.tvFuPinPinPriceLine2.visibility = View.VISIBLE
                    val num2Desc = "+ ${getBigDecimalString(goodsElement.promotionTag?.groupItemPriceLimit?.let{ BigDecimal(
                        it.toString()
                    ) }.toString())}"
                    holder.mBind.tvFuPinPinPrice.text = num1Desc
                    Glide.with(holder.mBind.tvFuPinPinPriceLine2)
                        .asDrawable()
                        .load(UserManager.manager.user.beansIcon)
                        .into(VirtualAggregationGoodsProviderShowGroupBookingViewPriceLine2Target(num2Desc, foregroundColorSpan,holder))
                } else {
                    // When the text fits, the second line is hidden and the whole string goes to a
                    // target that also receives num1Desc.
                    holder.mBind.tvFuPinPinPriceLine2.visibility = View.GONE
                    Glide.with(holder.mBind.tvFuPinPinPrice)
                        .asDrawable()
                        .load(UserManager.manager.user.beansIcon)
                        .into(VirtualAggregationGoodsProviderShowGroupBookingViewPriceTarget(groupBookingString, foregroundColorSpan,num1Desc,holder))
                }
            }
        }
    }
    /**
     * A null or empty input gives an empty string; anything else goes through
     * CmsComponentStringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(price: String?): String {
        return if (price.isNullOrEmpty()){
            ""
        }else{
            CmsComponentStringUtils.subZeroAndDot(price)
        }
    }

    /**
     * Sets the 18 dp text size first so the measurement matches the size the price is drawn at. It
     * compares against 150 dp and returns false if measuring throws.
     */
    private fun isNeedLineFeed(
        holder: ViewHolder,
        groupBookingString: String
    ): Boolean {
        return try {
            holder.mBind.tvFuPinPinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeUtils.dp2px(18f).toFloat())
            val length = holder.mBind.tvFuPinPinPrice
                .paint
                .measureText(groupBookingString)
            return length > SizeUtils.dp2px(150f)
        }catch (e: Exception) {
            false
        }
    }

    /**
     * Prices are drawn in this order. Each step shows or hides its own row from its own field in
     * promotionTag.dfPriceVo.
     */
    private fun showOneItemHasManyPricesView(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        showSavePrice(holder,item)
        showBlackPrice(holder, item)
        showRedAndUnderLinePrice(holder, item)
        showPurplePrice(holder, item)
    }

    /**
     * When saveMoney is present, the label is the save-price string followed by the trimmed
     * amount, on a right-to-left gradient. When it is absent, the label is hidden.
     */
    private fun showSavePrice(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        val savePrice = item.promotionTag?.dfPriceVo?.saveMoney
        if (savePrice != null) {
            holder.mBind.tvProvincialLabel.visibility = View.VISIBLE
            holder.mBind.tvProvincialLabel.text = "${holder.mBind.tvProvincialLabel.resources.getString(R.string.text_save_price)}${CmsComponentStringUtils.subZeroAndDot(BigDecimal(savePrice.toString()).toString())}"
            val gradientDrawable = CmsGradientDrawableUtils.generateGradientDrawable(
                "#FF9049",
                "#FF5757",
                GradientDrawable.Orientation.RIGHT_LEFT
            )
            holder.mBind.tvProvincialLabel.background = gradientDrawable
        }else{
            holder.mBind.tvProvincialLabel.visibility = View.GONE
        }
    }
    private fun showPurplePrice(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        val purplePrice = item.promotionTag?.dfPriceVo?.purplePrice
        if (purplePrice != null) {
            holder.mBind.rlPurplePrice.visibility = View.VISIBLE
            holder.mBind.tvPurplePrice.text = getBigDecimalString(BigDecimal(purplePrice.toString()).toString())
            // The room left for the icon is 140 dp minus the price text width. It goes to
            // IconUtils with the large and small 11001 icon URLs. For example, 140 dp at density 3
            // is 420 px, so a 120 px price leaves 300.
            val maxPadding = SizeUtils.dp2px(140f) - measureViewWidth(holder.mBind.tvPurplePrice,holder.mBind.tvPurplePrice.text.toString())
            IconUtils.loadAppropriateIcon(holder.mBind.ivPurple.context,holder.mBind.ivPurple,getVipIconUrl(item),getVipSmallIconUrl(item),maxPadding)
        }else{
            holder.mBind.rlPurplePrice.visibility = View.GONE
        }
    }

    private fun showIvPurpleView(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        val vipIconUrl = getVipIconUrl(item) ?: ""
        if (!vipIconUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView).load(vipIconUrl)
                .into(holder.mBind.ivPurple)
        }
    }

    private fun showRedAndUnderLinePrice(
        holder: ViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        showRedPrice(holder, item)
        showUnderLinePrice(holder, item)

    }

    /**
     * The row shows the trimmed underline price when one is present and is hidden when it is null.
     */
    private fun showUnderLinePrice(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        val underlinePrice = item.promotionTag?.dfPriceVo?.underlinePrice
        if (underlinePrice != null) {
            holder.mBind.rlUnderlinePrice.visibility = View.VISIBLE
            holder.mBind.tvUnderlinePrice.text = getBigDecimalString(BigDecimal(underlinePrice.toString()).toString())
        }else{
            holder.mBind.rlUnderlinePrice.visibility = View.GONE
        }
    }

    /**
     * Same show-or-hide rule as the underline price, applied to redPrice.
     */
    private fun showRedPrice(holder: ViewHolder, item: ShoppingGuideGoodsListByCategoryData) {
        val redPrice = item.promotionTag?.dfPriceVo?.redPrice
        if (redPrice != null) {
            holder.mBind.rlRedPrice.visibility = View.VISIBLE
            holder.mBind.tvRedPrice.text = getBigDecimalString(BigDecimal(redPrice.toString()).toString())
        }else{
            holder.mBind.rlRedPrice.visibility = View.GONE
        }
    }

    /**
     * Collects discountTagShow, blackPrice, the 600001 tag's icon and text, and discount, and
     * passes V_PRICE in every case. The discount text here therefore comes from showVPriceView.
     */
    private fun showBlackPrice(
        holder: ViewHolder,
        goodsElement: ShoppingGuideGoodsListByCategoryData
    ) {
        val discountTagView = goodsElement.promotionTag?.discountTagShow
        val blackPrice = goodsElement.promotionTag?.dfPriceVo?.blackPrice
        val enterpriseLogo = getVipBlackIconUrl(goodsElement)
        val enterpriseText = getVipBlackTextUrl(goodsElement)
        val enterpriseDiscount =  goodsElement.promotionTag?.discount
        showMultiTypeBlackPrice(
            holder,
            discountTagView,
            ExclusivePriceTypeRulesEnum.V_PRICE,
            blackPrice,
            enterpriseLogo,
            enterpriseDiscount,
            enterpriseText
        )
    }

    private fun showMultiTypeBlackPrice(
        holder: ViewHolder,
        discountTagView: Int?,
        exclusivePriceType: ExclusivePriceTypeRulesEnum,
        blackPrice: Double?,
        enterpriseVipUrl: String?,
        enterpriseDiscount: String?,
        enterpriseText: String?
    ) {
        // A null blackPrice hides the whole row.
        if (blackPrice != null) {
            holder.mBind.rlBlackPrice.visibility = View.VISIBLE
            holder.mBind.tvBlackPrice.text = CmsComponentStringUtils.subZeroAndDot(BigDecimal(blackPrice.toString()).toString())
            // The badge loads only when its URL is set.
            if (!enterpriseVipUrl.isNullOrEmpty()) {
                Glide.with(holder.mBind.ivBlackDiscountVicon)
                    .load(enterpriseVipUrl)
                    .into(holder.mBind.ivBlackDiscountVicon)
            }
            // The discount block shows only when discountTagView is exactly 1. The width check
            // below then runs only in that case.
            if (discountTagView == null || discountTagView != 1) {
                holder.mBind.rlDiscount.visibility = View.GONE
            }else{
                holder.mBind.rlDiscount.visibility = View.VISIBLE
                when(exclusivePriceType) {
                    ExclusivePriceTypeRulesEnum.V_PRICE,ExclusivePriceTypeRulesEnum.PART -> {
                        showVPriceView(enterpriseDiscount, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V_DISCOUNT -> {
                        showVDiscountView(enterpriseText, holder)
                    }
                    ExclusivePriceTypeRulesEnum.V -> {
                        //不展示黑标内容
                        holder.mBind.tvBlackDiscount.visibility = View.GONE
                    }
                    ExclusivePriceTypeRulesEnum.ALL -> {
                        showAllView(enterpriseDiscount, enterpriseText, holder)
                    }
                    else -> {}
                }
                val totalWidth = SizeUtils.dp2px(164f)
                val tvBlackPriceWidth = holder.mBind.tvBlackPrice.paint.measureText(getBigDecimalString(BigDecimal(blackPrice.toString()).toString())).toInt()
                val tvBlackDiscountWidth = measureViewWidth(holder.mBind.tvBlackDiscount,holder.mBind.tvBlackDiscount.text.toString()) + SizeUtils.dp2px(14f)
                val tvBlackPriceLayoutParams = holder.mBind.tvBlackPrice.layoutParams
                // When price plus discount, with 14 dp of padding, reaches the 164 dp budget, the
                // price view takes the whole width and the discount is hidden. At density 3, 164
                // dp is 492 px: a 300 px price and a 150 px discount plus 42 px come to 492, so
                // the discount hides; at 149 px it stays.
                if (tvBlackPriceWidth + tvBlackDiscountWidth >= totalWidth) {
                    tvBlackPriceLayoutParams.width = totalWidth
                    holder.mBind.rlDiscount.visibility = View.GONE
                }else{
                    tvBlackPriceLayoutParams.width = tvBlackPriceWidth
                    holder.mBind.rlDiscount.visibility = View.VISIBLE
                }
            }
        }else{
            holder.mBind.rlBlackPrice.visibility = View.GONE
        }
    }

    private fun showAllView(
        enterpriseDiscount: String?,
        enterpriseText: String?,
        holder: ViewHolder
    ) {
        if (!enterpriseDiscount.isNullOrEmpty()) {
            var discount = enterpriseDiscount
            if (isEnglish){
                discount = ((100 - (enterpriseDiscount.toFloat() * (10))).toInt()).toString()
            }
            try {
                discount = if (!discount.isNullOrEmpty()) java.math.BigDecimal.valueOf(discount.toDouble())
                    .stripTrailingZeros()
                    .toPlainString() else ""
                if (discount.isNullOrEmpty()) {
                    holder.mBind.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                    holder.mBind.tvBlackDiscount.text = if (discount.isNullOrEmpty()) "" else if (enterpriseText.isNullOrEmpty()) discount
                        else (enterpriseText + discount + holder.mBind.rlBlackPrice.context.resources.getString(com.alvito.cms.components.R.string.cms_text_discount_unit))
                }
            }catch (e: Throwable) {
                holder.mBind.tvBlackDiscount.visibility = View.GONE
            }
        }else{
            if (!enterpriseText.isNullOrEmpty()){
                holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                holder.mBind.tvBlackDiscount.text = enterpriseText
            }else{
                holder.mBind.tvBlackDiscount.visibility = View.GONE
            }
        }
    }

    private fun showVDiscountView(
        enterpriseText: String?,
        holder: ViewHolder
    ) {
        if (!enterpriseText.isNullOrEmpty()){
            holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
            holder.mBind.tvBlackDiscount.text = enterpriseText
        }else{
            holder.mBind.tvBlackDiscount.visibility = View.GONE
        }
    }

    /**
     * Non-English text is trimmed, so 8.50 becomes 8.5 and 8.0 becomes 8, and then the discount
     * unit is appended. English converts the value to 100 minus ten times it, truncated to an
     * integer, so 8.5 becomes 15. A value that fails to parse inside the try hides the text.
     */
    private fun showVPriceView(enterpriseDiscount: String?,holder: ViewHolder) {
        if (!enterpriseDiscount.isNullOrEmpty()){
            holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
            var discount = enterpriseDiscount
            if(isEnglish){
                discount = ((100 - (enterpriseDiscount.toFloat() * (10))).toInt()).toString()
            }
            try {
                discount = if (!discount.isNullOrEmpty()) java.math.BigDecimal.valueOf(discount.toDouble())
                    .stripTrailingZeros()
                    .toPlainString() else ""
                if (discount.isNullOrEmpty()) {
                    holder.mBind.tvBlackDiscount.visibility = View.GONE
                } else {
                    holder.mBind.tvBlackDiscount.visibility = View.VISIBLE
                    holder.mBind.tvBlackDiscount.text =
                        discount + holder.mBind.rlBlackPrice.context.resources.getString(
                            com.alvito.cms.components.R.string.cms_text_discount_unit
                        )
                }
            }catch (e: Throwable) {
                holder.mBind.tvBlackDiscount.visibility = View.GONE
            }
        }else{
            holder.mBind.tvBlackDiscount.visibility = View.GONE
        }
    }

    private fun getDiffTypeGoodsLinkUrl(item: ShoppingGuideGoodsListByCategoryData): String {
        return getLinkUrlForGoods(item)
    }

    /**
     * Channel is checked before goodsType. Channel 6 opens the drama_h5 detail path and channel 1
     * the newmovie path, both with union and city. Otherwise, goodsType 0 opens product detail and
     * goodsType 13 opens programDetail. Any other row uses evoucherH5Link, or an empty string.
     */
    private fun getLinkUrlForGoods(item: ShoppingGuideGoodsListByCategoryData): String {
        val unions = UserManager.manager.user.shortDomain   //unions
        val city = UserManager.manager.user.currentCityId //cityid
        // Channel 2 sends an empty channelId; other channels send their number as text.
        val channelId =
            if (item.channel != 2) item.channel.toString() else ""
        val h5LinkUrl = if (item.channel == 6) {
            "${UrlConst.MALL_URL}drama_h5/show/detail/${item.goodsId}?union=${unions}&city=${city}&keyword=null&reload=1"
        } else if (item.channel == 1) {
            "${UrlConst.MALL_URL}newmovie/movieDetail?id=${item.goodsId}&union=${unions}&city=${city}&keyword=null&reload=1"
        } else if (item.goodsType == 0) { ///普通商品
            // promotionTag.goodsId takes precedence over the row's goodsId for gid.
            val gid = item.promotionTag?.goodsId ?: item.goodsId
            val param =
                "tmall/product/detail?union=$unions&cid=${item.secondCategoryId}&gid=$gid&channelId=$channelId"
            "${UrlConst.MALL_URL}${param}"
        } else if (item.goodsType == 13) { //权益/活动
            val param =
                "offactivities/programDetail?union=${unions}&city=${city}&projectId=${item.promotionTag?.goodsId ?: item.goodsId}"
            "${UrlConst.MALL_URL}${param}"
        } else {
            item.evoucherH5Link ?: ""
        }
        return h5LinkUrl
    }
    /**
     * 获取用户上一页选中点击的底部入口
     */
    private fun getPrePageLayoutType(): String? {
        var prePageLayoutType: String? = null
        val prePageLayoutTabCode = MemberCacheContractBean().getPreviousNonCategoryTabCode()
        // Maps the last non-category bottom tab to one of four fixed labels: home, mall, cart or
        // personal center. Any other tab code leaves null, and callers then omit
        // df_prepageLayouttype.
        when (prePageLayoutTabCode) {
            BottomTabCode.HOME.tabCode -> {
                prePageLayoutType = "百福得首页"
            }
            BottomTabCode.MALL.tabCode -> {
                prePageLayoutType = "商城首页"
            }
            BottomTabCode.SHOPPING_CART.tabCode -> {
                prePageLayoutType = "购物车页"
            }
            BottomTabCode.ME.tabCode -> {
                prePageLayoutType = "个人中心页"
            }
        }
        return prePageLayoutType
    }

    fun goodsRowExposureKey(
        holder: BaseViewHolder,
        item: ShoppingGuideGoodsListByCategoryData
    ): String {
        val layoutPosition = holder.layoutPosition
        // The exposure key for this row is built from the selected second- and third-category ids,
        // goodsId and layoutPosition; firstId here holds the second-category id.
        // onViewDetachedFromWindow rebuilds the key the same way to unregister, so the two must
        // stay in step. The same goods at another position gets a different key.
        val firstId = getSecondCategoryId(callBack.onSecondCategoryList())?.id
        val thirdId = getThirdlyCategoryId(callBack.onThirdCategoryList())?.id
        return VirtualCategoryExposureKeys.goodsRow(firstId, thirdId, item.goodsId, layoutPosition)
    }

    /**
     * df_pagelayouttype is added only when the current tab code maps to a label.
     */
    private fun appendVirtualCategoryPageLayoutType(dataTracker: JSONObject) {
        TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
            MemberCacheContractBean().getTabCode()
        )?.let { dataTracker.put("df_pagelayouttype", it) }
    }

    /**
     * null stays null; 19.5 becomes the text of BigDecimal 19.5 passed through subZeroAndDot.
     */
    private fun formatPriceForTracking(value: Double?): String? {
        if (value == null) {
            return null
        }
        return CmsComponentStringUtils.subZeroAndDot(BigDecimal(value.toString()).toString())
    }

    /**
     * The first non-null of the purple, red and black prices wins. After those come
     * discountGoodsPrice, goodsPrice and a parsed promPrice. For example, purple null, red 9.9 and
     * black 8.8 gives the red price. A promPrice that does not parse yields null.
     */
    private fun resolveGoodsDisplayPrice(item: ShoppingGuideGoodsListByCategoryData): String? {
        val pricePieces = listOf(
            item.promotionTag?.dfPriceVo?.purplePrice,
            item.promotionTag?.dfPriceVo?.redPrice,
            item.promotionTag?.dfPriceVo?.blackPrice
        ).filterNotNull()
        pricePieces.firstOrNull()?.let { return formatPriceForTracking(it) }
        item.discountGoodsPrice?.let { return formatPriceForTracking(it) }
        item.goodsPrice?.let { return formatPriceForTracking(it) }
        item.promotionTag?.promPrice?.let { return formatPriceForTracking(it.toDoubleOrNull()) }
        return null
    }

    /**
     * Only the underline price counts as the original price; null when it is absent.
     */
    private fun resolveGoodsOriginalPrice(item: ShoppingGuideGoodsListByCategoryData): String? {
        item.promotionTag?.dfPriceVo?.underlinePrice?.let { return formatPriceForTracking(it) }
        return null
    }

    /**
     * The beans amount is reported only for group items, meaning groupItem Y, that have a group
     * price.
     */
    private fun resolveBeansAmount(item: ShoppingGuideGoodsListByCategoryData): String? {
        val tag = item.promotionTag ?: return null
        if (tag.groupItem == "Y" && tag.groupItemPrice != null) {
            return formatPriceForTracking(tag.groupItemPrice)
        }
        return null
    }

    /**
     * The channel label is the channel tag's mktText, else its tagName, with blank values skipped.
     * Failing both, it is the channel number as text, or null.
     */
    private fun resolveGoodsChannelLabel(item: ShoppingGuideGoodsListByCategoryData): String? {
        getChannelTagBean(item)?.let { tag ->
            tag.mktText?.takeIf { it.isNotBlank() }?.let { return it }
            tag.tagName?.takeIf { it.isNotBlank() }?.let { return it }
        }
        return item.channel?.toString()
    }

    /**
     * Each normal tag gives mktCode as text, or mktFrontType when mktCode is null or blank. Blank
     * results are dropped and duplicates removed, keeping first-seen order. For example, codes 12,
     * blank-with-front-type-9005 and 12 give 12,9005; no labels gives null.
     */
    private fun resolveMarketTagsJoined(item: ShoppingGuideGoodsListByCategoryData): String? {
        val tags = getGoodsTagListFromMkFrontType(true, item) ?: return null
        val labels = tags.mapNotNull { tag ->
            tag.mktCode?.toString()?.takeIf { it.isNotBlank() }
                ?: tag.mktFrontType?.takeIf { it.isNotBlank() }
        }.distinct()
        if (labels.isEmpty()) return null
        return labels.joinToString(",")
    }

    /**
     * Each optional key is written only when its resolver returns a value, so missing data leaves
     * the key out instead of storing null.
     */
    private fun appendGoodsListBenchmarkFields(
        dataTracker: JSONObject,
        item: ShoppingGuideGoodsListByCategoryData
    ) {
        appendVirtualCategoryPageLayoutType(dataTracker)
        item.goodsBrandName?.takeIf { it.isNotBlank() }?.let {
            dataTracker.put("df_goodsbrand_var", it)
        }
        resolveGoodsChannelLabel(item)?.let { dataTracker.put("df_goodsChannel", it) }
        resolveGoodsDisplayPrice(item)?.let { dataTracker.put("df_goodsPrice", it) }
        resolveGoodsOriginalPrice(item)?.let { dataTracker.put("df_originalPrice", it) }
        resolveMarketTagsJoined(item)?.let { dataTracker.put("df_marketTags", it) }
        resolveBeansAmount(item)?.let { dataTracker.put("df_beans", it) }
    }

    //点击埋点
    fun updateElementClick(
        item: ShoppingGuideGoodsListByCategoryData,
        elementName: String? = null,
        isNeedUpload: Boolean = false,
        holder: BaseViewHolder? = null
    ): JSONObject {
        // Builds the click payload. It is uploaded only when isNeedUpload is true and is returned
        // either way so callers can reuse it. JSONObject.put with a null value removes the key, so
        // null fields such as a missing elementName are left out.
        val dataTracker = JSONObject()
        val prePageLayoutType = getPrePageLayoutType()
        if (!prePageLayoutType.isNullOrEmpty()){
            dataTracker.put("df_prepageLayouttype",prePageLayoutType)
        }
        dataTracker.put("df_pagename",TrackingNames.Pages.virtualCategoryLayout)
        dataTracker.put("df_modulename",TrackingNames.Modules.goodsList)
        dataTracker.put("df_elementname",elementName)
        val firstCategory = getFirstCategoryId(callBack.onFirstCategoryList())
        val firstName = firstCategory?.name
        val firstId = firstCategory?.id
        val secondCategory = getSecondCategoryId(callBack.onSecondCategoryList())
        val secondName = secondCategory?.name
        val secondId = secondCategory?.id
        val thirlyCategory = getThirdlyCategoryId(callBack.onThirdCategoryList())
        val thirlyName = thirlyCategory?.name
        // The first and second categories add both name and id, but only when the name is
        // non-empty; the third category adds its name only.
        if (!firstName.isNullOrEmpty()) {
            dataTracker.put("df_contentTitle", firstName)
            dataTracker.put("df_firstCategory", firstId)
        }
        if (!secondName.isNullOrEmpty()) {
            dataTracker.put("df_contentSubtitle", secondName)
            dataTracker.put("df_secondCategory", secondId)
        }
        if (!thirlyName.isNullOrEmpty()) {
            dataTracker.put("df_content", thirlyName)
        }
        dataTracker.put("df_spu_code", item.spuCode)
        dataTracker.put("df_sku_code", item.skuCode)
        dataTracker.put("df_goodsname", item.goodsName)
        dataTracker.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        dataTracker.put("df_goodsChannelId", item.channel)
        dataTracker.put("df_goodsid", item.goodsId)
        appendGoodsListBenchmarkFields(dataTracker, item)
        // With a holder, this row's trace id is added under its exposure key; without a holder, no
        // trace id is written.
        holder?.let {
            ExposureTraceHelper.putDfTraceIdForKey(
                exposureDispatcher,
                goodsRowExposureKey(it, item),
                dataTracker
            )
        }
        if (isNeedUpload){
            Tracking.elementClickCms(dataTracker)
        }
        return dataTracker

    }


    /**
     * Returns the first entry flagged isSelect, or null for a null list or no selection.
     * getSecondCategoryId and getThirdlyCategoryId apply the same rule to their own lists.
     */
    private fun getFirstCategoryId(
        categoryListData: ArrayList<ShoppingGuideApiCategoryListData>?
    ): ShoppingGuideApiCategoryListData? {
        categoryListData?.forEach {
            if (it.isSelect){
                return it
            }
        }
        return null
    }

    private fun getSecondCategoryId(
        categoryListData: ArrayList<ShoppingGuideApiCategoryListData>?
    ): ShoppingGuideApiCategoryListData? {
        categoryListData?.forEach {
            if (it.isSelect){
                return it
            }
        }
        return null
    }

    private fun getThirdlyCategoryId(
        categoryListData: ArrayList<ShoppingGuideApiCategoryListData>?
    ): ShoppingGuideApiCategoryListData? {
        categoryListData?.forEach {
            if (it.isSelect){
                return it
            }
        }
        return null
    }
    //曝光
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Without a dispatcher, layoutPosition indexes callBack's goods list directly, and the
        // exposure payload is stored in CompanyConfig's map under that position, replacing any
        // earlier entry there. With a dispatcher, the row is registered as a strict-level
        // candidate.
        super.onViewAttachedToWindow(holder)
        val dispatcher = exposureDispatcher
        if (dispatcher == null) {
            val layoutPosition = holder.layoutPosition
            val goodsList = callBack.onCategoryGoodsList()
            if (!goodsList.isNullOrEmpty()) {
                val item = goodsList[layoutPosition]
                val updatePoint = updateElementExposure(item, TrackingNames.Elements.goodsSlider2ClickGoods.value)
                CompanyConfig.virtualAggregationThirdCategoryGoodsMap[layoutPosition] = updatePoint
            }
            return
        }
        val layoutPosition = holder.layoutPosition
        if (callBack.onCategoryGoodsList().isNullOrEmpty()) {
            return
        }
        // getOrNull skips rows whose position lies outside the goods list.
        val item = callBack.onCategoryGoodsList()!!.getOrNull(layoutPosition) ?: return
        val catKey = goodsRowExposureKey(holder, item)
        dispatcher.registerCandidate(
            ExposureCandidate(
                catKey,
                holder.itemView,
                RuleLevel.L1_STRICT
            ) {
                // The payload is built inside the lambda, so category names are read when the
                // dispatcher calls it, not at attach time. The row's trace id is added to it.
                val dataTracker = updateElementExposure(item, TrackingNames.Elements.goodsSlider2ClickGoods.value)
                dataTracker.put("df_traceid", dispatcher.getOrCreateTraceId(catKey))
                dataTracker
            }
        )
        // Debounce: the pending idle trigger is cancelled and rescheduled 120 ms out.
        exposureIdleHandler.removeCallbacks(goodsAttachIdleRunnable)
        exposureIdleHandler.postDelayed(goodsAttachIdleRunnable, 120L)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Undoes the attach step. With a dispatcher, the key is rebuilt from the same second and
        // third ids, goodsId and position, then unregistered with false. Without one, the map
        // entry for this position is dropped.
        val layoutPosition = holder.layoutPosition
        val dispatcher = exposureDispatcher
        if (dispatcher != null) {
            val item = callBack.onCategoryGoodsList()?.getOrNull(layoutPosition)
            val secondId = getSecondCategoryId(callBack.onSecondCategoryList())?.id
            val thirdId = getThirdlyCategoryId(callBack.onThirdCategoryList())?.id
            val catKey = VirtualCategoryExposureKeys.goodsRow(secondId, thirdId, item?.goodsId, layoutPosition)
            dispatcher.unregisterCandidate(catKey, false)
        } else {
            if (CompanyConfig.virtualAggregationThirdCategoryGoodsMap.containsKey(layoutPosition)) {
                CompanyConfig.virtualAggregationThirdCategoryGoodsMap.remove(layoutPosition)
            }
        }
    }
    /**
     * Has the same fields as updateElementClick, except that df_firstCategory and
     * df_secondCategory hold category names rather than ids. No trace id is added and nothing is
     * uploaded here.
     */
    private fun updateElementExposure(item: ShoppingGuideGoodsListByCategoryData, elementName: String? = null): JSONObject {
        val dataTracker = JSONObject()
        val prePageLayoutType = getPrePageLayoutType()
        if (!prePageLayoutType.isNullOrEmpty()){
            dataTracker.put("df_prepageLayouttype",prePageLayoutType)
        }
        dataTracker.put("df_pagename",TrackingNames.Pages.virtualCategoryLayout)
        dataTracker.put("df_modulename",TrackingNames.Modules.goodsList)
        dataTracker.put("df_elementname",elementName)
        val firstCategoryName = getFirstCategoryId(callBack.onFirstCategoryList())?.name
        val secondCategoryName = getSecondCategoryId(callBack.onSecondCategoryList())?.name
        val thirlyCategoryName = getThirdlyCategoryId(callBack.onThirdCategoryList())?.name
        if (!firstCategoryName.isNullOrEmpty()) {
            dataTracker.put("df_contentTitle", firstCategoryName)
            dataTracker.put("df_firstCategory", firstCategoryName)
        }
        if (!secondCategoryName.isNullOrEmpty()) {
            dataTracker.put("df_contentSubtitle", secondCategoryName)
            dataTracker.put("df_secondCategory", secondCategoryName)
        }
        if (!thirlyCategoryName.isNullOrEmpty()) {
            dataTracker.put("df_content", thirlyCategoryName)
        }
        dataTracker.put("df_spu_code", item.spuCode)
        dataTracker.put("df_sku_code", item.skuCode)
        dataTracker.put("df_goodsname", item.goodsName)
        dataTracker.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        dataTracker.put("df_goodsChannelId", item.channel)
        dataTracker.put("df_goodsid", item.goodsId)
        appendGoodsListBenchmarkFields(dataTracker, item)
        return dataTracker
    }

    /**
     * Keeps the view binding so the binding code reaches views by name; every holder this provider
     * creates is one of these.
     */
    class ViewHolder(val mBind: VirtualThirdlyCategoryGoodsItemBinding) : BaseViewHolder(mBind.root)
    /**
     * Measures the string with the view's current paint, so the text size set on the view decides
     * the result, which is truncated to whole pixels.
     */
    private fun measureViewWidth(tvBlackDiscount: TextView, string: String): Int {
        return tvBlackDiscount.paint.measureText(string).toInt()
    }

}
