/*
 * Renders a points-ranking card from a PointsMotivationBean in a MultiType list.
 * onCreateViewHolder inflates the view-binding layout once per holder, and onBindViewHolder fills
 * it again each time a holder is reused. Binding sets the title and subtitle, routes each entry of
 * item.list by serialNo to one of three slot helpers that share the same name and count logic, and
 * makes the top row open the bean's moreLink through TurnUtilsKt.turnWeb.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.home.bean.IncentiveItemBean
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.databinding.HomePintsRankSimpleDelegateBinding
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.BaseHeadView
import com.drakeet.multitype.ItemViewDelegate

class PointsRankSimpleDelegate : ItemViewDelegate<PointsMotivationBean, PointsRankSimpleDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = HomePintsRankSimpleDelegateBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PointsMotivationBean) {
        // A null or empty title leaves the text already in tvTitle, so a recycled holder keeps the
        // previous item's title. The subtitle below follows the same rule.
        item.title?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvTitle.text = item.title
            }
        }

        item.subtitle?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvSubTitle.text = item.subtitle
            }
        }

        // Only serialNo 1, 2 and 3 are shown, and any other number is skipped. If two entries
        // share a number, the later one wins because it is written last. A slot with no matching
        // entry keeps its earlier content.
        item.list?.forEach {
            when (it.serialNo) {
                1 -> {
                    setRankFirst(holder, it)
                }
                2 -> {
                    setRankSecond(holder, it)
                }
                3 -> {
                    setRankThird(holder, it)
                }
            }
        }

        // The listener is set anew on every bind, so a tap uses this item's moreLink. A null or
        // empty link makes the tap do nothing.
        holder.binding.rlTop.setOnClickListener {
            item.moreLink.let { link ->
                if (!link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(
                        holder.binding.rlTop.context,
                        link,
                        ""
                    )
                }
            }
        }


    }

    /**
     * Fills the right slot for serialNo 3. setRankSecond and setRankFirst do the same for the
     * middle and left slots.
     */
    private fun setRankThird(holder: ViewHolder, it: IncentiveItemBean) {
        holder.binding.rightHeader.setHeadImg(it.headImg, it.defaultHeadImg, it.headWords)

        holder.binding.tvRightName.text = if (!TextUtils.isEmpty(it.userName)) it.userName else it.account
        holder.binding.tvRightCount.text = it.pointAmt
    }

    private fun setRankSecond(holder: ViewHolder, it: IncentiveItemBean) {
        holder.binding.middleHeader.setHeadImg(it.headImg, it.defaultHeadImg, it.headWords)

        holder.binding.tvMiddleName.text = if (!TextUtils.isEmpty(it.userName)) it.userName else it.account
        holder.binding.tvMiddleCount.text = it.pointAmt
    }

    private fun setRankFirst(holder: ViewHolder, it: IncentiveItemBean) {
        holder.binding.leftHeader.setHeadImg(it.headImg, it.defaultHeadImg, it.headWords)

        // Shows userName unless it is null or empty, and falls back to account otherwise; for
        // example, userName "" with account "u01" displays "u01". pointAmt is shown as given.
        holder.binding.tvLeftName.text = if (!TextUtils.isEmpty(it.userName)) it.userName else it.account
        holder.binding.tvLeftCount.text = it.pointAmt
    }


    class ViewHolder(val binding: HomePintsRankSimpleDelegateBinding) : RecyclerView.ViewHolder(binding.root)

}
