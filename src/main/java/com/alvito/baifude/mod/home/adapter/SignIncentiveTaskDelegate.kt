/*
 * Binds a PointsMotivationBean to a card with a header row and two blocks, incentive and sign-in,
 * each holding a Glide-loaded image, a title and a subtitle. onCreateViewHolder inflates the
 * binding once per holder. onBindViewHolder writes the texts and images and then attaches click
 * listeners. The header, sign and incentive areas all open the same moreLink through
 * TurnUtilsKt.turnWeb.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.databinding.HomeSignIncentiveTaskDelegateBinding
import com.alvito.common.utils.TurnUtilsKt
import com.drakeet.multitype.ItemViewDelegate

class SignIncentiveTaskDelegate : ItemViewDelegate<PointsMotivationBean, SignIncentiveTaskDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = HomeSignIncentiveTaskDelegateBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PointsMotivationBean) {
        // Unlike the other fields, a missing title or subtitle is cleared to an empty string, so a
        // recycled holder never shows the previous item's header text.
        if (!item.title.isNullOrEmpty()) {
            holder.binding.tvTitle.text = item.title
        } else {
            holder.binding.tvTitle.text = ""
        }

        if (!item.subtitle.isNullOrEmpty()) {
            holder.binding.tvSubTitle.text = item.subtitle
        } else {
            holder.binding.tvSubTitle.text = ""
        }

        // The images and the incentive and sign texts are written only for non-empty values;
        // otherwise the view keeps what the holder last showed. Glide.with(view) ties each request
        // to the view's lifecycle.
        item.incentiveImgUrl?.let {
            if (it.isNotEmpty()) {
                Glide.with(holder.binding.ivIncentive).load(item.incentiveImgUrl).into(holder.binding.ivIncentive)
            }
        }

        item.incentiveTitle?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvIncentiveTitle.text = item.incentiveTitle
            }
        }
        item.incentiveSubTitle?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvIncentiveSubTitle.text = item.incentiveSubTitle
            }
        }

        item.signImgUrl?.let {
            if (it.isNotEmpty()) {
                Glide.with(holder.binding.ivSign).load(item.signImgUrl).into(holder.binding.ivSign)
            }
        }

        item.signTitle?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvSignTitle.text = item.signTitle
            }
        }
        item.signSubTitle?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvSignSubTitle.text = item.signSubTitle
            }
        }

        // Each listener reads item.moreLink at tap time and ignores a null or empty link.
        holder.binding.rlTop.setOnClickListener {
            item.moreLink.let { link ->
                if (!link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(holder.binding.rlTop.context, link, "")
                }
            }
        }

        // The sign block opens the same moreLink as the header; it has no link of its own.
        holder.binding.rlSign.setOnClickListener {
            item.moreLink.let { link ->
                if (!link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(holder.binding.rlSign.context, link, "")
                }
            }
        }
        holder.binding.rlIncentive.setOnClickListener {
            item.moreLink.let { link ->
                if (!link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(holder.binding.rlIncentive.context, link, "")
                }
            }
        }
        // Replaces the first rlTop listener set above
        holder.binding.rlTop.setOnClickListener {
            // Launches with rlIncentive's context, which comes from the same inflated layout as
            // rlTop.
            item.moreLink.let { link ->
                if (!link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(holder.binding.rlIncentive.context, link, "")
                }
            }
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach its views directly.
     */
    class ViewHolder(val binding: HomeSignIncentiveTaskDelegateBinding) : RecyclerView.ViewHolder(binding.root)

}
