/*
 * Renders a home-feed row that shows the top three entries of a ranking as a three-slot podium,
 * plus a title, a subtitle and a headcount. On each bind, onBindViewHolder fills the header texts
 * and click target, then clearRankSlots empties every slot, and each list entry with rank 1, 2 or
 * 3 is routed to setRankFirst, setRankSecond or setRankThird. The rank type of the ranking decides
 * how each slot shows its count. The three setter methods share one pattern and differ only in the
 * slot views they write.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.main.databinding.MainHomeExcitationRankDeleAdapterBinding
import com.alvito.main.model.home.EmployeeInspireList
import com.alvito.main.model.home.EmployeeInspireModel
import com.drakeet.multitype.ItemViewDelegate
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate for EmployeeInspireModel rows; the binding is created once per holder and reused across
 * binds.
 */
class HomeExcitationRankDelegate : ItemViewDelegate<EmployeeInspireModel, HomeExcitationRankDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val itemView = MainHomeExcitationRankDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EmployeeInspireModel) {
        holder.bind.tvTitle.text = item.title
        holder.bind.tvSubTitle.text = item.subtitle
        // A missing ranking or a null total shows as "0人已上榜".
        holder.bind.tvRankCount.text = "${item.employeeInspire?.totalNumber ?: 0}人已上榜"
        holder.bind.rllExcitationRank.setOnClickListener {
            // The tap opens the ranking feed; with no ranking data the rank type falls back to 1.
            StartPageUtils.startImpelRankFeed(
                holder.bind.root.context,
                item.employeeInspire?.rankType ?: 1,
                item.functionTitle
            )
        }
        // Holders are recycled, so this must run before the entries are placed. Without it, a slot
        // missing from the new list would keep the previous item's person and count.
        clearRankSlots(holder)
        item.employeeInspire?.list?.let {
            if (it.isNotEmpty()) {
                // Placement is by each entry's rank value, not by list order. Entries with any
                // other rank are skipped. If two entries share a rank, the later one overwrites
                // the slot.
                it.forEach { listBean ->
                    when (listBean.rank) {
                        1 -> setRankFirst(listBean, holder, item)
                        2 -> setRankSecond(listBean, holder, item)
                        3 -> setRankThird(listBean, holder, item)
                    }
                }
            }
        }
    }

    /**
     * Fills the middle slot with rank 1. The `!!` on employeeInspire holds only because this is
     * called from inside the non-null `let` in onBindViewHolder.
     */
    private fun setRankFirst(
        listBean: EmployeeInspireList,
        holder: ViewHolder,
        item: EmployeeInspireModel
    ) {
        holder.bind.middleHeader.visibility = View.VISIBLE
        holder.bind.middleHeader.setHeadImg(
            listBean.headImg, listBean.isDefaultHeadImg, listBean.headWords
        )
        // The name falls back to the account when userName is null or empty; for example, userName
        // "" and account "a01" shows "a01".
        holder.bind.tvMiddleName.text = if (!TextUtils.isEmpty(listBean.userName)) {
            listBean.userName
        } else {
            listBean.account
        }
        // Type 1 shows the unit image beside the bare count. Type 2 hides the image and appends
        // the unit text to the count. Any other type leaves the slot's image and count empty.
        if (item.employeeInspire!!.rankType == 1) {
            holder.bind.ivMiddleBean.visibility = View.VISIBLE
            GlideUtils.loadPic(holder.bind.root.context, listBean.unitImgUrl, holder.bind.ivMiddleBean)
            holder.bind.tvMiddleCount.text = listBean.sumCount
        } else if (item.employeeInspire!!.rankType == 2) {
            holder.bind.ivMiddleBean.visibility = View.GONE
            holder.bind.tvMiddleCount.text = "${listBean.sumCount}${listBean.unit}"
        }
    }

    /**
     * Fills the left slot with rank 2, using the same name fallback and rank-type rules as the
     * middle slot.
     */
    private fun setRankSecond(
        listBean: EmployeeInspireList,
        holder: ViewHolder,
        item: EmployeeInspireModel
    ) {
        holder.bind.leftHeader.visibility = View.VISIBLE
        holder.bind.leftHeader.setHeadImg(
            listBean.headImg, listBean.isDefaultHeadImg, listBean.headWords
        )
        holder.bind.tvLeftName.text = if (!TextUtils.isEmpty(listBean.userName)) {
            listBean.userName
        } else {
            listBean.account
        }
        if (item.employeeInspire!!.rankType == 1) {
            holder.bind.ivLeftBean.visibility = View.VISIBLE
            GlideUtils.loadPic(holder.bind.root.context, listBean.unitImgUrl, holder.bind.ivLeftBean)
            holder.bind.tvLeftCount.text = listBean.sumCount
        } else if (item.employeeInspire!!.rankType == 2) {
            holder.bind.ivLeftBean.visibility = View.GONE
            holder.bind.tvLeftCount.text = "${listBean.sumCount}${listBean.unit}"
        }
    }

    /**
     * Fills the right slot with rank 3, under the same rules as the other two slots.
     */
    private fun setRankThird(
        listBean: EmployeeInspireList,
        holder: ViewHolder,
        item: EmployeeInspireModel
    ) {
        holder.bind.rightHeader.visibility = View.VISIBLE
        holder.bind.rightHeader.setHeadImg(
            listBean.headImg, listBean.isDefaultHeadImg, listBean.headWords
        )
        holder.bind.tvRightName.text = if (!TextUtils.isEmpty(listBean.userName)) {
            listBean.userName
        } else {
            listBean.account
        }
        if (item.employeeInspire!!.rankType == 1) {
            holder.bind.ivRightBean.visibility = View.VISIBLE
            GlideUtils.loadPic(holder.bind.root.context, listBean.unitImgUrl, holder.bind.ivRightBean)
            holder.bind.tvRightCount.text = listBean.sumCount
        } else if (item.employeeInspire!!.rankType == 2) {
            holder.bind.ivRightBean.visibility = View.GONE
            holder.bind.tvRightCount.text = "${listBean.sumCount}${listBean.unit}"
        }
    }

    /**
     * Empties all three slots so that a slot without an entry shows nothing.
     */
    private fun clearRankSlots(holder: ViewHolder) {
        // INVISIBLE rather than GONE keeps each avatar's space, so the podium layout does not
        // shift when a rank is absent.
        holder.bind.middleHeader.visibility = View.INVISIBLE
        holder.bind.tvMiddleName.text = ""
        holder.bind.ivMiddleBean.visibility = View.GONE
        holder.bind.tvMiddleCount.text = ""
        holder.bind.leftHeader.visibility = View.INVISIBLE
        holder.bind.tvLeftName.text = ""
        holder.bind.ivLeftBean.visibility = View.GONE
        holder.bind.tvLeftCount.text = ""
        holder.bind.rightHeader.visibility = View.INVISIBLE
        holder.bind.tvRightName.text = ""
        holder.bind.ivRightBean.visibility = View.GONE
        holder.bind.tvRightCount.text = ""
    }

    /**
     * Exposes the generated binding so the delegate can reach every slot view directly.
     */
    class ViewHolder(val bind: MainHomeExcitationRankDeleAdapterBinding) :
        RecyclerView.ViewHolder(bind.root)
}
