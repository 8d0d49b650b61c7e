package com.alvito.lib.shares.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.lib.shares.call.SharesClickCallback
import com.alvito.lib.shares.model.SharesTargetModel

/**
 * 分享面板的分享目标列表：每项为图标在上、名称在下的一个格子，点击回调其平台
 */
class ThirdSharesAdapter : RecyclerView.Adapter<ThirdSharesAdapter.ViewHolder>() {

    private val mData = ArrayList<SharesTargetModel>()
    private var mCallback: SharesClickCallback? = null

    fun setData(list: List<SharesTargetModel>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun setCallback(c: SharesClickCallback) {
        mCallback = c
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tv = TextView(parent.context)
        tv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        return ViewHolder(tv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.textView.text = item.name
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        holder.textView.setOnClickListener { mCallback?.onClick(item.media) }
    }

    override fun getItemCount(): Int = mData.size
}
