/*
 * Renders the welfare items awaiting sign-off as one vertical section of a vlayout
 * DelegateAdapter. addNewData replaces the whole list and removeItem shrinks it, and each is
 * followed by a full refresh. onBindViewHolder then fills every row from its WaitSigWelfareModel.
 * Taps on a row's sign button go to the listener set through setItemClickListener, together with
 * that row's position.
 */
package com.alvito.user.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.user.R
import com.alvito.user.model.WaitSigWelfareModel
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * 待签收福利列表
 */
class WelfareToSigAdapter(private var ctx: Context) :
    DelegateAdapter.Adapter<WelfareToSigAdapter.ViewHolder>() {

    /**
     * Stays null until setItemClickListener runs, so taps on the sign button before that do
     * nothing beyond the tracking call.
     */
    private var mItemListener: OnItemClickListener? = null
    private var mDataResource = ArrayList<WaitSigWelfareModel>() //列表数据

    /**
     * 点击事件
     */
    fun setItemClickListener(listener: OnItemClickListener) {
        mItemListener = listener
    }

    /**
     * 获取列表数据
     */
    fun getDataResource(): ArrayList<WaitSigWelfareModel> {
        // Hands out the live list rather than a copy, so changes made through it only appear after
        // the adapter is notified.
        return mDataResource
    }

    /**
     * 添加数据
     */
    fun addNewData(data: List<WaitSigWelfareModel>) {
        // Clearing first makes this a replace, not an append; passing an empty list empties the
        // section.
        mDataResource.clear()
        mDataResource.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 移除item
     */
    fun removeItem(position: Int) {
        // removeAt throws when position is outside 0 until size; the full refresh rebinds every
        // row, so each click handler picks up its shifted position.
        mDataResource.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.user_item_welfare_to_sig_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDataResource[position]
        holder.tvCareName.text = model.careName ?: "" //福利名字
        holder.tvCategory.text = model.newCareName ?: "" //福利分类
        holder.tvContent.text = model.careContent ?: "" //福利内容

        //时间
        val time = StringBuilder()
        // Builds the time line: careId A1 with send time T gives "A1 | T", either value alone
        // gives just that value, and neither gives empty text.
        if (model.careId != null) {
            time.append(model.careId) //福利编码
            if (!TextUtils.isEmpty(model.actualSendTime)) {
                time.append(" | ") //分隔符号
            }
        }
        if (!TextUtils.isEmpty(model.actualSendTime)) {
            time.append(model.actualSendTime) //发放时间
        }
        holder.tvTime.text = time.toString()

        //图片
        if (!TextUtils.isEmpty(model.carePicture)) Glide.with(holder.ivImage).load(model.carePicture)
            .into(holder.ivImage)
        else Glide.with(holder.ivImage).clear(holder.ivImage)

        //立即签收 ,这里使用GrowingIO静态方法插入进行点击埋点,使之正确被采集到
        holder.tvSig.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // position is captured when the row is bound; it stays correct only because every data
            // change in this adapter triggers a full rebind.
            mItemListener?.onClick(holder.tvSig, position)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    /**
     * Lays the rows out in one column with a 3dp gap between rows and a 20dp bottom margin for the
     * whole section, converted to pixels by SizeUtils.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            setDividerHeight(SizeUtils.dp2px(3f))
            setMarginBottom(SizeUtils.dp2px(20f))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCareName: TextView = itemView.findViewById(R.id.tv_care_name) //福利名字
        var tvCategory: TextView = itemView.findViewById(R.id.tv_category) //福利分类
        var tvContent: TextView = itemView.findViewById(R.id.tv_content) //福利内容
        var tvTime: TextView = itemView.findViewById(R.id.tv_time) //时间
        var ivImage: ImageView = itemView.findViewById(R.id.iv_image) //图片
        var tvSig: TextView = itemView.findViewById(R.id.tv_sig) //立即签收
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda to setItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onClick(v: View, position: Int) //item点击事件
    }
}
