/*
 * Binds an InteractionModel home item into a card with a title row, an optional
 * birthday/thank-card area and an optional activity banner carousel. onCreateViewHolder builds
 * MyViewHolder, which looks up every view once and gives the avatar list a horizontal layout
 * manager. convert uses thankCardBirthFlag to pick one of three styles for the card area: 3.0 is a
 * birthday avatar list, 2.0 is a thank-card ranking list, and any other value is two image tiles.
 * It then shows the banner, or hides it when there are no activities. The banner branch calls
 * setupViewPager to configure the indicator, the page adapter, autoplay and the data. Visibility
 * is set again on every bind because holders are recycled between items.
 */
package com.alvito.main.adapter.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.base.utils.LanguageUtil
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.activity.birthday.BirthdayWallActivity
import com.alvito.main.activity.birthday.ChooseGiftActivity
import com.alvito.main.activity.card.CardRankActivity
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.InteractionModel
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.indicator.DrawableIndicator

/**
 * fra supplies resources, the lifecycle the banner follows, and the activity used for the
 * page-click toast.
 */
class HomeCardBannerProvider(var fra:HomeFragment):BaseItemProvider<HomeModel>() {
    override val layoutId: Int get() {
        return R.layout.main_home_card_banner_provider;
    }

    override val itemViewType: Int get() {
        return HomeMultiAdapter.TWOCARDBANNERINT;
    }

    /**
     * Returning MyViewHolder is what lets the holder check in convert pass; with a plain
     * BaseViewHolder, convert would bind nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent.getItemView(layoutId))
    }
    /**
     * Caches all view lookups so convert does no findViewById work on each bind.
     */
    class MyViewHolder(v:View):BaseViewHolder(v){
        var bannerView:BannerViewPager<InteractionModel.Activityes,MainBannerViewHolder>
        var indicator:DrawableIndicator
        var title:TextView
        var subtitle:TextView
        var birthday:TextView
        var thanks:TextView
        var thanks_num:TextView
        var huo_dong:TextView
        var birthday_num:TextView
        /**
         * shadow_view and shadow_view2 are the clickable tiles of the two-tile style; both list
         * styles hide them.
         */
        var shadow_view:ConstraintLayout//生日背景
        var shadow_view2:ConstraintLayout//感谢卡背景
        var birthday_bg:ImageView//生日背景
        var thanks_bg:ImageView//感谢卡背景
        var more_linear:LinearLayout//更多
        var totle_group:ConstraintLayout


        // 头像列表
        var recyclerView: RecyclerView
        /**
         * Both list styles share this container, swapping in a different adapter, background,
         * icon, colour and click targets.
         */
        var headListLayout: ConstraintLayout //列表的容器
        var headListTitle: ConstraintLayout //列表标题背景
        var moreListLinear: LinearLayout //更多列表
        var birthdayIcon:View //列表标题图标
        var goType:TextView //列表标题文字
        var sendGiftBt:TextView //送礼按钮
        var birthday_list_num:TextView //人数


        /**
         * Every lookup assumes the inflated layout contains these ids; the horizontal
         * LinearLayoutManager is set once here, so convert only has to swap adapters.
         */
        init {
            bannerView =  v.findViewById(R.id.banner_view)
            indicator =   v.findViewById(R.id.indicator_view)
            title =  v.findViewById(R.id.model_title)
            subtitle =  v.findViewById(R.id.subtitle)
            birthday =   v.findViewById(R.id.birthday)
            thanks =  v.findViewById(R.id.thanks)
            thanks_num =    v.findViewById(R.id.thanks_num)
            huo_dong =    v.findViewById(R.id.huo_dong)
            birthday_num =  v.findViewById(R.id.birthday_num)
            shadow_view =    v.findViewById( R.id.shadow_view)
            shadow_view2 =    v.findViewById( R.id.shadow_view2)
            birthday_bg =    v.findViewById( R.id.birthday_bg)
            thanks_bg =    v.findViewById( R.id.thanks_bg)
            more_linear =   v.findViewById( R.id.more_linear)
            totle_group =   v.findViewById( R.id.totle_group)

            recyclerView =    v.findViewById(R.id.recycler_view)
            headListLayout =    v.findViewById(R.id.head_list_layout)
            headListTitle =    v.findViewById(R.id.head_list_title)
            moreListLinear =    v.findViewById(R.id.more_list_linear)
            birthdayIcon=v.findViewById(R.id.birthday_icon)
            goType=v.findViewById(R.id.go_type)
            sendGiftBt=v.findViewById(R.id.send_gift_bt)
            birthday_list_num=v.findViewById(R.id.birthday_list_num)

          // 横向头像列表
            recyclerView.layoutManager = LinearLayoutManager(
                v.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }


    }

