/*
 * Fills one home-feed item with an employee interaction block: a title and subtitle, a thank-card
 * or birthday panel, and up to three activity carousels. onBindViewHolder runs each section in
 * turn, and each section reads its own part of InteractionModel. Each section either shows its
 * views and fills them, or sets them to GONE, so a recycled holder never keeps another item's
 * content. The three activity sections share setupViewPager, which picks a list by a numeric type.
 * The birthday-only path splits the colleague list into pages of three for a separate banner.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.utils.CmsBitmapFromDrawableUtils
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeEmployeeActiveDeleAdapterBinding
import com.alvito.main.model.home.InteractionModel
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The fragment supplies the lifecycle that every banner is tied to, the resources used for
 * indicator sizes, and the activity used for page-click toasts.
 */
class HomeEmployeeActiveDele(val fragment: Fragment) :
    ItemViewDelegate<InteractionModel, HomeEmployeeActiveDele.ViewHolder>() {

    /**
     * Holds the generated binding; every bind step reaches views through B rather than
     * findViewById.
     */
    class ViewHolder(val B: MainHomeEmployeeActiveDeleAdapterBinding) : RecyclerView.ViewHolder(B.root) {
        init {
            // The layout manager is set once per holder because the recycler view is reused across
            // binds; showOnlyThankCardView only swaps its adapter.
            B.recyclerView.layoutManager =
                LinearLayoutManager(B.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // The binding is inflated from the parent's context, and the supplied context argument is
        // not used; attachToParent is false because RecyclerView attaches the item view itself.
        val binding =
            MainHomeEmployeeActiveDeleAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each call below only touches its own group of views, so the calls can run in any order
     * without hiding each other's content.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: InteractionModel) {
        showEmployeeTitle(holder, item)
        showThankCardAndBirth(item, holder)
        // 活动
        showCompanyActivity(holder, item)
        showRecreationClubActivity(holder, item)
        showSmartUnion(holder, item)

    }

    /**
     * 智慧工会活动展示
     */
    private fun showSmartUnion(holder: ViewHolder, item: InteractionModel) {
        // A missing unionActivity, a missing list and an empty list all count as zero here, so
        // each of them hides the whole section.
        if ((item.unionActivity?.activityList?.size ?: 0) > 0) {
            holder.B.bannerViewRecreationSmartUnion.visibility = View.VISIBLE
            holder.B.indicatorViewRecreationSmartUnion.visibility = View.VISIBLE
            holder.B.tvHuoDongRecreationSmartUnion.visibility = View.VISIBLE
            holder.B.moreLinearRecreationSmartUnion.visibility = View.VISIBLE
            holder.B.tvHuoDongRecreationSmartUnion.text = item.unionActivity?.activityTitle
            // Type 3 makes setupViewPager read unionActivity.activityList, which is the same list
            // checked above.
            setupViewPager(
                item,
                holder.B.bannerViewRecreationSmartUnion,
                holder.B.indicatorViewRecreationSmartUnion,
                3
            )

            // The listener is replaced on every bind, so it always opens the moreLink of the item
            // that was bound last.
            holder.B.moreLinearRecreationSmartUnion.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.unionActivity?.moreLink,
                    "",
                    LoadingDelegate.typePartLoading
                )


            }
        } else {
            // These views must be hidden explicitly, because a recycled holder may still show them
            // from an earlier item.
            holder.B.bannerViewRecreationSmartUnion.visibility = View.GONE
            holder.B.indicatorViewRecreationSmartUnion.visibility = View.GONE
            holder.B.tvHuoDongRecreationSmartUnion.visibility = View.GONE
            holder.B.moreLinearRecreationSmartUnion.visibility = View.GONE
        }
    }

    /**
     *  康乐部展示
     */
    private fun showRecreationClubActivity(holder: ViewHolder, item: InteractionModel) {
        // This mirrors showSmartUnion but reads clubActivity and passes type 2 to setupViewPager.
        if ((item.clubActivity?.activityList?.size ?: 0) > 0) {
            holder.B.bannerViewRecreationClub.visibility = View.VISIBLE
            holder.B.indicatorViewRecreationClub.visibility = View.VISIBLE
            holder.B.tvHuoDongRecreationClub.visibility = View.VISIBLE
            holder.B.moreLinearRecreationClub.visibility = View.VISIBLE
            holder.B.tvHuoDongRecreationClub.text = item.clubActivity?.activityTitle
            setupViewPager(
                item,
                holder.B.bannerViewRecreationClub,
                holder.B.indicatorViewRecreationClub,
                2
            )

            holder.B.moreLinearRecreationClub.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.clubActivity?.moreLink,
                    "",
                    LoadingDelegate.typePartLoading
                )


            }
        } else {
            holder.B.bannerViewRecreationClub.visibility = View.GONE
            holder.B.indicatorViewRecreationClub.visibility = View.GONE
            holder.B.tvHuoDongRecreationClub.visibility = View.GONE
            holder.B.moreLinearRecreationClub.visibility = View.GONE
        }
    }

    /**
     * 企业活动展示
     */
    private fun showCompanyActivity(holder: ViewHolder, item: InteractionModel) {
        // This is the same show-or-hide pattern, applied to the plain activity field with type 1.
        if ((item.activity?.activityList?.size ?: 0) > 0) {
            holder.B.bannerView.visibility = View.VISIBLE
            holder.B.indicatorView.visibility = View.VISIBLE
            holder.B.tvHuoDong.visibility = View.VISIBLE
            holder.B.moreLinear.visibility = View.VISIBLE


            holder.B.tvHuoDong.text = item.activity?.activityTitle
            setupViewPager(
                item,
                holder.B.bannerView,
                holder.B.indicatorView,
                1
            )

            holder.B.moreLinear.setOnClickListener {
                TurnUtilsKt.turnWeb(holder.B.root.context, item.activity?.moreLink, "", LoadingDelegate.typePartLoading)


            }
        } else {
            holder.B.bannerView.visibility = View.GONE
            holder.B.indicatorView.visibility = View.GONE
            holder.B.tvHuoDong.visibility = View.GONE
            holder.B.moreLinear.visibility = View.GONE
        }
    }

    /**
     * 感恩卡 生日展示
     */
    private fun showThankCardAndBirth(item: InteractionModel, holder: ViewHolder) {
        // When thankCardBirth is present, the head list and shadow panel start visible and both
        // birthday lists start hidden; the chosen branch below then hides whatever it does not
        // use.
        if (item.thankCardBirth != null) {
            holder.B.headListLayout.visibility = View.VISIBLE
            holder.B.llShadowView.visibility = View.VISIBLE
            holder.B.llBirthdayList.visibility = View.GONE
            holder.B.llBirthdayListEmpty.visibility = View.GONE
            // The flag is converted to a Double and compared exactly: 3 leads to the birthday-only
            // view, 2 to the thank-card-only view, and any other value (for example 1 or 0) to the
            // combined view.
            val thankCardBirthFlag = item.thankCardBirth!!.thankCardBirthFlag.toDouble()
            if (thankCardBirthFlag == 3.0) {
                showOnlyBirthView(holder, item)
            } else if (thankCardBirthFlag == 2.0) {
                showOnlyThankCardView(holder, item)
            } else {//生日和感恩卡都有
                showBirthAndThankCardView(holder, item)
            }
        } else {
            // The null case hides every panel these methods can turn on, including rlFirstActive
            // and easyIvBirthdayCard, which the branches above toggle.
            holder.B.headListLayout.visibility = View.GONE
            holder.B.easyIvBirthdayCard.visibility = View.GONE
            holder.B.llShadowView.visibility = View.GONE
            holder.B.llBirthdayList.visibility = View.GONE
            holder.B.llBirthdayListEmpty.visibility = View.GONE
            holder.B.rlFirstActive.visibility = View.GONE
        }
    }

    /**
     * 生日和感恩卡都有
     */
    private fun showBirthAndThankCardView(holder: ViewHolder, item: InteractionModel) {
        // The combined view reuses rlFirstActive with the two side-by-side shadow cards and hides
        // the head list that the caller had just made visible.
        holder.B.rlFirstActive.visibility = View.VISIBLE
        holder.B.headListLayout.visibility = View.GONE
        holder.B.easyIvBirthdayCard.visibility = View.GONE
        //生日
        val thankCardBirth = item.thankCardBirth
        holder.B.birthday.text = thankCardBirth?.birthName
        // The count is built into a literal English or Chinese sentence here, not taken from
        // string resources, and the choice depends on LanguageUtil.isEN().
        if (LanguageUtil.isEN()) {
            holder.B.birthdayNum.text = "Birthday of ${thankCardBirth?.birthNumber}"
        } else {
            holder.B.birthdayNum.text = "${thankCardBirth?.birthNumber}位同事最近过生日"
        }
        GlideUtils.loadPic(holder.B.root.context, thankCardBirth?.thankCardImage, holder.B.thanksBg)
        // The click does nothing when birthH5Link is null or empty; otherwise it opens the link in
        // a web page and records a birthday click event.
        holder.B.shadowView.setOnClickListener {
            if (item.thankCardBirth?.birthH5Link.isNullOrEmpty()) return@setOnClickListener
            TurnUtilsKt.turnWeb(holder.itemView.context, item.thankCardBirth?.birthH5Link, "", LoadingDelegate.typePartLoading)
            Tracking.elementClick(
                TrackingNames.Pages.bfdHome,
                TrackingNames.Modules.home,
                "birthday_hot_event"
            )
        }

        // 感恩卡
        holder.B.thanks.text = thankCardBirth?.thankCardName
        if (LanguageUtil.isEN()) {
            holder.B.thanksNum.text = "received of ${thankCardBirth?.thankCardNumber}"
        } else {
            holder.B.thanksNum.text = "${thankCardBirth?.thankCardNumber}人收到卡片"
        }
        GlideUtils.loadPic(holder.B.root.context, thankCardBirth?.birthImage, holder.B.birthdayBg)
        holder.B.shadowView2.setOnClickListener {
            // A thank-card link is opened as a web page only if it contains UrlConst.THANKCARD;
            // any other value falls back to the native rank page. The same rule is repeated in
            // showOnlyThankCardView.
            if (item.thankCardBirth!!.thankCardH5Link.contains(UrlConst.THANKCARD)) {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.thankCardBirth!!.thankCardH5Link,
                    "",
                    LoadingDelegate.typePartLoading
                )
            } else {
                StartPageUtils.startThankCardRankPage(holder.B.root.context)
            }
            Tracking.elementClick(
                TrackingNames.Pages.bfdHome,
                TrackingNames.Modules.home,
                "thank_card_event"
            )
        }
    }

    /**
     * 只有感恩卡
     */
    private fun showOnlyThankCardView(holder: ViewHolder, item: InteractionModel) {
        // llShadowView is hidden, but headListLayout stays visible as the caller set it, so this
        // branch shows the ranking head list instead of the two cards.
        holder.B.rlFirstActive.visibility = View.VISIBLE
        holder.B.llShadowView.visibility = View.GONE
        holder.B.birthdayListNum.text =
            item.thankCardBirth?.thankCardNumber.toString() + holder.B.root.context.resources.getString(R.string.append_receive_card_person)
        val recyclerView = holder.B.recyclerView
        // The adapter gets the link only when it passes the same THANKCARD check used by the click
        // handlers, and gets an empty string otherwise.
        val headListAdapter = PraiseHeadListAdapter(
            item.thankCardBirth?.thankCardRankingListVO, item.thankCardBirth?.thankCardName,
            if (item.thankCardBirth!!.thankCardH5Link.contains(UrlConst.THANKCARD)) item.thankCardBirth!!.thankCardH5Link else ""
        )
        recyclerView.adapter = headListAdapter
        // The title background, icon, text colour and button style are all set on each bind
        // because these views are shared with other layouts of this item.
        holder.B.headListTitle.setBackgroundResource(R.drawable.main_praise_bg)
        holder.B.birthdayIcon.setBackgroundResource(R.mipmap.main_home_praise_bg)
        holder.B.goType.text = item.thankCardBirth?.thankCardName
        holder.B.goType.setTextColor(Color.parseColor("#E44F4D"))
        holder.B.sendGiftBt.text =
            holder.B.root.context.resources.getString(R.string.text_gift_card)
        holder.B.sendGiftBt.setBackgroundResource(R.drawable.main_home_send_praise_btn_bg)
        // The send button applies the THANKCARD check to sendThankCardLink and falls back to the
        // native send-card screen instead of the rank page.
        holder.B.sendGiftBt.setOnClickListener {
            if (item.thankCardBirth!!.sendThankCardLink.contains(UrlConst.THANKCARD)) {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.thankCardBirth!!.sendThankCardLink,
                    "",
                    LoadingDelegate.typePartLoading
                )
            } else {
                StartPageUtils.startSendCardIndex(holder.B.root.context)
            }
        }
        // The "more" row and the whole head list run the same routing as the ranking link, so both
        // lead to the same place.
        holder.B.moreListLinear.setOnClickListener {
            if (item.thankCardBirth!!.thankCardH5Link.contains(UrlConst.THANKCARD)) {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.thankCardBirth!!.thankCardH5Link,
                    "",
                    LoadingDelegate.typePartLoading
                )
            } else {
                StartPageUtils.startThankCardRankPage(holder.B.root.context)
            }
        }
        holder.B.headListLayout.setOnClickListener {
            if (item.thankCardBirth!!.thankCardH5Link.contains(UrlConst.THANKCARD)) {
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.thankCardBirth!!.thankCardH5Link,
                    "",
                    LoadingDelegate.typePartLoading
                )
            } else {
                StartPageUtils.startThankCardRankPage(holder.B.root.context)
            }
        }
    }

    /**
     * 只有生日
     */
    private fun showOnlyBirthView(holder: ViewHolder, item: InteractionModel) {
        // The birthday-only branch has two outcomes: a paged colleague list when birthListVO has
        // entries, or an empty-state view when the list is null or empty.
        holder.B.llShadowView.visibility = View.GONE
        val birthListVO = item.thankCardBirth?.birthListVO
        if (birthListVO?.isNotEmpty() == true) {
            holder.B.headListLayout.visibility = View.GONE
            holder.B.easyIvBirthdayCard.visibility = View.GONE
            holder.B.rlFirstActive.visibility = View.GONE
            holder.B.llBirthdayListEmpty.visibility = View.GONE
            holder.B.llBirthdayList.visibility = View.VISIBLE

            // 同事生日
            holder.B.tvBirthdayListNum.text = item.thankCardBirth?.birthNumber.toString()
            // The size adjustments run only for English, because the English captions are longer;
            // resetTitleTextSize must run first, since the subtitle starts from the title's final
            // size.
            if (LanguageUtil.isEN()) {
                resetTitleTextSize(holder)
                resetSubTitleTextSize(holder, holder.B.tvBirthdayListNumTitle.textSize)
                resetSubTitleBtTextSize(holder)
            }

            // 添加监听事件
            addSendBirthdayListener(holder, item)

            // Listeners are attached before the pages are built; both steps read the same item, so
            // their order does not affect the result.
            processBirthList(holder, item)

        } else {
            holder.B.headListLayout.visibility = View.GONE
            holder.B.easyIvBirthdayCard.visibility = View.GONE
            holder.B.llBirthdayList.visibility = View.GONE
            holder.B.rlFirstActive.visibility = View.GONE
            holder.B.llBirthdayListEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 重新设置生日列表标题字体大小，从11dp开始每次缩小2dp，直到文字宽度不超过100dp
     */

    private fun resetTitleTextSize(holder: ViewHolder) {

        // The size is reset to 11dp on every bind first; otherwise each rebind would start
        // shrinking from the size left by the last one.
        holder.B.tvBirthdayListNumTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(11F).toFloat())
        var textWidth = holder.B.tvBirthdayListNumTitle.paint.measureText("Colleagues' Birthdays")
        // Example: if the caption measures 120dp wide at 11dp, the size drops to 9dp and is
        // measured again, and this repeats in 2dp steps until the width is at most 100dp.
        while (textWidth > SizeUtils.dp2px(100F)) {
            holder.B.tvBirthdayListNumTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.B.tvBirthdayListNumTitle.textSize - SizeUtils.dp2px(2F)
            )
            textWidth = holder.B.tvBirthdayListNumTitle.paint.measureText("Colleagues' Birthdays")

        }
        // The text is set only after sizing; the loop measures the literal string through the
        // paint, not the view's current text.
        holder.B.tvBirthdayListNumTitle.text = "Colleagues' Birthdays"

        // The subtitle is sized here from the title's final size, and the caller sizes it again
        // from the same value.
        resetSubTitleTextSize(holder, holder.B.tvBirthdayListNumTitle.textSize)


    }

    /**
     * 重新设置生日列表副标题字体大小，从标题字号开始每次缩小2dp，直到文字宽度不超过100dp
     */

    private fun resetSubTitleTextSize(holder: ViewHolder, titleFontSize: Float) {
        // The subtitle starts at the title's size, not at a fixed 11dp, so it is never larger than
        // the title and then shrinks in 2dp steps until it is at most 100dp wide.
        holder.B.tvBirthdayListNumSubTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            titleFontSize
        )

        var textWidth = holder.B.tvBirthdayListNumSubTitle.paint.measureText("are Approaching")

        while (textWidth > SizeUtils.dp2px(100F)) {
            holder.B.tvBirthdayListNumSubTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,holder.B.tvBirthdayListNumSubTitle.textSize - SizeUtils.dp2px(2F)
            )
            textWidth = holder.B.tvBirthdayListNumSubTitle.paint.measureText("are Approaching")
        }
        holder.B.tvBirthdayListNumSubTitle.text = "are Approaching"


    }

    /**
     * 重新设置生日列表 赠送祝福文字字体大小，从11dp开始每次缩小2dp，直到文字宽度不超过70dp
     */

    private fun resetSubTitleBtTextSize(holder: ViewHolder) {

        // The button caption has a narrower 70dp limit than the 100dp used for the title, and it
        // also restarts from 11dp on every bind.
        holder.B.tvBirthdayListNumSubTitleBt.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeUtils.dp2px(11F).toFloat())

        var textWidth = holder.B.tvBirthdayListNumSubTitleBt.paint.measureText("Send blessings")

        while (textWidth > SizeUtils.dp2px(70F)) {
            holder.B.tvBirthdayListNumSubTitleBt.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.B.tvBirthdayListNumSubTitleBt.textSize - SizeUtils.dp2px(2F)
            )
            textWidth = holder.B.tvBirthdayListNumSubTitleBt.paint.measureText("Send blessings")
        }
        holder.B.tvBirthdayListNumSubTitleBt.text = "Send blessings"


    }

    /**
     * 为赠送祝福按钮添加点击事件
     */

    private fun addSendBirthdayListener(holder: ViewHolder, item: InteractionModel) {
        // birthH5Link is read when the button is clicked; a null or empty link makes the click do
        // nothing.
        holder.B.tvBirthdayListNumSubTitleBt.setOnClickListener {
            if (item.thankCardBirth?.birthH5Link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            TurnUtilsKt.turnWeb(holder.itemView.context, item.thankCardBirth?.birthH5Link, "", LoadingDelegate.typePartLoading)
        }
    }

    /**
     * 处理生日列表
     */

    private fun processBirthList(holder: ViewHolder, item: InteractionModel) {
        // A null list returns early; the caller has already checked that the list is not empty.
        val birthListVO = item.thankCardBirth?.birthListVO ?: return
        // Example: seven colleagues give chunks of 3, 3 and 1, so the banner shows three pages and
        // the last page holds one head.
        val splitListIntoChunks = splitListIntoChunks(birthListVO)

        // Each chunk is copied into an ArrayList because the banner's data type is ArrayList of
        // BirthListVO, not List.
        val result: ArrayList<ArrayList<InteractionModel.BirthListVO>> = ArrayList()

        splitListIntoChunks.forEach {
            result.add(ArrayList(it))
        }

        val bannerView = holder.B.bannerViewPager
        val indicatorView = holder.B.indicator

        setBirthdayViewPager(result, bannerView, indicatorView)
    }

    /**
     * setup vp
     */
    private fun setBirthdayViewPager(
        splitArrayIntoChunks: ArrayList<ArrayList<InteractionModel.BirthListVO>>?,
        bannerView: BannerViewPager<ArrayList<InteractionModel.BirthListVO>, NewBirthdayViewHolder>,
        indicatorView: CmsComponentBannerIndicator
    ) {
        // These indicator settings use fixed dp values, unlike the activity banners, which take
        // their sizes from dimension resources and tint the selected dot with the theme colour.
        indicatorView
            .setIndicatorGap(SizeUtils.dp2px(4f))
            .setIndicatorDrawable(R.drawable.main_new_birthday_banner_more, R.drawable.main_new_birthday_banner_more_select)
            .setIndicatorSize(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f), SizeUtils.dp2px(12f), SizeUtils.dp2px(3f))

        // Tying the banner to the fragment lifecycle lets the library stop and restart paging with
        // the fragment. create() must come after the adapter is set, and the data is pushed in
        // afterwards.
        bannerView.setLifecycleRegistry(fragment.lifecycle)
            .setOnPageClickListener { position: Int ->
                ToastUtil.show(fragment.activity, "position:$position")
            }
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorGravity(0)
            // 0: 水平方向
            .setOrientation(0)
            .setAdapter(object : BaseBannerAdapter<ArrayList<InteractionModel.BirthListVO>, NewBirthdayViewHolder>() {
                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): NewBirthdayViewHolder {
                    // The library inflates getLayoutId's layout and passes it in, so itemView is
                    // expected to be non-null here.
                    return NewBirthdayViewHolder(itemView!!)
                }

                override fun onBind(
                    holder: NewBirthdayViewHolder?,
                    data: ArrayList<InteractionModel.BirthListVO>,
                    position: Int,
                    pageSize: Int
                ) {
                    holder!!.bindData(data, position, pageSize)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_new_birthday_banner
                }
            })
            .create()
        // Looping is turned off so paging stops at the first and last chunk; a null list leaves
        // the banner without data.
        if (splitArrayIntoChunks != null) {
            bannerView.setCanLoop(false)
            bannerView.refreshData(splitArrayIntoChunks)
        }
    }

    /**
     * 默认切割列表大小为3
     */
    private fun splitListIntoChunks(sourceList: List<InteractionModel.BirthListVO>, chunkSize: Int = 3): List<List<InteractionModel.BirthListVO>> {
        // chunked keeps the source order, and only the last chunk can be smaller than chunkSize.
        return sourceList.chunked(chunkSize)
    }


    /**
     * 设置员工标题
     */
    private fun showEmployeeTitle(holder: ViewHolder, item: InteractionModel) {
        // Title and subtitle are assigned directly, so null values clear any text left from a
        // recycled item.
        holder.B.tvTitle.text = item.title
        holder.B.tvSubTitle.text = item.subtitle
    }

    /**
     * Binds one activity poster page inside the banners set up by setupViewPager.
     */
    class MainBannerViewHolder(itemView: View) : BaseViewHolder<InteractionModel.Activityes>(itemView) {
        private val imageView: EasyImageView = findView(R.id.banner_image)
        val content: TextView = findView(R.id.content)
        val ivVideo: EasyImageView = findView(R.id.iv_video)

        /**
         * With null data nothing is set, so the page keeps whatever it showed before.
         */
        override fun bindData(data: InteractionModel.Activityes?, position: Int, pageSize: Int) {
            data?.let {
                content.text = data.title
                // posterType 1 hides the video badge; every other value shows it.
                if (data.posterType == 1) {
                    ivVideo.visibility = View.GONE
                } else {
                    ivVideo.visibility = View.VISIBLE
                }
                GlideUtils.loadPic(itemView.context, data.imgUrl, imageView)
                // Tapping the poster opens that activity's h5Link in a web page with partial
                // loading.
                itemView.setOnClickListener {
                    TurnUtilsKt.turnWeb(itemView.context, data.h5Link, "", LoadingDelegate.typePartLoading)

                }
            }

        }
    }

    /**
     * Each banner page holds one chunk of at most three colleagues in a horizontal list.
     */
    class NewBirthdayViewHolder(itemView: View) :
        BaseViewHolder<ArrayList<InteractionModel.BirthListVO>>(itemView) {
        private val rvNewBirthdayBanner: RecyclerView = findView(R.id.rv_new_birthday_banner)

        override fun bindData(
            data: ArrayList<InteractionModel.BirthListVO>,
            position: Int,
            pageSize: Int
        ) {
            // A new adapter and layout manager are built on every page bind, so a page reused for
            // another chunk shows only that chunk's colleagues.
            val headListAdapter = NewBirthdayHeadListAdapter(data)
            rvNewBirthdayBanner.layoutManager =
                LinearLayoutManager(rvNewBirthdayBanner.context, LinearLayoutManager.HORIZONTAL, false)
            rvNewBirthdayBanner.adapter = headListAdapter
        }
    }

    /**
     * setup vp
     * type: 1 企业活动，2 康乐部，3 智慧工会
     */
    private fun setupViewPager(
        item: InteractionModel,
        bannerView: BannerViewPager<InteractionModel.Activityes, MainBannerViewHolder>,
        indicatorView: CmsComponentBannerIndicator, type: Int
    ) {
        // mutate gives this call its own drawable state, so tinting it with the theme colour does
        // not change other users of the same drawable resource.
        val drawableIndicator = ContextCompat
            .getDrawable(indicatorView.context, R.drawable.main_banner_more_select)
            ?.mutate()
        // Only a GradientDrawable can be recoloured this way; any other drawable type is passed on
        // untinted.
        if (drawableIndicator is GradientDrawable) {
            drawableIndicator.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
        }
        // If the bitmap cannot be made, null is passed below, and the indicator is left with only
        // the two resource drawables.
        val drawableBitmapSelect: Bitmap? = try {
            drawableIndicator?.let {
                CmsBitmapFromDrawableUtils.createBitmapFromDrawable(it)
            }
        } catch (e: java.lang.Exception) {
            null
        }
        // The same dimension is used for the unselected width and height and for the selected
        // height; the selected width comes from a larger dimension.
        val unselectedIndicatorSize = fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_3)
        indicatorView
            .setIndicatorGap(fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_2))
            .setIndicatorDrawable(
                R.drawable.main_banner_more,
                R.drawable.main_banner_more_select,
                drawableBitmapSelect
            )
            .setIndicatorSize(
                unselectedIndicatorSize, unselectedIndicatorSize,
                fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_8), unselectedIndicatorSize
            )

        // No orientation or loop setting is made here, unlike the birthday banner, so the library
        // defaults apply.
        bannerView.setLifecycleRegistry(fragment.lifecycle)
            .setOnPageClickListener { position: Int ->
                ToastUtil.show(fragment.activity, "position:$position")
            }
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<InteractionModel.Activityes, MainBannerViewHolder>() {
                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): MainBannerViewHolder {
                    return MainBannerViewHolder(itemView!!)
                }

                override fun onBind(
                    holder: MainBannerViewHolder?,
                    data: InteractionModel.Activityes?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder!!.bindData(data, position, pageSize)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_home_activity_item
                }
            })
            .create()
        // The type decides which list is shown; a type other than 1, 2 or 3 leaves the banner
        // created but without data.
        if (type == 1) {

            item.activity?.activityList?.let {
                // Example: a list of one activity turns auto-play off, while two or more turn it
                // on; the same rule is repeated for types 2 and 3.
                if (it.size == 1) {
                    bannerView.setAutoPlay(false)
                } else {
                    bannerView.setAutoPlay(true)
                }
                bannerView.refreshData(it)
            }
        } else if (type == 2) {
            item.clubActivity?.activityList?.let {
                if (it.size == 1) {
                    bannerView.setAutoPlay(false)
                } else {
                    bannerView.setAutoPlay(true)
                }

                bannerView.refreshData(it)
            }
        } else if (type == 3) {
            item.unionActivity?.activityList?.let {
                if (it.size == 1) {
                    bannerView.setAutoPlay(false)
                } else {
                    bannerView.setAutoPlay(true)
                }
                bannerView.refreshData(it)
            }
        }
    }
}
