/*
 * Binds a sectioned list of welfare cards: header rows name a budget and offer a go-to-use link,
 * and card rows show one card's balance, face value, category, validity, id and scope. The
 * constructor's mStatus picks between two visual styles for every row, and on headers it also
 * decides whether the go-to-use controls appear. convert hands each card to showContent, which
 * fills the shared fields and passes the balance and value text to setType1 or setType2 according
 * to cardType. Whether a card's detail area is open is stored on the entity in showDetail, so the
 * state survives view recycling and is applied again on every bind.
 */
package com.alvito.user.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.common.utils.NumberUtils
import com.alvito.lib.widget.PointDividerView
import com.alvito.user.R
import com.alvito.user.activity.WelfareCardDetailActivity
import com.alvito.user.model.WelfareCardSectionEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kproduce.roundcorners.RoundRelativeLayout
import java.io.Serializable

/**
 * Header rows use user_item_welfare_card_header and card rows use
 * user_item_welfare_card_multi_budget; an mStatus of 0 selects the available styling, and any
 * other value selects the used styling.
 */
class MultiBudgetWelfareCardAdapter(private val mStatus: Int, data: MutableList<WelfareCardSectionEntity>) : BaseSectionQuickAdapter<WelfareCardSectionEntity, BaseViewHolder>(R.layout.user_item_welfare_card_header, R.layout.user_item_welfare_card_multi_budget, data) {

    override fun convert(holder: BaseViewHolder, item: WelfareCardSectionEntity) {
        showContent(holder,item)
    }

