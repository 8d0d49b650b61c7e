/*
 * Shows a list of praise cards in one of four modes: cards the user received, cards the user sent,
 * cards another user received, and cards another user sent. One mode is chosen per adapter and
 * applies to every row. That mode picks the row layout in onCreateViewHolder, and onBindViewHolder
 * sends each PraiseCardInfo to the matching bind helper. Callers should set the type, uid and
 * callback before loading data with setNewData or addNewData, since both of those trigger a full
 * rebind. In send modes a row click goes to ItemCallback; in receive modes it opens
 * SendRecieveCardDetailActivity directly.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.alvito.common.utils.NumberUtils
import com.alvito.lib.widget.BaseHeadView
import com.alvito.main.R
import com.alvito.main.activity.card.SendRecieveCardDetailActivity
import com.alvito.main.databinding.MainCardSelfRecieveAdapterBinding
import com.alvito.main.databinding.MainCardSelfSendAdapterBinding
import com.alvito.main.model.card.PraiseCardInfo

class PersonalCardAdapter: DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows. It is public and mutable, so any outside edit must be followed by
     * a notify call, or the counts and positions seen by RecyclerView drift from the list.
     */
    val dataResource: ArrayList<PraiseCardInfo> = arrayListOf()
    /**
     * Only the receive modes use this, passing it to the detail page on row click; it starts at -1
     * until seUid is called.
     */
    private var uid: Long? = -1
    /**
     * One of the four companion constants. It drives both the view type and the bind branch, so
     * every row shares the same layout.
     */
    private var type = type_mine_receive
    private var callback: ItemCallback? = null

    companion object {
        const val type_mine_receive = 1 //自己收到的
        const val type_mine_give = 2 //自己送出的
        const val type_other_receive = 3 //他人收到的
        const val type_other_give = 4 //他人送出的

    }

    /**
     * Does not notify. Set it before data arrives, or rebind afterwards, because holders built
     * under the old type can fail the class checks in the bind helpers and keep their previous
     * content.
     */
    fun setType(type: Int) {
        this.type = type
    }

    fun seUid(uid: Long?) {
        this.uid = uid
    }

    fun setCallback(callback: ItemCallback) {
        this.callback = callback
    }

    /**
     * Replaces the whole list. A null or empty argument leaves the adapter empty, which is how
     * callers clear it.
     */
    fun setNewData(data: ArrayList<PraiseCardInfo>?) {
        dataResource.clear()
        if (!data.isNullOrEmpty()) {
            dataResource.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends a page of results and rebinds everything rather than notifying only the inserted
     * range.
     */
    fun addNewData(data: ArrayList<PraiseCardInfo>) {
        dataResource.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Ignores position: every row reports the adapter-wide type, so RecyclerView never mixes the
     * two layouts in one list.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Both receive modes share the receive layout and both send modes share the send layout;
        // the modes differ only in how rows are bound.
        if (viewType == type_mine_receive) {

            val binding = MainCardSelfRecieveAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SelfRecieveViewHolder(binding)
        } else if (viewType == type_mine_give) {

            val binding = MainCardSelfSendAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SelfSendViewHolder(binding)
        } else if (viewType == type_other_receive) {

            val binding = MainCardSelfRecieveAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SelfRecieveViewHolder(binding)
        } else {
            val binding = MainCardSelfSendAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SelfSendViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val model = dataResource[position]
        // Each helper first checks the holder class and does nothing on a mismatch, so the type
        // must agree with the layout chosen in onCreateViewHolder.
        when (type) {
            type_mine_receive -> {
                setSelfRecieve(holder, model, position)
            }
            type_mine_give -> {
                setSelfSend(holder, model)
            }
            type_other_receive -> {
                setOtherRecieve( holder, model,position)
            }
            type_other_give -> {
                setOtherSend( holder, model,position)
            }
            else -> {
                setSelfRecieve(holder, model, position)
            }
        }
    }

    /**
     * Binds a card another user sent. It matches setSelfSend except that the time shown is
     * receiveTime, the unit is added only when non-empty and in the default color, and the click
     * hands the card id to the callback.
     */
    private fun setOtherSend(
        holder: RecyclerView.ViewHolder,
        model: PraiseCardInfo,
        position: Int,
    ) {
        if (holder !is SelfSendViewHolder) {
            return
        }
        // Set on every bind because the holder may be recycled from a row that hid it.
        holder.B.selfContainer.visibility = View.VISIBLE
        var senderStr = ""
        val builder1 = SimplifySpanBuild(senderStr)
        // The first span is the text_word_handsel string plus a space in light gray, followed by
        // the receiver's name in dark gray. With no receiver name the line is set to empty text,
        // which clears any recycled content.
        if (!TextUtils.isEmpty(model.receivedUsername)) {
            builder1.append(
                SpecialTextUnit(
                    holder.B.root.context.resources.getString(R.string.text_word_handsel) + " ",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_cccccc)
                )
            )
                .append(
                    SpecialTextUnit(
                        model.receivedUsername,
                        ContextCompat.getColor(holder.B.root.context, R.color.col_333333)
                    )
                )
        }
        holder.B.tvSender.text = builder1.build()
        var time = if (!TextUtils.isEmpty(model.receiveTime)) model.receiveTime else ""
        holder.B.tvTime.text = time
        val cardTypeBuild = SimplifySpanBuild("")
        // The card name is wrapped in 「」 corner brackets, bold and black, and is left out when
        // empty.
        if (!TextUtils.isEmpty(model.thankCardName))
            cardTypeBuild.append(
                SpecialTextUnit(
                    "「${model.thankCardName}」",
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_000000
                    )
                ).useTextBold()
            )
        // A suffix appears only for a positive amount. It is built as "(", the
        // append_left_enclosed string, the amount padded with spaces in the accent color, the
        // unit, then ")". A zero or negative amount adds nothing and shows only the card name.
        if (model.amt > 0) {
            cardTypeBuild.append(
                SpecialTextUnit(
                    "(",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
            cardTypeBuild.append(
                SpecialTextUnit(
                    holder.B.root.resources.getString(
                        R.string.append_left_enclosed
                    ),
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_999999
                    )
                )
            )
            // toInt() truncates toward zero, so if amt holds a fraction such as 12.5 the text
            // reads " 12 ", whereas the receive modes print amt unchanged.
            cardTypeBuild.append(
                SpecialTextUnit(
                    " ${model.amt.toInt()} ",
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_be874a
                    )
                )
            )
            if (!TextUtils.isEmpty(model.unit)){
                cardTypeBuild.append(SpecialTextUnit(model.unit))
            }
            cardTypeBuild.append(
                SpecialTextUnit(
                    ")",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
        }
        holder.B.tvCardType.text = cardTypeBuild.build()
        val content = if (!TextUtils.isEmpty(model.leaveMsg)) model.leaveMsg else ""
        holder.B.tvMessage.text = content

        // Rows in send modes do not navigate by themselves; the host decides what to do with the
        // card id, which may be null.
        holder.B.root.setOnClickListener {
            callback?.itemClickShow(model.userThankCardId)
        }
    }

    /**
     * Binds a card the current user sent. The sender line names the receiver, the time is
     * sendTime, and the amount suffix always includes the unit span in gray.
     */
    private fun setSelfSend(
        holder: RecyclerView.ViewHolder,
        model: PraiseCardInfo,
    ) {
        if (holder !is SelfSendViewHolder) {
            return
        }
        holder.B.selfContainer.visibility = View.VISIBLE
        var senderStr = ""
        val builder1 = SimplifySpanBuild(senderStr)
        if (!TextUtils.isEmpty(model.receivedUsername)) {
            builder1.append(
                SpecialTextUnit(
                    holder.B.root.context.resources.getString(R.string.text_word_handsel) + " ",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_cccccc)
                )
            )
                .append(
                    SpecialTextUnit(
                        model.receivedUsername,
                        ContextCompat.getColor(holder.B.root.context, R.color.col_333333)
                    )
                )
        }
        holder.B.tvSender.text = builder1.build()
        // An empty time becomes empty text instead of being skipped, so a recycled row never shows
        // another card's time.
        var time = if (!TextUtils.isEmpty(model.sendTime)) model.sendTime else ""
        holder.B.tvTime.text = time
        val cardTypeBuild = SimplifySpanBuild("")
        if (!TextUtils.isEmpty(model.thankCardName))
            cardTypeBuild.append(
                SpecialTextUnit(
                    "「${model.thankCardName}」",
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_000000
                    )
                ).useTextBold()
            )
        if (model.amt > 0) {
            cardTypeBuild.append(
                SpecialTextUnit(
                    "(",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
            cardTypeBuild.append(
                SpecialTextUnit(
                    holder.B.root.resources.getString(
                        R.string.append_left_enclosed
                    ),
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_999999
                    )
                )
            )
            cardTypeBuild.append(
                SpecialTextUnit(
                    " ${model.amt.toInt()} ",
                    ContextCompat.getColor(
                        holder.B.root.context,
                        R.color.col_be874a
                    )
                )
            )
            cardTypeBuild.append(
                SpecialTextUnit(
                    model.unit,
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
            cardTypeBuild.append(
                SpecialTextUnit(
                    ")",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
        }
        holder.B.tvCardType.text = cardTypeBuild.build()
        val content = if (!TextUtils.isEmpty(model.leaveMsg)) model.leaveMsg else ""
        holder.B.tvMessage.text = content

        holder.B.root.setOnClickListener {
            callback?.itemClickShow(model.userThankCardId)
        }
    }

    /**
     * Binds a card the current user received, showing the sender's avatar, name, time, message,
     * card image, comment and like counts, and an optional amount.
     */
    private fun setSelfRecieve(
        holder: RecyclerView.ViewHolder,
        item: PraiseCardInfo,
        position: Int,
    ) {
        if (holder !is SelfRecieveViewHolder) {
            return
        }
        val headView = holder.B.headerView
        headView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords)
        // The display name falls back to account when sendUsername is empty. If both are empty the
        // name view is cleared rather than left with a recycled value.
        var name = if (!TextUtils.isEmpty(item.sendUsername)) item.sendUsername else item.account
        if (!TextUtils.isEmpty(name)) {
            holder.B.tvName.text = name
        } else {
            holder.B.tvName.text = ""
        }

        if (!TextUtils.isEmpty(item.receiveTime)) {
            holder.B.tvTime.text = item.receiveTime
        } else {
            holder.B.tvTime.text = ""
        }

        if (!TextUtils.isEmpty(item.leaveMsg)) {
            holder.B.tvContent.text = item.leaveMsg
        } else {
            holder.B.tvContent.text = ""
        }

        // On an empty picture URL, Glide's pending request for this ImageView is cleared and the
        // drawable is nulled. Otherwise a load started for the row's previous card could finish
        // later and show the wrong image.
        if (!TextUtils.isEmpty(item.thankCardPic)) {
            Glide.with(holder.B.ivCard)
                .load(item.thankCardPic)
                .into(holder.B.ivCard)
        } else {
            Glide.with(holder.B.ivCard).clear(holder.B.ivCard)
            holder.B.ivCard.setImageDrawable(null)
        }
        // Both counts are formatted by NumberUtils.splitIntToW before display.
        holder.B.tvCommentCount.text = NumberUtils.splitIntToW(item.commentCount)
        holder.B.tvThumbCount.text = NumberUtils.splitIntToW(item.thumbCount)
        // Both branches set an icon so that a recycled holder always reflects this card's isThumb
        // state.
        if (item.isThumb) {
            holder.B.ivThumb.setImageResource(R.mipmap.res_thumbed_icon)
        } else {
            holder.B.ivThumb.setImageResource(R.mipmap.res_thumb_icon)
        }
        // The position is captured at bind time. It stays valid because every data change in this
        // adapter calls notifyDataSetChanged, which rebinds rows. The host is expected to update
        // dataResource[position] and refresh.
        holder.B.llThumb.setOnClickListener {
            callback?.thumbClick(position)
        }
        holder.B.root.setOnClickListener {
            // Opens the detail page directly with the card id and the uid set through seUid, which
            // is -1 if never set.
            SendRecieveCardDetailActivity.startPage(holder.B.root.context, item.userThankCardId,uid)
        }
        // The amount line is shown only for a positive amount, for example "(", the
        // append_left_enclosed string, " 5 " in the accent color, the unit in gray, and ")". It is
        // made VISIBLE explicitly because a recycled holder may have been set to GONE.
        if (item.amt > 0) {
            val builder1 = SimplifySpanBuild("")
            builder1.append(SpecialTextUnit("("))
            builder1.append(
                SpecialTextUnit(
                    (holder.B.root.resources.getString(
                        R.string.append_left_enclosed
                    ))
                )
            )
            builder1.append(
                SpecialTextUnit(
                    " ${item.amt} ",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_be874a)
                )
            )
            builder1.append(
                SpecialTextUnit(
                    item.unit,
                    ContextCompat.getColor(holder.B.root.context, R.color.col_999999)
                )
            )
            builder1.append(SpecialTextUnit(")"))
            holder.B.tvAmount.text = builder1.build()
            holder.B.tvAmount.visibility = View.VISIBLE
        } else {
            holder.B.tvAmount.visibility = View.GONE
        }
    }

    /**
     * Binds a card another user received. It is the same as setSelfRecieve except that the unit is
     * appended only when non-empty and in the default color.
     */
    private fun setOtherRecieve(
        holder: RecyclerView.ViewHolder,
        item: PraiseCardInfo,
        position: Int,
    ) {
        if (holder !is SelfRecieveViewHolder) {
            return
        }
        val headView = holder.B.headerView
        headView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords)
        var name = if (!TextUtils.isEmpty(item.sendUsername)) item.sendUsername else item.account
        if (!TextUtils.isEmpty(name)) {
            holder.B.tvName.text = name
        } else {
            holder.B.tvName.text = ""
        }

        if (!TextUtils.isEmpty(item.receiveTime)) {
            holder.B.tvTime.text = item.receiveTime
        } else {
            holder.B.tvTime.text = ""
        }

        if (!TextUtils.isEmpty(item.leaveMsg)) {
            holder.B.tvContent.text = item.leaveMsg
        } else {
            holder.B.tvContent.text = ""
        }

        if (!TextUtils.isEmpty(item.thankCardPic)) {
            Glide.with(holder.B.ivCard)
                .load(item.thankCardPic)
                .into(holder.B.ivCard)
        } else {
            Glide.with(holder.B.ivCard).clear(holder.B.ivCard)
            holder.B.ivCard.setImageDrawable(null)
        }
        holder.B.tvCommentCount.text = NumberUtils.splitIntToW(item.commentCount)
        holder.B.tvThumbCount.text = NumberUtils.splitIntToW(item.thumbCount)
        if (item.isThumb) {
            holder.B.ivThumb.setImageResource(R.mipmap.res_thumbed_icon)
        } else {
            holder.B.ivThumb.setImageResource(R.mipmap.res_thumb_icon)
        }
        // Uses the same visibility rule as the self-received row: GONE for zero or negative
        // amounts, and reset to VISIBLE otherwise.
        if (item.amt > 0) {
            val builder1 = SimplifySpanBuild("")
            builder1.append(SpecialTextUnit("("))
            builder1.append(
                SpecialTextUnit(
                    (holder.B.root.resources.getString(
                        R.string.append_left_enclosed
                    ))
                )
            )
            builder1.append(
                SpecialTextUnit(
                    " ${item.amt} ",
                    ContextCompat.getColor(holder.B.root.context, R.color.col_be874a)
                )
            )
            if (!TextUtils.isEmpty(item.unit))
                builder1.append(SpecialTextUnit(item.unit))
            builder1.append(SpecialTextUnit(")"))
            holder.B.tvAmount.text = builder1.build()
            holder.B.tvAmount.visibility = View.VISIBLE
        } else {
            holder.B.tvAmount.visibility = View.GONE
        }
        holder.B.llThumb.setOnClickListener{
            callback?.thumbClick(position)
        }
        holder.B.root.setOnClickListener {
            SendRecieveCardDetailActivity.startPage(holder.B.root.context, item.userThankCardId,uid)
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    /**
     * B is the generated binding for the receive layout; its root is the item view given to
     * RecyclerView.
     */
    class SelfRecieveViewHolder(var B: MainCardSelfRecieveAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    /**
     * B is the generated binding for the send layout, used by both send modes.
     */
    class SelfSendViewHolder(var B: MainCardSelfSendAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    /**
     * vlayout asks each delegate for its layout. A LinearLayoutHelper stacks these rows as a plain
     * single-column list within the parent DelegateAdapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {

        return LinearLayoutHelper()
    }

    /**
     * Host hooks for row events. itemClickShow receives a card id from the send modes, and
     * thumbClick receives an adapter position from the receive modes.
     */
    interface ItemCallback {
        fun itemClickShow(id:Long?)
        fun thumbClick(position: Int)
    }
}
