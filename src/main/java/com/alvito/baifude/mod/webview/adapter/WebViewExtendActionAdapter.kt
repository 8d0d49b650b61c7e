/*
 * Shows a list of ExtendActionBean rows in a RecyclerView, each with a title, an optional icon and
 * an optional count badge, and passes taps to one ItemClickCallback. Callers fill it through
 * setNewData and register the callback through setCallBack; a tap before a callback is set does
 * nothing.
 */
package com.alvito.baifude.mod.webview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.webview.bean.busicess.ExtendActionBean
import com.alvito.baifude.mod.webview.databinding.WebExtendActionAdapterBinding

class WebViewExtendActionAdapter :
    RecyclerView.Adapter<WebViewExtendActionAdapter.ViewHolder>() {
    private var mCallback: ItemClickCallback? = null
    private val mDataResource = ArrayList<ExtendActionBean>()

    /**
     * Replaces the whole list by copying the given elements into the adapter's own list, so later
     * changes to ds itself don't reach the adapter; every row is then redrawn.
     */
    fun setNewData(ds: ArrayList<ExtendActionBean>) {
        mDataResource.clear()
        mDataResource.addAll(ds)
        notifyDataSetChanged()
    }

    fun setCallBack(call: ItemClickCallback) {
        mCallback = call
    }

    class ViewHolder(
        val binding: WebExtendActionAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            WebExtendActionAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        holder.binding.tvName.text = bean.title
        // Zero or negative means no icon; the image is cleared explicitly so a reused holder
        // doesn't keep the previous row's icon.
        if (bean.icon > 0) {
            holder.binding.ivIcon.setImageResource(bean.icon)
        } else {
            holder.binding.ivIcon.setImageDrawable(null)
        }
        if (bean.cartcount != 0) {
            holder.binding.tvCartCount.text = bean.cartcount.toString()
            holder.binding.tvCartCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvCartCount.text = ""
            holder.binding.tvCartCount.visibility = View.GONE
        }
        holder.binding.root.setOnClickListener {
            mCallback?.itemClick(bean, position)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    fun interface ItemClickCallback {
        fun itemClick(item: ExtendActionBean, position: Int)
    }
}