    private fun showContent(helper: BaseViewHolder,item: WelfareCardSectionEntity) {
        // Footer entities still go through the full bind, but they are set to GONE so they take no
        // space in the list.
        helper.itemView.visibility=if (item.isFooter) View.GONE else View.VISIBLE
        if (mStatus==0){
            helper.getView<RoundRelativeLayout>(R.id.ll_balance_container).setBackgroundResource(R.color.col_d9b899)
        }else{
            helper.getView<RoundRelativeLayout>(R.id.ll_balance_container).setBackgroundResource(R.mipmap.res_welfare_card_bg_2)
        }
        // A cardType of 1 formats amounts with NumberUtils; every other value is shown as a count
        // of uses.
        when(item.cardType){
            1 -> {
                setType1(helper,item)
            }
            else -> {
                setType2(helper,item)
            }
        }

        if (!TextUtils.isEmpty(item.cardKindCategoryName)) {
            helper.getView<TextView>(R.id.tv_kindName).text =item.cardKindCategoryName
        } else {
            helper.getView<TextView>(R.id.tv_kindName).text = ""
        }
        if (!TextUtils.isEmpty(item.expiredTime)) {
            // The text is the validity label, one space, then expiredTime exactly as stored, with
            // no date parsing.
            val stringBuilder = StringBuilder(helper.itemView.context.resources.getString(R.string.append_the_period_of_validity) + " ")
            stringBuilder.append(item.expiredTime)
            helper.getView<TextView>(R.id.tv_expired_time).text =stringBuilder
        } else {
            helper.getView<TextView>(R.id.tv_expired_time).text = ""
        }

        if(item.cardId!=null){
            helper.getView<TextView>(R.id.tv_card_id).text=item.cardId.toString()
        } else {
            helper.getView<TextView>(R.id.tv_card_id).text = ""
        }
        if (!TextUtils.isEmpty(item.desc)) {
            helper.getView<TextView>(R.id.tv_desc).text = helper.itemView.context.resources.getString(R.string.text_scope_of_use) + ": " + item.desc
        } else {
            helper.getView<TextView>(R.id.tv_desc).text = ""
        }
        showDetail(helper, item)
        // Both listeners are set again on every bind, so they capture this row's current holder
        // and item. A tap flips the flag on the entity and redraws only this row's detail area,
        // without notifying the adapter.
        helper.getView<LinearLayout>(R.id.ll_detail).setOnClickListener { _: View? ->
            item.showDetail = !item.showDetail
            showDetail(helper, item)
        }
        helper.getView<TextView>(R.id.tv_action_detail).setOnClickListener { _: View? ->
            val intent = Intent(helper.itemView.context, WelfareCardDetailActivity::class.java)
            intent.putExtra("title", item.cardKindCategoryName)
            // The cast picks the Serializable overload of putExtra and lets a null cardId be
            // passed as a null extra.
            intent.putExtra("id", item.cardId as Serializable?)
            helper.itemView.context.startActivity(intent)
        }
        if (mStatus==0){
            helper.getView<TextView>(R.id.tv_value).setBackgroundResource(R.drawable.user_wel_card_available_value_bg)
        }else{
            helper.getView<TextView>(R.id.tv_value).setBackgroundResource(R.drawable.user_wel_card_used_value_bg)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: WelfareCardSectionEntity) {
        helper.setText(R.id.tv_budget_show_name, item.budgetShowName)
        // The go-to-use text and arrow appear only when mStatus is 0. Both call budgetGoToUseClick
        // with the pageCode captured at bind time.
        helper.getView<TextView>(R.id.tv_budget_go_to_use).visibility=if(mStatus==0){View.VISIBLE}else{View.GONE}
        helper.getView<ImageView>(R.id.iv_budget_arrow).visibility=if(mStatus==0){View.VISIBLE}else{View.GONE}
        val pageCode=item.pageCode
        helper.getView<TextView>(R.id.tv_budget_go_to_use).setOnClickListener{
            budgetGoToUseClick(pageCode)
        }
        helper.getView<ImageView>(R.id.iv_budget_arrow).setOnClickListener {
            budgetGoToUseClick(pageCode)
        }

    }

    //使用预算跳转配置的活动页面
    private fun budgetGoToUseClick(pageCode:String?){
        // When isAppRedirectUrl is true, no events are posted and pageCode is ignored; only the
        // page stack is trimmed. Otherwise the index is told to switch to the MALL tab and to jump
        // to pageCode, and the pages above the index are finished only after both posts.
        if (MemberInfoManager.isAppRedirectUrl()) {
            StartPageUtils.finishExceptAppointIndexPage()
        } else {
            LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
            LiveEventBus.get<Any>("event_action_jump_to_union").post(pageCode)
            StartPageUtils.finishExceptIndexPage()
        }
    }

    /**
     * Keeps the arrow icon, the bottom container's visibility and the dotted divider's height in
     * line with entity.showDetail. The divider's size depends on the container, so on expand its
     * height waits for layout.
     */
    private fun showDetail(helper: BaseViewHolder, entity: WelfareCardSectionEntity) {
        if (entity.showDetail) {
            helper.getView<ImageView>(R.id.iv_detail_arrow).setImageResource(R.mipmap.res_up_arrow_icon)
            helper.getView<View>(R.id.ll_bottom_container).visibility = View.VISIBLE
            // The container's height is known only after the next layout pass. This listener reads
            // it once and removes itself first, so it does not run on every later layout.
            helper.getView<View>(R.id.ll_bottom_container).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    helper.getView<View>(R.id.ll_bottom_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val bottomHeight = helper.getView<View>(R.id.ll_bottom_container).height
                    val layoutParams = helper.getView<PointDividerView>(R.id.gap_view).layoutParams
                    // The divider is 20dp shorter than the container. For example, a 200px
                    // container at density 2.0 gives 200 - 40 = 160px. The width is a fixed 6dp in
                    // both branches.
                    layoutParams.height = bottomHeight - SizeUtils.dp2px(20f)
                    layoutParams.width = SizeUtils.dp2px(6f)
                    helper.getView<PointDividerView>(R.id.gap_view).layoutParams = layoutParams
                    helper.getView<PointDividerView>(R.id.gap_view).postInvalidate()
                }
            })
        } else {
            helper.getView<ImageView>(R.id.iv_detail_arrow).setImageResource(R.mipmap.res_down_arrow_icon)
            helper.getView<View>(R.id.ll_bottom_container).visibility = View.GONE
            val layoutParams = helper.getView<PointDividerView>(R.id.gap_view).layoutParams
            // When collapsed, the container is GONE, so the divider height is set to 0 at once,
            // with no wait for layout.
            layoutParams.height = 0
            layoutParams.width = SizeUtils.dp2px(6f)
            helper.getView<PointDividerView>(R.id.gap_view).layoutParams = layoutParams
            helper.getView<PointDividerView>(R.id.gap_view).postInvalidate()
        }
    }

    //正常的卡片
    private fun setType1(helper: BaseViewHolder, entity: WelfareCardSectionEntity){
        // The label is the usable-assets string plus the unit in parentheses when one is present;
        // for example, unit "pts" gives the label followed by "(pts)". An empty or null unit adds
        // nothing.
        val stringBuilder1 = StringBuilder(helper.itemView.context.resources.getString(R.string.append_can_used_assets))
        if (!TextUtils.isEmpty(entity.unit)) {
            stringBuilder1.append("(").append(entity.unit).append(")")
        }
        helper.getView<TextView>(R.id.tv_unit).text = stringBuilder1.toString()
        if (entity.balance!= null) {
            // A non-null balance or value is formatted by NumberUtils.splitThousand00, and a null
            // one leaves its field blank.
            helper.getView<TextView>(R.id.tv_balance).text = entity.balance?.let { NumberUtils.splitThousand00(it) }
        } else {
            helper.getView<TextView>(R.id.tv_balance).text = ""
        }
        if (entity.value!= null) {
            // The face-value label is followed by two spaces and then the formatted value.
            val stringBuilder2 = StringBuilder(helper.itemView.context.resources.getString(R.string.text_face_value) + "  ")
            stringBuilder2.append(entity.value?.let { NumberUtils.splitThousand00(it) })
            helper.getView<TextView>(R.id.tv_value).text = stringBuilder2
        } else {
            helper.getView<TextView>(R.id.tv_value).text = ""
        }
    }

    //多次卡片
    private fun setType2(helper: BaseViewHolder, entity: WelfareCardSectionEntity) {
        // Multi-use cards show text_available_times both as the unit label and as the value label.
        // The balance is shown as "X" followed by the result of toInt.
        val stringBuilder1 = StringBuilder(helper.itemView.context.resources.getString(R.string.text_available_times))
        helper.getView<TextView>(R.id.tv_unit).text = stringBuilder1.toString()
        if (entity.balance!= null) {
            helper.getView<TextView>(R.id.tv_balance).text = "X" + entity.balance?.toInt()
        } else {
            helper.getView<TextView>(R.id.tv_balance).text = ""
        }
        val stringBuilder2 = StringBuilder(helper.itemView.context.resources.getString(R.string.text_available_times) + "  ")
        // Unlike setType1, a null value does not blank the field: the text becomes the label, two
        // spaces and a bare "X".
        stringBuilder2.append("X").append(entity.value?.toInt() ?: "")
        helper.getView<TextView>(R.id.tv_value).text = stringBuilder2
    }
}