    override fun convert(holder: BaseViewHolder, item: HomeModel) {
        // Items that are not InteractionModel, or holders not built by this provider, are left
        // unbound.
        if(item is InteractionModel && holder is MyViewHolder){
            holder.title.setText(item.title)
            holder.subtitle.setText(item.subtitle)
            holder.huo_dong.setText(item.activity?.activityTitle)
            //更多，h5链接
            holder.more_linear.setOnClickListener {
                TurnUtilsKt.turnWeb(context,item.activity?.moreLink,"");
            }
            //生日、感谢卡
            if(item.thankCardBirth!=null){
                holder.headListLayout.visibility = View.VISIBLE
                holder.shadow_view.visibility = View.VISIBLE
                holder.shadow_view2.visibility=View.VISIBLE
                //thankCardBirthFlag 为2，3显示头像列表样式，其余显示原来样式
                val cardBirth = item.thankCardBirth as InteractionModel.ThankCardBirth
                // The flag is compared with floating-point values. For example, 3.0 picks the
                // birthday list, 2.0 picks the thank-card list, and 1.0 or any other value falls
                // to the tile style.
                if(cardBirth.thankCardBirthFlag == 3.0){
                    // The list area stays visible if there are birthdays or activities; it is
                    // hidden only when both lists are empty or null. The banner views are set
                    // again by the activity block further down.
                    if((item.thankCardBirth?.birthListVO!=null && !item.thankCardBirth?.birthListVO!!.isEmpty()) || (item.activity!=null && item.activity?.activityList!=null&&item.activity?.activityList!!.size>0)){
                    }else{
                        holder.headListLayout.visibility = View.GONE
                        holder.bannerView.visibility=View.GONE
                        holder.indicator.visibility=View.GONE
                        holder.huo_dong.visibility=View.GONE
                        holder.more_linear.visibility=View.GONE
                    }
                    holder.shadow_view.visibility=View.GONE
                    holder.shadow_view2.visibility=View.GONE
                    // The count is prefixed to a localized suffix; birthNumber 5 gives "5"
                    // followed by the resource text, and a null count prints as "null".
                    holder.birthday_list_num.setText("${item.thankCardBirth?.birthNumber}"+context.getResources().getString(R.string.text_x_colleague_birthday_soon_send));
                    // A new adapter is created and attached on each bind, so the avatars always
                    // match the current item.
                    val adapter=BirthdayHeadListAdapter(item.thankCardBirth?.birthListVO, item.thankCardBirth?.birthName)
                    holder.recyclerView.adapter=adapter
                    holder.headListTitle.setBackgroundResource(R.drawable.main_birthday_bg)
                    holder.birthdayIcon.setBackgroundResource(R.mipmap.main_birthday_title_icon)
                    holder.goType.text = item.thankCardBirth?.birthName
                    holder.goType.setTextColor(Color.parseColor("#D8AD7D"))
                    holder.sendGiftBt.text=fra.getResources().getString(R.string.text_give_birthday_wishes)
                    holder.sendGiftBt.setBackgroundResource(R.drawable.main_home_send_gift_btn_bg)
                    // Both the title bar and the whole list area open the birthday wall page for
                    // birthName; the button opens gift selection instead.
                    holder.sendGiftBt.setOnClickListener {
                        ChooseGiftActivity.turn(context,"");
                    }
                    holder.moreListLinear.setOnClickListener {
                        StartPageUtils.startBirthdayWallPage(context,item.thankCardBirth?.birthName);
                    }
                    holder.headListLayout.setOnClickListener {
                        StartPageUtils.startBirthdayWallPage(context,item.thankCardBirth?.birthName);
                    }
                } else if(cardBirth.thankCardBirthFlag ==2.0) {
                    holder.shadow_view.visibility = View.GONE
                    holder.shadow_view2.visibility = View.GONE
                    // Same layout as the birthday style, but the count is thankCardNumber with a
                    // card-receipt suffix.
                    holder.birthday_list_num.setText("${item.thankCardBirth?.thankCardNumber}"+fra.getResources().getString(R.string.append_receive_card_person));
                    val adapter =
                        PraiseHeadListAdapter(
                            item.thankCardBirth?.thankCardRankingListVO,
                            item.thankCardBirth?.thankCardName,
                            ""
                        )
                    // Replaces whatever adapter a previous bind attached to this recycled list.
                    holder.recyclerView.adapter = adapter
                    holder.headListTitle.setBackgroundResource(R.drawable.main_praise_bg)

                    holder.birthdayIcon.setBackgroundResource(R.mipmap.main_home_praise_bg)
                    holder.goType.text = item.thankCardBirth?.thankCardName
                    holder.goType.setTextColor(Color.parseColor("#E44F4D"))
                    holder.sendGiftBt.text=fra.getResources().getString(R.string.text_gift_card)
                    holder.sendGiftBt.setBackgroundResource(R.drawable.main_home_send_praise_btn_bg)
                    // In this style the button opens card sending, while the list and its more
                    // link open the ranking page.
                    holder.sendGiftBt.setOnClickListener {
                        StartPageUtils.startSendCardIndex(context)
                    }
                    holder.moreListLinear.setOnClickListener {
                        StartPageUtils.startThankCardRankPage(context)
                    }
                    holder.headListLayout.setOnClickListener {
                        StartPageUtils.startThankCardRankPage(context)
                    }
                } else {
                    // Tile style: the list is hidden and the two tiles, made visible above, carry
                    // the birthday and thank-card summaries.
                    holder.headListLayout.visibility = View.GONE
                    //生日墙
                    holder.birthday.setText(item.thankCardBirth?.birthName)
                    // Unlike the list styles, these labels are built from inline English or
                    // Chinese text chosen by LanguageUtil rather than from string resources.
                    if (LanguageUtil.isEN()) {
                        holder.birthday_num.setText("Birthday of " + "${item.thankCardBirth?.birthNumber}")
                    } else {
                        holder.birthday_num.setText("${item.thankCardBirth?.birthNumber}" + "位同事最近过生日")
                    }
                    GlideUtils.loadPic(context, item.thankCardBirth?.birthImage, holder.birthday_bg)
                    // Besides navigating, each tile click reports an analytics event under a page
                    // name and an event key.
                    holder.shadow_view.setOnClickListener {
                        StartPageUtils.startBirthdayWallPage(context, item?.thankCardBirth!!.birthName)
                        GrowingIOUtils.elementClick("百福得首页", "首页", "birthday_hot_event")
                    }
                    holder.thanks.setText(item.thankCardBirth?.thankCardName)
                    if (LanguageUtil.isEN()) {
                        holder.thanks_num.setText("received of " + "${item.thankCardBirth?.thankCardNumber}")
                    } else {
                        holder.thanks_num.setText("${item.thankCardBirth?.thankCardNumber}" + "人收到卡片")
                    }
                    GlideUtils.loadPic(
                        context,
                        item.thankCardBirth?.thankCardImage,
                        holder.thanks_bg
                    )
                    holder.shadow_view2.setOnClickListener {
                        StartPageUtils.startThankCardRankPage(context)
                        GrowingIOUtils.elementClick("百福得首页", "首页", "thank_card_event")
                    }
                }
            }else{
                holder.headListLayout.visibility = View.GONE
                holder.shadow_view.visibility=View.GONE
                holder.shadow_view2.visibility=View.GONE
            }
            //活动banner
            if(item.activity!=null&&item.activity?.activityList!=null&&item.activity?.activityList!!.size>0){
                // setupViewPager runs on every bind with data, so the banner adapter is rebuilt
                // and create() is called again each time.
                setupViewPager(item, holder.bannerView,holder.indicator)
                holder.bannerView.visibility=View.VISIBLE
                holder.indicator.visibility=View.VISIBLE
                holder.huo_dong.visibility=View.VISIBLE
                holder.more_linear.visibility=View.VISIBLE
            }else{
                holder.bannerView.visibility=View.GONE
                holder.indicator.visibility=View.GONE
                holder.huo_dong.visibility=View.GONE
                holder.more_linear.visibility=View.GONE
            }
        }
    }

