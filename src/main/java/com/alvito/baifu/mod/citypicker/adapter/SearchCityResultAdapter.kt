/*
 * Shows search-result cities as RecyclerView rows of names. setNewData replaces all rows and
 * redraws them. Tapping a row passes its position and CityItemBean to the InnerListener from
 * setInnerListener, if one is set.
 */
package com.alvito.baifu.mod.citypicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifu.mod.citypicker.bean.CityItemBean
import com.alvito.baifu.mod.citypicker.databinding.CitypickerListItemDefaultLayoutBinding

/**
 * 实时查询城市列表适配器
 */
class SearchCityResultAdapter: RecyclerView.Adapter<SearchCityResultAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. setNewData clears and refills it, so the caller's list itself is
     * not kept.
     */
    private var mResults = mutableListOf<CityItemBean>()

    private var mInnerListener: InnerListener? = null

    fun setInnerListener(innerListener: InnerListener?) {
        mInnerListener = innerListener
    }

    fun setNewData(ds: List<CityItemBean>?) {
        mResults.clear()
        // Null or empty input leaves the list empty; for example, setNewData(null) shows zero
        // rows.
        if (!ds.isNullOrEmpty()) {
            mResults.addAll(ds)
        }
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mViewDataBinding = CitypickerListItemDefaultLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mViewDataBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mResults[position]
        val binding = holder.B
        holder.B.cpListItemName.text = bean.cityName
        binding.root.setOnClickListener {
            // The listener is read at click time, so a listener set after binding still receives
            // the tap.
            mInnerListener?.dismiss(position, bean)
        }
    }

    override fun getItemCount(): Int {
        return mResults.size
    }


    class ViewHolder(val B: CitypickerListItemDefaultLayoutBinding):RecyclerView.ViewHolder(B.root){
    }
}
