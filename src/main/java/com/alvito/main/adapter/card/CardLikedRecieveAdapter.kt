/*
 * Renders received likes as a linear vlayout section, one RecieveThumbModel per row, with a
 * header, name, time and a sentence naming the liked card. isSelf chooses between the "you" and
 * "ta" action wording. setSelf only stores the flag, so rows already shown keep their wording
 * until they are rebound, for example by the next setNewData or addNewData.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alvito.main.R
import com.alvito.main.databinding.MainCardThumbRecieveAdapterBinding
import com.alvito.main.model.card.RecieveThumbModel

class CardLikedRecieveAdapter :
    DelegateAdapter.Adapter<CardLikedRecieveAdapter.ViewHolder>() {

    private val mData = arrayListOf<RecieveThumbModel>()
    /**
     * False by default, which selects the append_like_left_ta_action wording.
     */
    private var isSelf = false

    fun setSelf(s: Boolean) {
        isSelf = s
    }

    fun setNewData(d: ArrayList<RecieveThumbModel>) {
        mData.clear()
        mData.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends a page after the existing rows. Use setNewData to start over from an empty list.
     */
    fun addNewData(d: ArrayList<RecieveThumbModel>) {
        mData.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainCardThumbRecieveAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // Without a head image URL the header shows the default image.
        if (!TextUtils.isEmpty(item.thumbUserHeadImg)) {
            holder.B.headerView.setHeadImg(
                item.thumbUserHeadImg,
                item.isDefaultHeadImg,
                item.headWords
            )
        } else {
            holder.B.headerView.setHeadImg(null, item.isDefaultHeadImg, item.headWords)
        }
        // Falls back to account only when thumbUserName is null or empty.
        holder.B.tvName.text = if (TextUtils.isEmpty(item.thumbUserName)) item.account else item.thumbUserName
        holder.B.tvTime.text = item.thumbTime
        // The sentence is the action string, then thankCardName inside 「 」 brackets, then
        // text_card_word. A card named X gives action + "「X」" + card word. Only the leading action
        // string differs between the branches.
        if (isSelf) {
            holder.B.tvContent.text =
                (holder.B.root.context.resources.getString(R.string.append_like_left_you_action) + ("「" + item.thankCardName + "」")
                        + holder.B.root.context.resources.getString(R.string.text_card_word))
        } else {
            holder.B.tvContent.text =
                (holder.B.root.context.resources.getString(R.string.append_like_left_ta_action) + ("「" + item.thankCardName + "」")
                        + holder.B.root.context.resources.getString(R.string.text_card_word))
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    class ViewHolder(val B: MainCardThumbRecieveAdapterBinding) : RecyclerView.ViewHolder(B.root)
}
