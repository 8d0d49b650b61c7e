package com.alvito.baifude.mod.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.baifude.mod.home.bean.MessageInfoBean
import com.alvito.baifude.mod.home.databinding.HomeMessageNoticeAdapterBinding

class MessageNoticeAdapter : RecyclerView.Adapter<MessageNoticeAdapter.ViewHolder>() {

    private val mDataResource = ArrayList<MessageInfoBean>()

    private var mItemCallback: ItemClickCallback? = null

    private var mHasHeader: Boolean = false


    fun setCallback(callback: ItemClickCallback) {
        this.mItemCallback = callback
    }

    fun setHasHeader(hasHeader:Boolean) {
        this.mHasHeader = hasHeader
    }

    fun getDataResource() = mDataResource


    fun setNewData(list: ArrayList<MessageInfoBean>) {
        mDataResource.clear()
        mDataResource.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: ArrayList<MessageInfoBean>) {
        mDataResource.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeMessageNoticeAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]

        if(position==0&&mHasHeader){

            holder.binding.viewFirstDriver.visibility=View.VISIBLE
            holder.binding.viewDriver.visibility=View.INVISIBLE

        }else{
            holder.binding.viewFirstDriver.visibility=View.GONE
            holder.binding.viewDriver.visibility=View.VISIBLE

        }
        if (!TextUtils.isEmpty(bean.iconUrl)) {
            Glide.with(holder.binding.ivMessage).load(bean.iconUrl)
                .into(holder.binding.ivMessage)
        }
        holder.binding.tvTitle.text = bean.msgTitle
        holder.binding.tvContent.text = bean.msgContent
        holder.binding.tvTime.text = bean.sendTime


        if(position==0&&mHasHeader&&bean.countUnReadNum>0){
            holder.binding.ivRedTag.visibility=View.GONE
            holder.binding.tvCount.visibility=View.VISIBLE
            holder.binding.tvCount.text=bean.countUnReadNum.toString()
        }else{

            if((position>0||!mHasHeader)&&bean.isRead==0){

                holder.binding.ivRedTag.visibility=View.VISIBLE
                holder.binding.tvCount.visibility=View.GONE
            }else{
                holder.binding.ivRedTag.visibility=View.GONE
                holder.binding.tvCount.visibility=View.GONE

            }
        }



        holder.binding.root.setOnClickListener {

            mItemCallback?.itemClick(position == 0&&mHasHeader, bean)
            bean.isRead=1
            bean.countUnReadNum=0
            notifyItemChanged(position)

        }


    }

    fun interface ItemClickCallback {
        fun itemClick(
            isHeader: Boolean,
            item: MessageInfoBean
        )
    }

    class ViewHolder(val binding: HomeMessageNoticeAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