    /**
     * Takes a value but changes nothing; itemViewType and layoutId stay fixed by the getters
     * above.
     */
    fun setItemViewType(value:Int){

    }
    fun setLayoutId(value:Int){

    }
    /**
     * A single banner page: a rounded image plus a caption, built from one Activityes entry.
     */
    class MainBannerViewHolder(itemView: View) :
        com.zhpan.bannerview.BaseViewHolder<InteractionModel.Activityes>(itemView) {
        private val imageView: RoundedImageView =  findView(R.id.banner_image)
        val content: TextView =  findView(R.id.content)

        /**
         * When data is null the page keeps its previous content and click listener.
         */
        override fun bindData(data: InteractionModel.Activityes?, position: Int, pageSize: Int) {
            data?.let {
                content.setText(data.title)
                GlideUtils.loadPic(itemView.context, data.imgUrl,imageView)
                // Tapping a page opens that activity's h5Link in the web screen.
                itemView.setOnClickListener {
                    //h5链接
                    TurnUtilsKt.turnWeb(itemView.context,data.h5Link,"");
                }
            }
        }
    }

    /**
     * Configures the indicator and the banner, then feeds the activity list; the caller has
     * already checked that activity and its list are non-empty.
     */
    private fun setupViewPager(
        item: InteractionModel,
        mViewPager: BannerViewPager<InteractionModel.Activityes, MainBannerViewHolder>,
        indicator_view: DrawableIndicator
    ) {
        // radius sets the width and height of unselected dots and the height of the selected one;
        // the selected dot is widened to main_dp_8.
        val radius=fra.resources.getDimensionPixelOffset(R.dimen.main_dp_3)
        indicator_view.setIndicatorGap(fra.resources.getDimensionPixelOffset(R.dimen.main_dp_2))
            .setIndicatorDrawable(
                R.drawable.main_banner_more,
                R.drawable.main_banner_more_select
            )
            .setIndicatorSize(radius, radius,fra.resources.getDimensionPixelOffset(R.dimen.main_dp_8),radius)
        // Passing the fragment lifecycle lets the banner library pause and resume autoplay with
        // the fragment.
        mViewPager.setLifecycleRegistry(fra.getLifecycle())
            .setOnPageClickListener {
                // The page-click listener only shows a toast with the page index; navigation comes
                // from the click listener set in bindData.
                ToastUtil.show(fra.act,"position:$it")
            }
            .setIndicatorView(indicator_view)
            // 普通滑动模式
            .setIndicatorSlideMode(0)
            // 居中
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<InteractionModel.Activityes, MainBannerViewHolder>() {
                // Each page inflates main_home_activity_item, which must contain banner_image and
                // content for MainBannerViewHolder's lookups.
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_home_activity_item
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View,
                    viewType: Int
                ): MainBannerViewHolder {
                    return MainBannerViewHolder(itemView)
                }

                override fun onBind(
                    holder: MainBannerViewHolder,
                    data: InteractionModel.Activityes?,
                    position: Int,
                    pageSize: Int
                ) {
                    // Binding is delegated so the page logic lives in MainBannerViewHolder.
                    holder.bindData(data, position, pageSize)
                }
            }).create()

        // Autoplay is on only for more than one page; a single activity stays static, and two or
        // more rotate. refreshData then hands the list to the adapter.
        if (item.activity!!.activityList != null) {
            if (item.activity!!.activityList!!.size == 1) {
                mViewPager.setAutoPlay(false)
            } else {
                mViewPager.setAutoPlay(true)
            }
            //refreshData 刷新
            mViewPager.refreshData(item.activity!!.activityList)
        }
    }
}
